/*
 * Maps an ArtistHonorData response to and from JSON. The response holds an int code, an error
 * string and a "data" list of ArtistHonorInfo. parse walks the outer object key by key. When
 * "data" is an array, parseField builds the list by handing each element to a shared
 * ArtistHonorInfo mapper. serialize writes the list back as a JSON array, omitting a zero code and
 * a null error.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.ArtistHonorInfo;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ArtistHonorData$$JsonObjectMapper extends JsonMapper<ArtistHonorData> {
  private static final JsonMapper<ArtistHonorInfo> COM_BRILAVEL_YIJIA_MODEL_ARTISTHONORINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ArtistHonorInfo.class);

  @Override
  public ArtistHonorData parse(JsonParser jsonParser) throws IOException {
    ArtistHonorData instance = new ArtistHonorData();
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
  public void parseField(ArtistHonorData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getIntValue());
    } else if ("data".equals(fieldName)) {
      // Only an array becomes a list. JSON null or any other value for "data" sets data to null,
      // and the outer skipChildren then discards an object's contents.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        ArrayList<ArtistHonorInfo> collection1 = new ArrayList<ArtistHonorInfo>();
        // Each nextToken places the parser on an element's first token. An empty array [] yields
        // an empty, non-null list.
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          // An element that is not an object, such as null, comes back from parse as null and is
          // still added. For example, [{...}, null] gives a list of size 2 whose second item is
          // null.
          ArtistHonorInfo item1 = COM_BRILAVEL_YIJIA_MODEL_ARTISTHONORINFO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setData(collection1);
      } else {
        instance.setData(null);
      }
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ArtistHonorData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCode() != 0) {
      jsonGenerator.writeNumberField("code", object.getCode());
    }
    List<ArtistHonorInfo> lstData = object.getData();
    if (lstData != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (ArtistHonorInfo element : lstData) {
        // Null entries are skipped, so a list [a, null] is written as a one-element array and has
        // size 1 when read back.
        if (element != null) {
          COM_BRILAVEL_YIJIA_MODEL_ARTISTHONORINFO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }      }
      jsonGenerator.writeEndArray();
    }
    if (object.getError() != null) {
      jsonGenerator.writeStringField("error", object.getError());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
