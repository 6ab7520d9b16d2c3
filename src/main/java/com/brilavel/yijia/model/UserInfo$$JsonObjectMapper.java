/*
 * Converts UserInfo objects to and from JSON objects using the Jackson streaming parser and
 * generator, under LoganSquare's JsonMapper contract. parse walks one object field by field and
 * passes each value to parseField. parseField matches the key against thirteen names and calls the
 * matching setter, and any other key is ignored. serialize writes the same keys back, but leaves
 * out every int equal to 0 and every null string.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class UserInfo$$JsonObjectMapper extends JsonMapper<UserInfo> {
  @Override
  public UserInfo parse(JsonParser jsonParser) throws IOException {
    UserInfo instance = new UserInfo();
    // A parser that has not been advanced yet has no current token, so one step moves it onto the
    // first token. A parser already positioned by an enclosing mapper stays where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, a number or an array, yields null.
    // skipChildren consumes an array's contents so the caller's parser ends up past it.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, as with an unknown
      // key, this jumps to its end so the next nextToken lands on the following field name. For
      // scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("artistFollows".equals(fieldName)) {
      // getIntValue throws if the value is not numeric, for example a quoted "12" or JSON null,
      // and that aborts the whole parse.
      instance.setArtistFollows(jsonParser.getIntValue());
    } else if ("artistId".equals(fieldName)) {
      instance.setArtistId(jsonParser.getIntValue());
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getIntValue());
    } else if ("csize".equals(fieldName)) {
      instance.setCsize(jsonParser.getIntValue());
    } else if ("exts".equals(fieldName)) {
      instance.setExts(jsonParser.getIntValue());
    } else if ("favorites".equals(fieldName)) {
      instance.setFavorites(jsonParser.getIntValue());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getIntValue());
    } else if ("memberFollows".equals(fieldName)) {
      instance.setMemberFollows(jsonParser.getIntValue());
    } else if ("memberNickname".equals(fieldName)) {
      // getValueAsString(null) returns the text of a string token and the textual form of other
      // scalars, so 5 becomes "5". It returns null for JSON null and for objects or arrays.
      instance.setMemberNickname(jsonParser.getValueAsString(null));
    } else if ("memberPortrait".equals(fieldName)) {
      instance.setMemberPortrait(jsonParser.getValueAsString(null));
    } else if ("praises".equals(fieldName)) {
      instance.setPraises(jsonParser.getIntValue());
    } else if ("shares".equals(fieldName)) {
      instance.setShares(jsonParser.getIntValue());
    } else if ("worksSize".equals(fieldName)) {
      instance.setWorksSize(jsonParser.getIntValue());
    }
  }

  @Override
  public void serialize(UserInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Zero is treated as absent: an artistFollows of 0 writes no key, so when read back it cannot
    // be told apart from a missing field.
    if (object.getArtistFollows() != 0) {
      jsonGenerator.writeNumberField("artistFollows", object.getArtistFollows());
    }
    if (object.getArtistId() != 0) {
      jsonGenerator.writeNumberField("artistId", object.getArtistId());
    }
    if (object.getComments() != 0) {
      jsonGenerator.writeNumberField("comments", object.getComments());
    }
    if (object.getCsize() != 0) {
      jsonGenerator.writeNumberField("csize", object.getCsize());
    }
    if (object.getExts() != 0) {
      jsonGenerator.writeNumberField("exts", object.getExts());
    }
    if (object.getFavorites() != 0) {
      jsonGenerator.writeNumberField("favorites", object.getFavorites());
    }
    if (object.getId() != 0) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.getMemberFollows() != 0) {
      jsonGenerator.writeNumberField("memberFollows", object.getMemberFollows());
    }
    if (object.getMemberNickname() != null) {
      jsonGenerator.writeStringField("memberNickname", object.getMemberNickname());
    }
    if (object.getMemberPortrait() != null) {
      jsonGenerator.writeStringField("memberPortrait", object.getMemberPortrait());
    }
    if (object.getPraises() != 0) {
      jsonGenerator.writeNumberField("praises", object.getPraises());
    }
    if (object.getShares() != 0) {
      jsonGenerator.writeNumberField("shares", object.getShares());
    }
    if (object.getWorksSize() != 0) {
      jsonGenerator.writeNumberField("worksSize", object.getWorksSize());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
