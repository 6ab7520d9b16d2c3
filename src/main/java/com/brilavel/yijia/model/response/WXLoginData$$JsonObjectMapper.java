package com.brilavel.yijia.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class WXLoginData$$JsonObjectMapper extends JsonMapper<WXLoginData> {
  @Override
  public WXLoginData parse(JsonParser jsonParser) throws IOException {
    WXLoginData instance = new WXLoginData();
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
  public void parseField(WXLoginData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("access_token".equals(fieldName)) {
      instance.setAccess_token(jsonParser.getText());
    } else if ("expires_in".equals(fieldName)) {
      instance.setExpires_in(jsonParser.getIntValue());
    } else if ("openid".equals(fieldName)) {
      instance.setOpenid(jsonParser.getText());
    } else if ("refresh_token".equals(fieldName)) {
      instance.setRefresh_token(jsonParser.getText());
    } else if ("scope".equals(fieldName)) {
      instance.setScope(jsonParser.getText());
    } else if ("unionid".equals(fieldName)) {
      instance.setUnionid(jsonParser.getText());
    }
  }

  @Override
  public void serialize(WXLoginData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAccess_token() != null) {
      jsonGenerator.writeStringField("access_token", object.getAccess_token());
    }
    if (object.getExpires_in() != 0) {
      jsonGenerator.writeNumberField("expires_in", object.getExpires_in());
    }
    if (object.getOpenid() != null) {
      jsonGenerator.writeStringField("openid", object.getOpenid());
    }
    if (object.getRefresh_token() != null) {
      jsonGenerator.writeStringField("refresh_token", object.getRefresh_token());
    }
    if (object.getScope() != null) {
      jsonGenerator.writeStringField("scope", object.getScope());
    }
    if (object.getUnionid() != null) {
      jsonGenerator.writeStringField("unionid", object.getUnionid());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
