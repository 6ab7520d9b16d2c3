/*
 * Converts HomeLikeInfo objects to and from JSON with Jackson's streaming API under the
 * LoganSquare JsonMapper contract. parse walks one object's keys and hands each value to
 * parseField, and serialize emits the known keys in alphabetical order. Apart from id, which is an
 * int, every field is read and written as a string, and no nested objects are involved.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HomeLikeInfo$$JsonObjectMapper extends JsonMapper<HomeLikeInfo> {
  @Override
  public HomeLikeInfo parse(JsonParser jsonParser) throws IOException {
    HomeLikeInfo instance = new HomeLikeInfo();
    // Moves onto the first token only when the parser has not been read yet, so a parser handed
    // over mid-stream keeps its position.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, including JSON null, gives null. skipChildren consumes an
    // array or object body so the stream stays aligned for the caller.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any object or array value that parseField did not read, for example under an
      // unrecognised key, so the next nextToken lands on a key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HomeLikeInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("artistId".equals(fieldName)) {
      instance.setArtistId(jsonParser.getValueAsString(null));
    } else if ("groundingOriginalPrice".equals(fieldName)) {
      instance.setGroundingOriginalPrice(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      // id is the only numeric field here and needs a numeric token; getIntValue throws on a
      // quoted value such as "7".
      instance.setId(jsonParser.getIntValue());
    } else if ("memberId".equals(fieldName)) {
      instance.setMemberId(jsonParser.getValueAsString(null));
    } else if ("memberNickname".equals(fieldName)) {
      instance.setMemberNickname(jsonParser.getValueAsString(null));
    } else if ("memberPortrait".equals(fieldName)) {
      instance.setMemberPortrait(jsonParser.getValueAsString(null));
    } else if ("worksColorLabel".equals(fieldName)) {
      instance.setWorksColorLabel(jsonParser.getValueAsString(null));
    } else if ("worksLength".equals(fieldName)) {
      // Unlike the int lengths in the HomeHotInfo mapper, worksLength and worksWidth are kept as
      // text, so a JSON number 800 is stored as "800".
      instance.setWorksLength(jsonParser.getValueAsString(null));
    } else if ("worksName".equals(fieldName)) {
      instance.setWorksName(jsonParser.getValueAsString(null));
    } else if ("worksOtherLabel".equals(fieldName)) {
      instance.setWorksOtherLabel(jsonParser.getValueAsString(null));
    } else if ("worksPic".equals(fieldName)) {
      instance.setWorksPic(jsonParser.getValueAsString(null));
    } else if ("worksTheme".equals(fieldName)) {
      instance.setWorksTheme(jsonParser.getValueAsString(null));
    } else if ("worksThumb".equals(fieldName)) {
      instance.setWorksThumb(jsonParser.getValueAsString(null));
    } else if ("worksType".equals(fieldName)) {
      instance.setWorksType(jsonParser.getValueAsString(null));
    } else if ("worksViews".equals(fieldName)) {
      instance.setWorksViews(jsonParser.getValueAsString(null));
    } else if ("worksWidth".equals(fieldName)) {
      instance.setWorksWidth(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(HomeLikeInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields go into an object that the caller has already opened and will close.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getArtistId() != null) {
      jsonGenerator.writeStringField("artistId", object.getArtistId());
    }
    if (object.getGroundingOriginalPrice() != null) {
      jsonGenerator.writeStringField("groundingOriginalPrice", object.getGroundingOriginalPrice());
    }
    // An id of 0 is treated as unset and left out. String fields are left out only when null, so
    // an empty string is still written.
    if (object.getId() != 0) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getMemberId() != null) {
      jsonGenerator.writeStringField("memberId", object.getMemberId());
    }
    if (object.getMemberNickname() != null) {
      jsonGenerator.writeStringField("memberNickname", object.getMemberNickname());
    }
    if (object.getMemberPortrait() != null) {
      jsonGenerator.writeStringField("memberPortrait", object.getMemberPortrait());
    }
    if (object.getWorksColorLabel() != null) {
      jsonGenerator.writeStringField("worksColorLabel", object.getWorksColorLabel());
    }
    if (object.getWorksLength() != null) {
      jsonGenerator.writeStringField("worksLength", object.getWorksLength());
    }
    if (object.getWorksName() != null) {
      jsonGenerator.writeStringField("worksName", object.getWorksName());
    }
    if (object.getWorksOtherLabel() != null) {
      jsonGenerator.writeStringField("worksOtherLabel", object.getWorksOtherLabel());
    }
    if (object.getWorksPic() != null) {
      jsonGenerator.writeStringField("worksPic", object.getWorksPic());
    }
    if (object.getWorksTheme() != null) {
      jsonGenerator.writeStringField("worksTheme", object.getWorksTheme());
    }
    if (object.getWorksThumb() != null) {
      jsonGenerator.writeStringField("worksThumb", object.getWorksThumb());
    }
    if (object.getWorksType() != null) {
      jsonGenerator.writeStringField("worksType", object.getWorksType());
    }
    if (object.getWorksViews() != null) {
      jsonGenerator.writeStringField("worksViews", object.getWorksViews());
    }
    if (object.getWorksWidth() != null) {
      jsonGenerator.writeStringField("worksWidth", object.getWorksWidth());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
