package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.HomeHotInfo;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HomeHotData$$JsonObjectMapper extends JsonMapper<HomeHotData> {

  private final JsonMapper<ListData<HomeHotInfo>> listDataJsonMapper;

  public HomeHotData$$JsonObjectMapper() {
    ParameterizedType<ListData<HomeHotInfo>> listDataJsonMapperType = new ParameterizedType<ListData<HomeHotInfo>>() {};
    listDataJsonMapper = LoganSquare.mapperFor(listDataJsonMapperType);
  }

  @Override
  public HomeHotData parse(JsonParser jsonParser) throws IOException {
    HomeHotData object = new HomeHotData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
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

  @Override
  public void parseField(HomeHotData object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      object.setCode(jsonParser.getIntValue());
    } else if ("data".equals(fieldName)) {
      object.setData(listDataJsonMapper.parse(jsonParser));
    } else if ("error".equals(fieldName)) {
      object.setError(jsonParser.getText());
    }
  }

  @Override
  public void serialize(HomeHotData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCode() != 0) {
      jsonGenerator.writeNumberField("code", object.getCode());
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      listDataJsonMapper.serialize(object.getData(), jsonGenerator, true);
    }
    if (object.getError() != null) {
      jsonGenerator.writeStringField("error", object.getError());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
