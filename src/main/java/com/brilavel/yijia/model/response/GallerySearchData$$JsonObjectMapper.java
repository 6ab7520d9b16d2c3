/*
 * Reads and writes GallerySearchData as JSON with an int code, a string error and a data value.
 * Here data is a generic ListData of GallerySearchInfo, so the constructor resolves a mapper for
 * that full generic type, and parseField and serialize both delegate data to it. parse walks the
 * object's fields and skips any key that parseField does not handle. serialize writes code only
 * when it is non-zero and data and error only when they are non-null.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.GallerySearchInfo;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GallerySearchData$$JsonObjectMapper extends JsonMapper<GallerySearchData> {

  /**
   * Set once in the constructor and used by both directions for the data field.
   */
  private final JsonMapper<ListData<GallerySearchInfo>> listDataJsonMapper;

  public GallerySearchData$$JsonObjectMapper() {
    // The anonymous subclass keeps the type argument ListData<GallerySearchInfo> at runtime, which
    // a plain class literal cannot do, so LoganSquare can choose a mapper for the parameterized
    // type.
    ParameterizedType<ListData<GallerySearchInfo>> listDataJsonMapperType = new ParameterizedType<ListData<GallerySearchInfo>>() {};
    listDataJsonMapper = LoganSquare.mapperFor(listDataJsonMapperType);
  }

  public GallerySearchData parse(JsonParser jsonParser) throws IOException {
    GallerySearchData object = new GallerySearchData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value, such as a JSON null, is skipped and gives null instead of a
      // half-filled object.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  public void parseField(GallerySearchData object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      object.setCode(jsonParser.getIntValue());
    } else if ("data".equals(fieldName)) {
      object.setData(listDataJsonMapper.parse(jsonParser));
    } else if ("error".equals(fieldName)) {
      // With a null default, a JSON null or an object or array value leaves error as null.
      object.setError(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(GallerySearchData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCode() != 0) {
      jsonGenerator.writeNumberField("code", object.getCode());
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      // Passing true makes the nested mapper write its own braces right after the field name.
      listDataJsonMapper.serialize(object.getData(), jsonGenerator, true);
    }
    if (object.getError() != null) {
      jsonGenerator.writeStringField("error", object.getError());
    }
    if (writeStartAndEnd) {
      // This closes only what this call opened; when writeStartAndEnd is false, the caller owns
      // the enclosing braces and can write more fields into the same object.
      jsonGenerator.writeEndObject();
    }
  }
}
