/*
 * Converts GalleryTypeInfo objects to and from JSON. parse reads one object's fields through
 * parseField and skips unknown ones. serialize writes label, localSelected and value under the
 * same names.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GalleryTypeInfo$$JsonObjectMapper extends JsonMapper<GalleryTypeInfo> {
  @Override
  public GalleryTypeInfo parse(JsonParser jsonParser) throws IOException {
    GalleryTypeInfo instance = new GalleryTypeInfo();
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
  public void parseField(GalleryTypeInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("label".equals(fieldName)) {
      instance.setLabel(jsonParser.getValueAsString(null));
    }
    else if ("localSelected".equals(fieldName)) {
      // getValueAsBoolean gives true for a JSON true and false for a JSON null. A missing field
      // never reaches this setter.
      instance.setLocalSelected(jsonParser.getValueAsBoolean());
    }
    else if ("value".equals(fieldName)) {
      instance.setValue(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(GalleryTypeInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLabel() != null) {
      jsonGenerator.writeStringField("label", object.getLabel());
    }
    // The flag is written only when true. A false flag produces no field at all, so output for
    // false matches output for an unset flag.
    if (object.isLocalSelected()) {
      jsonGenerator.writeBooleanField("localSelected", object.isLocalSelected());
    }
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
