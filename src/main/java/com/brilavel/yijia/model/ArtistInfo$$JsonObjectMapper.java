/*
 * Reads and writes ArtistInfo as JSON through the LoganSquare JsonMapper contract on top of
 * Jackson streaming. parse accepts only an object: it walks the keys, lets parseField copy each of
 * the eleven recognised values into the new instance through its setter, and skips everything
 * else, including nested values. serialize emits a field only when it differs from its default, so
 * its output has the shape parse reads back, and absent keys come back as null or zero.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ArtistInfo$$JsonObjectMapper extends JsonMapper<ArtistInfo> {
  @Override
  public ArtistInfo parse(JsonParser jsonParser) throws IOException {
    ArtistInfo instance = new ArtistInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for anything but an object, after skipping the whole value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Drops any unconsumed nested structure so the loop's next token is the following key or the
      // closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ArtistInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("artistCard".equals(fieldName)) {
      instance.setArtistCard(jsonParser.getValueAsString(null));
    } else if ("artistCardType".equals(fieldName)) {
      instance.setArtistCardType(jsonParser.getValueAsString(null));
    } else if ("artistMajor".equals(fieldName)) {
      instance.setArtistMajor(jsonParser.getValueAsString(null));
    } else if ("artistRealName".equals(fieldName)) {
      instance.setArtistRealName(jsonParser.getValueAsString(null));
    } else if ("artistSchool".equals(fieldName)) {
      instance.setArtistSchool(jsonParser.getValueAsString(null));
    } else if ("createDate".equals(fieldName)) {
      // Dates are read as long numbers with getLongValue; their unit is not interpreted here, and
      // a non-numeric token makes Jackson throw.
      instance.setCreateDate(jsonParser.getLongValue());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getIntValue());
    } else if ("memberId".equals(fieldName)) {
      instance.setMemberId(jsonParser.getIntValue());
    } else if ("memberSex".equals(fieldName)) {
      instance.setMemberSex(jsonParser.getValueAsString(null));
    } else if ("remarks".equals(fieldName)) {
      instance.setRemarks(jsonParser.getValueAsString(null));
    } else if ("updateDate".equals(fieldName)) {
      instance.setUpdateDate(jsonParser.getLongValue());
    }
  }

  @Override
  public void serialize(ArtistInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Braces are written only on request, so a caller with an already open object can append these
    // fields to it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getArtistCard() != null) {
      jsonGenerator.writeStringField("artistCard", object.getArtistCard());
    }
    if (object.getArtistCardType() != null) {
      jsonGenerator.writeStringField("artistCardType", object.getArtistCardType());
    }
    if (object.getArtistMajor() != null) {
      jsonGenerator.writeStringField("artistMajor", object.getArtistMajor());
    }
    if (object.getArtistRealName() != null) {
      jsonGenerator.writeStringField("artistRealName", object.getArtistRealName());
    }
    if (object.getArtistSchool() != null) {
      jsonGenerator.writeStringField("artistSchool", object.getArtistSchool());
    }
    // A zero date counts as unset: an ArtistInfo with only id 7 set serialises as {"id":7}, and
    // parsing that gives createDate 0 again.
    if (object.getCreateDate() != 0L) {
      jsonGenerator.writeNumberField("createDate", object.getCreateDate());
    }
    if (object.getId() != 0) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getMemberId() != 0) {
      jsonGenerator.writeNumberField("memberId", object.getMemberId());
    }
    if (object.getMemberSex() != null) {
      jsonGenerator.writeStringField("memberSex", object.getMemberSex());
    }
    if (object.getRemarks() != null) {
      jsonGenerator.writeStringField("remarks", object.getRemarks());
    }
    if (object.getUpdateDate() != 0L) {
      jsonGenerator.writeNumberField("updateDate", object.getUpdateDate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
