package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class LoginInfo$$JsonObjectMapper extends JsonMapper<LoginInfo> {
  @Override
  public LoginInfo parse(JsonParser jsonParser) throws IOException {
    LoginInfo instance = new LoginInfo();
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
  public void parseField(LoginInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientToken".equals(fieldName)) {
      instance.setClientToken(jsonParser.getText());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getIntValue());
    } else if ("memberPhone".equals(fieldName)) {
      instance.setMemberPhone(jsonParser.getText());
    } else if ("memberType".equals(fieldName)) {
      instance.setMemberType(jsonParser.getText());
    } else if ("oldUser".equals(fieldName)) {
      instance.setOldUser(jsonParser.getText());
    }
  }

  @Override
  public void serialize(LoginInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientToken() != null) {
      jsonGenerator.writeStringField("clientToken", object.getClientToken());
    }
    if (object.getId() != 0) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getMemberPhone() != null) {
      jsonGenerator.writeStringField("memberPhone", object.getMemberPhone());
    }
    if (object.getMemberType() != null) {
      jsonGenerator.writeStringField("memberType", object.getMemberType());
    }
    if (object.getOldUser() != null) {
      jsonGenerator.writeStringField("oldUser", object.getOldUser());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
