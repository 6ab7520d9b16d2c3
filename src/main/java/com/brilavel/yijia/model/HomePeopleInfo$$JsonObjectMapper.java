/*
 * Moves HomePeopleInfo objects between JSON and Java with Jackson's streaming parser and generator
 * under the LoganSquare JsonMapper contract. parse checks for an object and routes each key to
 * parseField, whose setters cover six keys. serialize writes those same keys alphabetically,
 * skipping null strings and zero ints.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HomePeopleInfo$$JsonObjectMapper extends JsonMapper<HomePeopleInfo> {
  @Override
  public HomePeopleInfo parse(JsonParser jsonParser) throws IOException {
    HomePeopleInfo instance = new HomePeopleInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null after skipChildren has stepped past any array or object body.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      // Keys not matched in parseField leave the instance unchanged, and the skipChildren after it
      // discards their nested values.
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HomePeopleInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("artistSchool".equals(fieldName)) {
      instance.setArtistSchool(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getIntValue());
    } else if ("memberNickname".equals(fieldName)) {
      instance.setMemberNickname(jsonParser.getValueAsString(null));
    } else if ("memberPortrait".equals(fieldName)) {
      instance.setMemberPortrait(jsonParser.getValueAsString(null));
    } else if ("memberSex".equals(fieldName)) {
      // memberSex is read as text, so a numeric value like 1 is stored as "1".
      instance.setMemberSex(jsonParser.getValueAsString(null));
    } else if ("worksSize".equals(fieldName)) {
      instance.setWorksSize(jsonParser.getIntValue());
    }
  }

  @Override
  public void serialize(HomePeopleInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getArtistSchool() != null) {
      jsonGenerator.writeStringField("artistSchool", object.getArtistSchool());
    }
    if (object.getId() != 0) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getMemberNickname() != null) {
      jsonGenerator.writeStringField("memberNickname", object.getMemberNickname());
    }
    if (object.getMemberPortrait() != null) {
      jsonGenerator.writeStringField("memberPortrait", object.getMemberPortrait());
    }
    if (object.getMemberSex() != null) {
      jsonGenerator.writeStringField("memberSex", object.getMemberSex());
    }
    // A worksSize of 0 is left out, like an id of 0.
    if (object.getWorksSize() != 0) {
      jsonGenerator.writeNumberField("worksSize", object.getWorksSize());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
