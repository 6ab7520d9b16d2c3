/*
 * Maps a production-manager response between JSON and ProductionManagerData with Jackson
 * streaming. parse walks one JSON object field by field through parseField, which reads code and
 * error directly. The "data" value is handed to a mapper for the generic ListData<ProductionInfo>.
 * serialize writes the same fields back, leaving out a zero code and null data or error.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductionManagerData$$JsonObjectMapper extends JsonMapper<ProductionManagerData> {
  /**
   * The anonymous ParameterizedType subclass keeps the full generic type, so the list mapper knows
   * its elements are ProductionInfo. It is resolved again for each new instance of this mapper.
   */
  private final JsonMapper<ListData<ProductionInfo>> parameterizedTypeMapper = LoganSquare.mapperFor(new ParameterizedType<ListData<ProductionInfo>>() {});

  @Override
  public ProductionManagerData parse(JsonParser jsonParser) throws IOException {
    ProductionManagerData instance = new ProductionManagerData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object is skipped whole and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested value parseField did not read, so the loop stays on field-name tokens.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ProductionManagerData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // A non-numeric code value makes getIntValue throw.
      instance.setCode(jsonParser.getIntValue());
    } else if ("data".equals(fieldName)) {
      // If "data" is JSON null, the nested mapper returns null and data stays null.
      instance.setData(parameterizedTypeMapper.parse(jsonParser));
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ProductionManagerData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A zero code is omitted, matching the LoginData mapper.
    if (object.getCode() != 0) {
        jsonGenerator.writeNumberField("code", object.getCode());
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      parameterizedTypeMapper.serialize(object.getData(), jsonGenerator, true);
    }
    if (object.getError() != null) {
      jsonGenerator.writeStringField("error", object.getError());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
