package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FilterColorInfo$$JsonObjectMapper extends JsonMapper<FilterColorInfo> {

    @Override
    public FilterColorInfo parse(JsonParser jsonParser) throws IOException {
        FilterColorInfo instance = new FilterColorInfo();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value such as null is consumed and reported as a null result rather than an
        // empty instance.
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
    public void parseField(FilterColorInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("localSelected".equals(fieldName)) {
            // getValueAsBoolean is lenient: it is true for JSON true, a nonzero integer or the
            // string "true", and false for false, null, zero or other tokens.
            instance.setLocalSelected(jsonParser.getValueAsBoolean());
        } else if ("remarks".equals(fieldName)) {
            instance.setRemarks(jsonParser.getValueAsString(null));
        } else if ("tagsName".equals(fieldName)) {
            instance.setTagsName(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(FilterColorInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Only a true flag is written; false is left out, so parsing this output never calls
        // setLocalSelected and keeps whatever value a new FilterColorInfo starts with.
        if (object.isLocalSelected()) {
            jsonGenerator.writeBooleanField("localSelected", object.isLocalSelected());
        }
        if (object.getRemarks() != null) {
            jsonGenerator.writeStringField("remarks", object.getRemarks());
        }
        if (object.getTagsName() != null) {
            jsonGenerator.writeStringField("tagsName", object.getTagsName());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
