/*
 * Converts HeaderImageInfo objects to and from JSON with the same streaming parse loop and
 * skip-empty serialization as the gallery mappers. parse checks that it is on an object, then
 * hands each value token to parseField, which chooses a setter by name. The two int properties are
 * read only when the value is not JSON null.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HeaderImageInfo$$JsonObjectMapper extends JsonMapper<HeaderImageInfo> {
  @Override
  public HeaderImageInfo parse(JsonParser jsonParser) throws IOException {
    HeaderImageInfo instance = new HeaderImageInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Unknown fields fall through parseField untouched, and the skipChildren after it discards any
    // object or array they carry.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HeaderImageInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("artistId".equals(fieldName)) {
      instance.setArtistId(jsonParser.getValueAsString(null));
    }
    else if ("broadcastPic".equals(fieldName)) {
      instance.setBroadcastPic(jsonParser.getValueAsString(null));
    }
    else if ("broadcastSort".equals(fieldName)) {
      // On a JSON null the setter is skipped, so broadcastSort keeps what a fresh HeaderImageInfo
      // holds. This avoids getIntValue, which needs a numeric token.
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setBroadcastSort(jsonParser.getIntValue());
      }
    }
    else if ("broadcastTitle".equals(fieldName)) {
      instance.setBroadcastTitle(jsonParser.getValueAsString(null));
    }
    else if ("broadcastType".equals(fieldName)) {
      instance.setBroadcastType(jsonParser.getValueAsString(null));
    }
    else if ("broadcastUrl".equals(fieldName)) {
      instance.setBroadcastUrl(jsonParser.getValueAsString(null));
    }
    else if ("id".equals(fieldName)) {
      // Same null guard as broadcastSort, applied to id.
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setId(jsonParser.getIntValue());
      }
    }
    else if ("worksId".equals(fieldName)) {
      instance.setWorksId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(HeaderImageInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getArtistId() != null) {
      jsonGenerator.writeStringField("artistId", object.getArtistId());
    }
    if (object.getBroadcastPic() != null) {
      jsonGenerator.writeStringField("broadcastPic", object.getBroadcastPic());
    }
    // A 0 is treated as absent. {"broadcastSort":0} parsed and serialized again comes out without
    // broadcastSort, just like a JSON null would.
    if (object.getBroadcastSort() != 0) {
      jsonGenerator.writeNumberField("broadcastSort", object.getBroadcastSort());
    }
    if (object.getBroadcastTitle() != null) {
      jsonGenerator.writeStringField("broadcastTitle", object.getBroadcastTitle());
    }
    if (object.getBroadcastType() != null) {
      jsonGenerator.writeStringField("broadcastType", object.getBroadcastType());
    }
    if (object.getBroadcastUrl() != null) {
      jsonGenerator.writeStringField("broadcastUrl", object.getBroadcastUrl());
    }
    if (object.getId() != 0) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getWorksId() != null) {
      jsonGenerator.writeStringField("worksId", object.getWorksId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
