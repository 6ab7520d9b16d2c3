package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class HomeNewsInfo$$JsonObjectMapper extends JsonMapper<HomeNewsInfo> {
  @Override
  public HomeNewsInfo parse(JsonParser jsonParser) throws IOException {
    HomeNewsInfo instance = new HomeNewsInfo();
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
  public void parseField(HomeNewsInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("newsType".equals(fieldName)) {
      instance.setNewsType(jsonParser.getText());
    } else if ("time".equals(fieldName)) {
      instance.setTime(jsonParser.getText());
    } else if ("worksId".equals(fieldName)) {
      instance.setWorksId(jsonParser.getIntValue());
    } else if ("worksName".equals(fieldName)) {
      instance.setWorksName(jsonParser.getText());
    } else if ("worksPic".equals(fieldName)) {
      instance.setWorksPic(jsonParser.getText());
    } else if ("worksThumb".equals(fieldName)) {
      instance.setWorksThumb(jsonParser.getText());
    }
  }

  @Override
  public void serialize(HomeNewsInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getNewsType() != null) {
      jsonGenerator.writeStringField("newsType", object.getNewsType());
    }
    if (object.getTime() != null) {
      jsonGenerator.writeStringField("time", object.getTime());
    }
    if (object.getWorksId() != 0) {
      jsonGenerator.writeNumberField("worksId", object.getWorksId());
    }
    if (object.getWorksName() != null) {
      jsonGenerator.writeStringField("worksName", object.getWorksName());
    }
    if (object.getWorksPic() != null) {
      jsonGenerator.writeStringField("worksPic", object.getWorksPic());
    }
    if (object.getWorksThumb() != null) {
      jsonGenerator.writeStringField("worksThumb", object.getWorksThumb());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
