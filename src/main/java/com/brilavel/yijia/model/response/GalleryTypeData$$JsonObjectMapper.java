/*
 * Maps GalleryTypeData to and from JSON, with code and error as scalars and data as a list of
 * GalleryTypeInfo objects. parse walks the object's keys and lets parseField fill each known one.
 * For data, parseField builds the list itself by sending each array element through a single
 * shared GalleryTypeInfo mapper. serialize mirrors this: it omits a zero code, a null list and a
 * null error, and writes the list as a JSON array element by element.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.GalleryTypeInfo;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GalleryTypeData$$JsonObjectMapper extends JsonMapper<GalleryTypeData> {

  private final static JsonMapper<GalleryTypeInfo> COM_BRILAVEL_YIJIA_MODEL_GALLERYTYPEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(GalleryTypeInfo.class);

  public GalleryTypeData parse(JsonParser jsonParser) throws IOException {
    GalleryTypeData object = new GalleryTypeData();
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

  public void parseField(GalleryTypeData object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      object.setCode(jsonParser.getIntValue());
    } else if ("data".equals(fieldName)) {
      // Only an array becomes a list; any other value, including null or an object, sets data to
      // null, and the parse loop's skipChildren then steps over an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GalleryTypeInfo> collection1 = new ArrayList<GalleryTypeInfo>();
        // Each nextToken moves onto the next element's first token, which the element mapper then
        // consumes. An empty array ends the loop at once and stores an empty list, which differs
        // from a null list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GalleryTypeInfo instance1 = COM_BRILAVEL_YIJIA_MODEL_GALLERYTYPEINFO__JSONOBJECTMAPPER.parse(jsonParser);
          // Elements are kept in array order.
          collection1.add(instance1);
        }
        object.setData(collection1);
      } else {
        object.setData(null);
      }
    } else if ("error".equals(fieldName)) {
      object.setError(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(GalleryTypeData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCode() != 0) {
      jsonGenerator.writeNumberField("code", object.getCode());
    }
    // The list is read once, so the null check and the loop both see the same list.
    List<GalleryTypeInfo> dataList = object.getData();
    if (dataList != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      for (GalleryTypeInfo galleryTypeInfo1 : dataList) {
        // Null entries are dropped rather than written, so a three-entry list [a, null, b] comes
        // out as a two-element array and parses back with size 2.
        if (galleryTypeInfo1 != null) {
          COM_BRILAVEL_YIJIA_MODEL_GALLERYTYPEINFO__JSONOBJECTMAPPER.serialize(galleryTypeInfo1, jsonGenerator, true);
        }
      }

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
