package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CopyrightInfo$$JsonObjectMapper extends JsonMapper<CopyrightInfo> {

    @Override
    public CopyrightInfo parse(JsonParser jsonParser) throws IOException {
        CopyrightInfo instance = new CopyrightInfo();
        // A parser that has not yet read anything has no current token, so it is advanced once; a
        // parser a caller has already positioned is used as is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or an array, yields null;
        // skipChildren first consumes an array or object so the parser's position stays balanced
        // for the caller.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass lands on a FIELD_NAME token; the loop stops on this object's own END_OBJECT.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If the value was an object or array, this moves to its closing token, so nested
            // values that parseField ignores don't derail the loop; for scalar values it does
            // nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CopyrightInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys that match no branch fall through and are dropped. getValueAsString(null) gives
        // null for a JSON null or a non-scalar value.
        if ("copyrightCard".equals(fieldName)) {
            instance.setCopyrightCard(jsonParser.getValueAsString(null));
        } else if ("copyrightCer".equals(fieldName)) {
            instance.setCopyrightCer(jsonParser.getValueAsString(null));
        } else if ("copyrightImgs".equals(fieldName)) {
            instance.setCopyrightImgs(jsonParser.getValueAsString(null));
        } else if ("copyrightNumber".equals(fieldName)) {
            instance.setCopyrightNumber(jsonParser.getValueAsString(null));
        } else if ("copyrightPic".equals(fieldName)) {
            instance.setCopyrightPic(jsonParser.getValueAsString(null));
        } else if ("copyrightRealName".equals(fieldName)) {
            instance.setCopyrightRealName(jsonParser.getValueAsString(null));
        } else if ("id".equals(fieldName)) {
            // Unlike the lenient string reads, getIntValue throws if the value is not numeric, for
            // example a quoted "5" or a JSON null.
            instance.setId(jsonParser.getIntValue());
        } else if ("worksId".equals(fieldName)) {
            instance.setWorksId(jsonParser.getIntValue());
        } else if ("worksName".equals(fieldName)) {
            instance.setWorksName(jsonParser.getValueAsString(null));
        } else if ("worksRemarks".equals(fieldName)) {
            instance.setWorksRemarks(jsonParser.getValueAsString(null));
        } else if ("worksTheme".equals(fieldName)) {
            instance.setWorksTheme(jsonParser.getValueAsString(null));
        } else if ("worksType".equals(fieldName)) {
            instance.setWorksType(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(CopyrightInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false, only the fields are written, into an object the caller has
        // opened and will close itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getCopyrightCard() != null) {
            jsonGenerator.writeStringField("copyrightCard", object.getCopyrightCard());
        }
        if (object.getCopyrightCer() != null) {
            jsonGenerator.writeStringField("copyrightCer", object.getCopyrightCer());
        }
        if (object.getCopyrightImgs() != null) {
            jsonGenerator.writeStringField("copyrightImgs", object.getCopyrightImgs());
        }
        if (object.getCopyrightNumber() != null) {
            jsonGenerator.writeStringField("copyrightNumber", object.getCopyrightNumber());
        }
        if (object.getCopyrightPic() != null) {
            jsonGenerator.writeStringField("copyrightPic", object.getCopyrightPic());
        }
        if (object.getCopyrightRealName() != null) {
            jsonGenerator.writeStringField("copyrightRealName", object.getCopyrightRealName());
        }
        // Zero is treated as absent: an id of 0 writes no "id" key, so parsing this output never
        // calls setId.
        if (object.getId() != 0) {
            jsonGenerator.writeNumberField("id", object.getId());
        }
        if (object.getWorksId() != 0) {
            jsonGenerator.writeNumberField("worksId", object.getWorksId());
        }
        if (object.getWorksName() != null) {
            jsonGenerator.writeStringField("worksName", object.getWorksName());
        }
        if (object.getWorksRemarks() != null) {
            jsonGenerator.writeStringField("worksRemarks", object.getWorksRemarks());
        }
        if (object.getWorksTheme() != null) {
            jsonGenerator.writeStringField("worksTheme", object.getWorksTheme());
        }
        if (object.getWorksType() != null) {
            jsonGenerator.writeStringField("worksType", object.getWorksType());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
