package com.brilavel.yijia.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class SimpleData$$JsonObjectMapper extends JsonMapper<SimpleData> {
  @Override
  public SimpleData parse(JsonParser jsonParser) throws IOException {
    SimpleData instance = new SimpleData();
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
  public void parseField(SimpleData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getIntValue());
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getText());
    }
  }

  @Override
  public void serialize(SimpleData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCode() != 0) {
      jsonGenerator.writeNumberField("code", object.getCode());
    }
    if (object.getError() != null) {
      jsonGenerator.writeStringField("error", object.getError());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
