/*
 * Maps a GalleryColorData response to and from JSON. The response has an int code, an error string
 * and a "data" field typed as the generic ListData of FilterColorInfo. Because that type is
 * parameterized, the nested mapper is resolved from a ParameterizedType rather than a class
 * literal. parse and serialize send the "data" value through that mapper and handle code and error
 * directly.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.FilterColorInfo;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class GalleryColorData$$JsonObjectMapper extends JsonMapper<GalleryColorData> {

    /**
     * The empty anonymous subclass records the full generic type ListData<FilterColorInfo> so that
     * LoganSquare can choose a mapper for that parameterization. It is resolved separately for
     * each instance of this mapper, when that instance is created.
     */
    private final JsonMapper<ListData<FilterColorInfo>> listDataMapper = LoganSquare.mapperFor(new ParameterizedType<ListData<FilterColorInfo>>() {
    });

    @Override
    public GalleryColorData parse(JsonParser jsonParser) throws IOException {
        GalleryColorData instance = new GalleryColorData();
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
    public void parseField(GalleryColorData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("code".equals(fieldName)) {
            instance.setCode(jsonParser.getIntValue());
        } else if ("data".equals(fieldName)) {
            // The nested parse consumes the object through its closing brace. If the value is not
            // an object, it returns null and data becomes null.
            instance.setData(listDataMapper.parse(jsonParser));
        } else if ("error".equals(fieldName)) {
            instance.setError(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(GalleryColorData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getCode() != 0) {
            jsonGenerator.writeNumberField("code", object.getCode());
        }
        if (object.getData() != null) {
            jsonGenerator.writeFieldName("data");
            // Passing true makes the nested mapper emit its own braces after the field name
            // written just above.
            listDataMapper.serialize(object.getData(), jsonGenerator, true);
        }
        if (object.getError() != null) {
            jsonGenerator.writeStringField("error", object.getError());
        }
        // This closes only the object opened at the start, so when false is passed the caller must
        // write both braces.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
