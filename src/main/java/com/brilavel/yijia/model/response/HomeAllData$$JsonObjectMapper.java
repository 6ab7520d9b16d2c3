/*
 * Converts HomeAllData to and from JSON by streaming with Jackson's parser and generator. parse
 * walks the top-level object one key at a time and hands each value to parseField. parseField
 * passes known keys to the matching section's mapper and sets the result. serialize writes each
 * non-null section as a nested object under its key. The five section mappers are held in static
 * fields and reused on every call.
 */
package com.brilavel.yijia.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HomeAllData$$JsonObjectMapper extends JsonMapper<HomeAllData> {

  /**
   * Each mapper is fetched once, when the class loads, through LoganSquare.mapperFor. Every parse
   * and serialize call then shares them.
   */
  private final static JsonMapper<HomePeopleData> COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMEPEOPLEDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomePeopleData.class);
  private final static JsonMapper<HomeHotData> COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMEHOTDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeHotData.class);
  private final static JsonMapper<HomeNewsData> COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMENEWSDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeNewsData.class);
  private final static JsonMapper<HomeLikeData> COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMELIKEDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeLikeData.class);
  private final static JsonMapper<HomeHeaderImagesData> COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMEHEADERIMAGESDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomeHeaderImagesData.class);

  public HomeAllData parse(JsonParser jsonParser) throws IOException {
    HomeAllData object = new HomeAllData();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object yields null instead of a partly filled HomeAllData.
    // skipChildren steps over an array's contents and does nothing for a scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // At each pass the current token is a field name. The code reads the name, then steps onto its
    // value before dispatching.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // When parseField ignores an unknown key whose value is an object or array, this skips that
      // value so the loop resumes at the next field name. After a nested mapper returns, the
      // parser rests on the value's closing token, so the call does nothing. For example,
      // {"homeHotData":null,"x":[1,2]} sets homeHotData to null and skips "x".
      jsonParser.skipChildren();
    }
    return object;
  }

  /**
   * Keys must match exactly. An unmatched key leaves the object untouched. A matched key whose
   * value is null or not an object gets null from the nested mapper, and that null is still passed
   * to the setter.
   */
  public void parseField(HomeAllData object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("homeHeaderImagesData".equals(fieldName)) {
      object.setHomeHeaderImagesData(COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMEHEADERIMAGESDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("homeHotData".equals(fieldName)) {
      object.setHomeHotData(COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMEHOTDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("homeLikeData".equals(fieldName)) {
      object.setHomeLikeData(COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMELIKEDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("homeNewsData".equals(fieldName)) {
      object.setHomeNewsData(COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMENEWSDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("homePeopleData".equals(fieldName)) {
      object.setHomePeopleData(COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMEPEOPLEDATA__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  /**
   * With writeStartAndEnd false, only the fields are written, so a caller can embed them in an
   * object it has already opened. Nested sections are always written with their own braces.
   */
  public void serialize(HomeAllData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null sections are left out entirely rather than written as null. Parsing the output back
    // therefore leaves those fields null as well.
    if (object.getHomeHeaderImagesData() != null) {
      jsonGenerator.writeFieldName("homeHeaderImagesData");
      COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMEHEADERIMAGESDATA__JSONOBJECTMAPPER.serialize(object.getHomeHeaderImagesData(), jsonGenerator, true);
    }
    if (object.getHomeHotData() != null) {
      jsonGenerator.writeFieldName("homeHotData");
      COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMEHOTDATA__JSONOBJECTMAPPER.serialize(object.getHomeHotData(), jsonGenerator, true);
    }
    if (object.getHomeLikeData() != null) {
      jsonGenerator.writeFieldName("homeLikeData");
      COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMELIKEDATA__JSONOBJECTMAPPER.serialize(object.getHomeLikeData(), jsonGenerator, true);
    }
    if (object.getHomeNewsData() != null) {
      jsonGenerator.writeFieldName("homeNewsData");
      COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMENEWSDATA__JSONOBJECTMAPPER.serialize(object.getHomeNewsData(), jsonGenerator, true);
    }
    if (object.getHomePeopleData() != null) {
      jsonGenerator.writeFieldName("homePeopleData");
      COM_BRILAVEL_YIJIA_MODEL_RESPONSE_HOMEPEOPLEDATA__JSONOBJECTMAPPER.serialize(object.getHomePeopleData(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
