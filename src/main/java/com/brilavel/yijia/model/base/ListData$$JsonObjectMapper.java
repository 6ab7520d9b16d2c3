package com.brilavel.yijia.model.base;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ListData$$JsonObjectMapper<T> extends JsonMapper<ListData<T>> {
  private final JsonMapper<T> itemJsonMapper;

  // LoganSquare 1.3.7 creates generic mappers through their only constructor, as (type, typeArg0, partialMappers)
  public ListData$$JsonObjectMapper(ParameterizedType<ListData<T>> type, ParameterizedType<T> typeT, SimpleArrayMap<ParameterizedType, JsonMapper> partialMappers) {
    partialMappers.put(type, this);
    //noinspection unchecked
    itemJsonMapper = LoganSquare.mapperFor(typeT, partialMappers);
  }

  @Override
  public ListData<T> parse(JsonParser jsonParser) throws IOException {
    ListData<T> instance = new ListData<T>();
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
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ListData<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("list".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<T> collection1 = new ArrayList<T>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          T item1 = itemJsonMapper.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setList(collection1);
      } else {
        instance.setList(null);
      }
    } else if ("pageCount".equals(fieldName)) {
      instance.setPageCount(jsonParser.getIntValue());
    } else if ("pageNum".equals(fieldName)) {
      instance.setPageNum(jsonParser.getIntValue());
    } else if ("pageSize".equals(fieldName)) {
      instance.setPageSize(jsonParser.getIntValue());
    } else if ("total".equals(fieldName)) {
      instance.setTotal(jsonParser.getIntValue());
    }
  }

  @Override
  public void serialize(ListData<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<T> lstList = object.getList();
    if (lstList != null) {
      jsonGenerator.writeFieldName("list");
      jsonGenerator.writeStartArray();
      for (T element : lstList) {
        if (element != null) {
          itemJsonMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getPageCount() != 0) {
      jsonGenerator.writeNumberField("pageCount", object.getPageCount());
    }
    if (object.getPageNum() != 0) {
      jsonGenerator.writeNumberField("pageNum", object.getPageNum());
    }
    if (object.getPageSize() != 0) {
      jsonGenerator.writeNumberField("pageSize", object.getPageSize());
    }
    if (object.getTotal() != 0) {
      jsonGenerator.writeNumberField("total", object.getTotal());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
