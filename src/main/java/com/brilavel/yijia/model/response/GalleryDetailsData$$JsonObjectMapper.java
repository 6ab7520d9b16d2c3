/*
 * Converts a GalleryDetailsData to and from JSON using Jackson's streaming parser and generator,
 * under LoganSquare's JsonMapper contract. parse moves to the opening brace and passes each field
 * name, with the parser on its value, to parseField. parseField fills code, error and the nested
 * data object, and hands data to a shared ProductionInfo mapper. serialize writes the same three
 * keys but leaves out a zero code and any null field.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.ProductionInfo;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GalleryDetailsData$$JsonObjectMapper extends JsonMapper<GalleryDetailsData> {

  /**
   * Resolved once when the class loads and shared by parse and serialize for the nested data
   * object.
   */
  private final static JsonMapper<ProductionInfo> COM_BRILAVEL_YIJIA_MODEL_PRODUCTIONINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductionInfo.class);

  public GalleryDetailsData parse(JsonParser jsonParser) throws IOException {
    GalleryDetailsData object = new GalleryDetailsData();
    // A fresh parser has no current token yet, so it is advanced once; when an outer mapper calls
    // in mid-stream, the parser already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null, is skipped whole and yields null rather
    // than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // If parseField left the parser on the start of an unread object or array, as happens for an
      // unknown key, this jumps to its end so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return object;
  }

  public void parseField(GalleryDetailsData object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      object.setCode(jsonParser.getIntValue());
    } else if ("data".equals(fieldName)) {
      object.setData(COM_BRILAVEL_YIJIA_MODEL_PRODUCTIONINFO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("error".equals(fieldName)) {
      object.setError(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(GalleryDetailsData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A code of 0 counts as absent, so a parsed {"code":0} is written back with no code key.
    if (object.getCode() != 0) {
      jsonGenerator.writeNumberField("code", object.getCode());
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_BRILAVEL_YIJIA_MODEL_PRODUCTIONINFO__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    if (object.getError() != null) {
      jsonGenerator.writeStringField("error", object.getError());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
