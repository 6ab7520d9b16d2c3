/*
 * Converts ArtistHonorInfo objects to and from JSON through the LoganSquare JsonMapper contract,
 * using Jackson's streaming parser and generator. parse positions the parser on an object, then
 * hands each field's value to parseField, which matches the key against nine known names and calls
 * the matching setter; other keys are ignored. serialize writes only fields holding non-default
 * values, so zero numbers, null strings and a false flag are omitted and read back as those same
 * defaults.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ArtistHonorInfo$$JsonObjectMapper extends JsonMapper<ArtistHonorInfo> {
  @Override
  public ArtistHonorInfo parse(JsonParser jsonParser) throws IOException {
    ArtistHonorInfo instance = new ArtistHonorInfo();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by a caller is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as an array or a JSON null, is skipped whole and yields null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that parseField did not consume, such as an unknown key
      // holding an object, so the next nextToken reaches the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ArtistHonorInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("artistId".equals(fieldName)) {
      // getIntValue needs a numeric token; a quoted value such as "5" makes Jackson throw instead
      // of converting.
      instance.setArtistId(jsonParser.getIntValue());
    } else if ("extendArea".equals(fieldName)) {
      instance.setExtendArea(jsonParser.getValueAsString(null));
    } else if ("extendPic".equals(fieldName)) {
      instance.setExtendPic(jsonParser.getValueAsString(null));
    } else if ("extendTitle".equals(fieldName)) {
      instance.setExtendTitle(jsonParser.getValueAsString(null));
    } else if ("extendType".equals(fieldName)) {
      instance.setExtendType(jsonParser.getValueAsString(null));
    } else if ("extendYear".equals(fieldName)) {
      instance.setExtendYear(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getIntValue());
    } else if ("localShowTag".equals(fieldName)) {
      instance.setLocalShowTag(jsonParser.getValueAsBoolean());
    } else if ("remarks".equals(fieldName)) {
      instance.setRemarks(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ArtistHonorInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getArtistId() != 0) {
      jsonGenerator.writeNumberField("artistId", object.getArtistId());
    }
    if (object.getExtendArea() != null) {
      jsonGenerator.writeStringField("extendArea", object.getExtendArea());
    }
    if (object.getExtendPic() != null) {
      jsonGenerator.writeStringField("extendPic", object.getExtendPic());
    }
    if (object.getExtendTitle() != null) {
      jsonGenerator.writeStringField("extendTitle", object.getExtendTitle());
    }
    if (object.getExtendType() != null) {
      jsonGenerator.writeStringField("extendType", object.getExtendType());
    }
    if (object.getExtendYear() != null) {
      jsonGenerator.writeStringField("extendYear", object.getExtendYear());
    }
    if (object.getId() != 0) {
      jsonGenerator.writeNumberField("id", object.getId());
    }
    if (object.isLocalShowTag()) {
      jsonGenerator.writeBooleanField("localShowTag", object.isLocalShowTag());
    }
    if (object.getRemarks() != null) {
      jsonGenerator.writeStringField("remarks", object.getRemarks());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
