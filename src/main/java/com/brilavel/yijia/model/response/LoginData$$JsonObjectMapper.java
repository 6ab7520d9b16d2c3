/*
 * Maps a login response between JSON and LoginData with Jackson streaming: parse walks one JSON
 * object, hands each field to parseField, and parseField delegates the nested "data" object to the
 * LoginInfo mapper. serialize writes the same three fields back, leaving out a zero code and null
 * data or error.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.LoginInfo;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LoginData$$JsonObjectMapper extends JsonMapper<LoginData> {
  /**
   * Looked up once per class load and shared by every parse and serialize call on this mapper.
   */
  private static final JsonMapper<LoginInfo> LOGININFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(LoginInfo.class);

  @Override
  public LoginData parse(JsonParser jsonParser) throws IOException {
    LoginData instance = new LoginData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as JSON null or an array, is skipped as a whole and yields null
    // rather than an empty LoginData.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skipping after each field lets the loop's next nextToken land on the following field name
      // even when parseField left a nested object or array unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Field names other than code, data and error fall through untouched and are skipped by the
   * caller's loop.
   */
  public void parseField(LoginData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getIntValue());
    } else if ("data".equals(fieldName)) {
      instance.setData(LOGININFO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("error".equals(fieldName)) {
      // A JSON null value gives a null error string.
      instance.setError(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(LoginData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A code of 0 is not written, so it cannot be told apart from an absent code.
    if (object.getCode() != 0) {
        jsonGenerator.writeNumberField("code", object.getCode());
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      LOGININFO__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    if (object.getError() != null) {
      jsonGenerator.writeStringField("error", object.getError());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
