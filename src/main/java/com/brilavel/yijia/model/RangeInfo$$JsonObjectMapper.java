package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class RangeInfo$$JsonObjectMapper extends JsonMapper<RangeInfo> {
  @Override
  public RangeInfo parse(JsonParser jsonParser) throws IOException {
    RangeInfo instance = new RangeInfo();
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
  public void parseField(RangeInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("maxY".equals(fieldName)) {
      instance.setMaxY(jsonParser.getValueAsDouble());
    } else if ("minY".equals(fieldName)) {
      instance.setMinY(jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(RangeInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getMaxY() != 0) {
      jsonGenerator.writeNumberField("maxY", object.getMaxY());
    }
    if (object.getMinY() != 0) {
      jsonGenerator.writeNumberField("minY", object.getMinY());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
