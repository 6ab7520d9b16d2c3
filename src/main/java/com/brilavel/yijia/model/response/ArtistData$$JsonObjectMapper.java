/*
 * Maps an ArtistData response to and from JSON. The response carries an int code, an error string
 * and a nested ArtistInfo under "data". parse and serialize walk the object the same way as the
 * UserInfo mapper, but hand the "data" object to a shared ArtistInfo mapper. That nested value is
 * therefore read and written by that mapper's rules.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.ArtistInfo;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class ArtistData$$JsonObjectMapper extends JsonMapper<ArtistData> {
  /**
   * This is looked up once, when the class is initialized, and shared by every instance.
   * LoganSquare must be able to supply an ArtistInfo mapper at that point.
   */
  private static final JsonMapper<ArtistInfo> COM_BRILAVEL_YIJIA_MODEL_ARTISTINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ArtistInfo.class);

  @Override
  public ArtistData parse(JsonParser jsonParser) throws IOException {
    ArtistData instance = new ArtistData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ArtistData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getIntValue());
    } else if ("data".equals(fieldName)) {
      // The nested parse reads up to its own END_OBJECT, so the skipChildren that follows finds
      // nothing left to skip. A JSON null here yields a null data.
      instance.setData(COM_BRILAVEL_YIJIA_MODEL_ARTISTINFO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ArtistData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCode() != 0) {
      jsonGenerator.writeNumberField("code", object.getCode());
    }
    if (object.getData() != null) {
      // The field name is written here and the nested mapper is told to write its own braces,
      // which produces "data":{...}.
      jsonGenerator.writeFieldName("data");
      COM_BRILAVEL_YIJIA_MODEL_ARTISTINFO__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    if (object.getError() != null) {
      jsonGenerator.writeStringField("error", object.getError());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
