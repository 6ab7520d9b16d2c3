package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from the static nested mapper, so one instance can handle any number of objects;
 * the generic type ties the parse result and the serialize input to ProductionInfo.
 */
public final class ProductionInfo$$JsonObjectMapper extends JsonMapper<ProductionInfo> {
    private static final JsonMapper<CopyrightInfo> copyRightMapper = LoganSquare.mapperFor(CopyrightInfo.class);
    @Override
    public ProductionInfo parse(JsonParser jsonParser) throws IOException {
        // Created before the token checks, so it is simply dropped when the input turns out not to
        // be an object.
        ProductionInfo instance = new ProductionInfo();
        // A fresh parser has no current token yet, so it is advanced onto the first one; when this
        // mapper is called for a nested value the parser already sits on the value's token, and
        // nothing is consumed here.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // For a JSON null, string, number or array, the method returns null instead of throwing.
        // skipChildren first consumes an array's whole contents, leaving the parser on that
        // value's last token so the caller can carry on.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass moves onto the next FIELD_NAME token; reaching END_OBJECT ends the loop with
        // the parser left on the closing brace, which a caller embedding this object relies on.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Steps from the field name onto its value, which is the position parseField expects.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // A value that parseField did not read, such as an object under an unknown key, is
            // skipped whole here. For scalars, and for arrays or objects parseField already
            // consumed up to their END token, skipChildren does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }
    @Override
    public void parseField(ProductionInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("artistId".equals(fieldName)) {
            // getIntValue needs a numeric token: a float such as 12.7 is truncated to 12, while a
            // string, boolean or null value, or an integer beyond int range, makes Jackson throw
            // and aborts the whole parse.
            instance.setArtistId(jsonParser.getIntValue());
        } else if ("artistSchool".equals(fieldName)) {
            // getValueAsString(null) yields text for strings, the default null for a JSON null or
            // for an object or array value, and the textual form for scalars, so a boolean true
            // becomes "true" and a number 5 becomes "5".
            instance.setArtistSchool(jsonParser.getValueAsString(null));
        } else if ("copyRight".equals(fieldName)) {
            instance.setCopyRight(copyRightMapper.parse(jsonParser));
        } else if ("copyrightId".equals(fieldName)) {
            instance.setCopyrightId(jsonParser.getIntValue());
        } else if ("copyrightNumber".equals(fieldName)) {
            instance.setCopyrightNumber(jsonParser.getValueAsString(null));
        } else if ("createDate".equals(fieldName)) {
            instance.setCreateDate(jsonParser.getValueAsString(null));
        } else if ("freight".equals(fieldName)) {
            instance.setFreight(jsonParser.getIntValue());
        } else if ("freightY".equals(fieldName)) {
            instance.setFreightY(jsonParser.getValueAsString(null));
        } else if ("groundingArea".equals(fieldName)) {
            instance.setGroundingArea(jsonParser.getValueAsString(null));
        } else if ("groundingCopyright".equals(fieldName)) {
            instance.setGroundingCopyright(jsonParser.getValueAsString(null));
        } else if ("groundingDerivative".equals(fieldName)) {
            instance.setGroundingDerivative(jsonParser.getValueAsString(null));
        } else if ("groundingDerivativeCopyright".equals(fieldName)) {
            instance.setGroundingDerivativeCopyright(jsonParser.getValueAsString(null));
        } else if ("groundingDerivativePrice".equals(fieldName)) {
            instance.setGroundingDerivativePrice(jsonParser.getIntValue());
        } else if ("groundingDerivativeType".equals(fieldName)) {
            instance.setGroundingDerivativeType(jsonParser.getValueAsString(null));
        } else if ("groundingOriginal".equals(fieldName)) {
            instance.setGroundingOriginal(jsonParser.getValueAsString(null));
        } else if ("groundingOriginalPrice".equals(fieldName)) {
            instance.setGroundingOriginalPrice(jsonParser.getIntValue());
        } else if ("groundingOriginalPriceY".equals(fieldName)) {
            instance.setGroundingOriginalPriceY(jsonParser.getValueAsString(null));
        } else if ("groundingPrint".equals(fieldName)) {
            instance.setGroundingPrint(jsonParser.getValueAsString(null));
        } else if ("groundingPrintSize".equals(fieldName)) {
            instance.setGroundingPrintSize(jsonParser.getIntValue());
        } else if ("groundingState".equals(fieldName)) {
            instance.setGroundingState(jsonParser.getValueAsString(null));
        } else if ("id".equals(fieldName)) {
            instance.setId(jsonParser.getIntValue());
        } else if ("isFavorite".equals(fieldName)) {
            // The is-prefixed flags are read as strings, not booleans, so a JSON true arrives as
            // "true" and the setter receives text.
            instance.setIsFavorite(jsonParser.getValueAsString(null));
        } else if ("isFavoriteCur".equals(fieldName)) {
            instance.setIsFavoriteCur(jsonParser.getValueAsString(null));
        } else if ("isFavoritePic".equals(fieldName)) {
            instance.setIsFavoritePic(jsonParser.getValueAsString(null));
        } else if ("isFollow".equals(fieldName)) {
            instance.setIsFollow(jsonParser.getValueAsString(null));
        } else if ("isPraise".equals(fieldName)) {
            instance.setIsPraise(jsonParser.getValueAsString(null));
        } else if ("memberId".equals(fieldName)) {
            instance.setMemberId(jsonParser.getValueAsString(null));
        } else if ("memberNickname".equals(fieldName)) {
            instance.setMemberNickname(jsonParser.getValueAsString(null));
        } else if ("memberPortrait".equals(fieldName)) {
            instance.setMemberPortrait(jsonParser.getValueAsString(null));
        } else if ("memberSex".equals(fieldName)) {
            instance.setMemberSex(jsonParser.getValueAsString(null));
        } else if ("mountPrice".equals(fieldName)) {
            instance.setMountPrice(jsonParser.getIntValue());
        } else if ("mountPriceY".equals(fieldName)) {
            instance.setMountPriceY(jsonParser.getValueAsString(null));
        } else if ("roc".equals(fieldName)) {
            instance.setRoc(jsonParser.getValueAsString(null));
        } else if ("serviceNote1".equals(fieldName)) {
            // Only an actual array produces a list. A lone string, a number or a JSON null under
            // this key sets the field to null, and an empty array [] sets an empty list rather
            // than null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                // Reads element tokens until the matching END_ARRAY, which leaves the parser where
                // parse's skipChildren expects it.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // getText returns each element's textual form unchanged, so an array [1, "a"]
                    // is stored as the two strings "1" and "a".
                    String temp2 = jsonParser.getText();
                    String value1 = (temp2);
                    collection1.add(value1);
                }
                instance.setServiceNote1(collection1);
            } else {
                instance.setServiceNote1(null);
            }
        } else if ("serviceNote2".equals(fieldName)) {
            // Same array rules as serviceNote1; each of the four note keys builds its own new
            // ArrayList, so the notes never share a list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    String temp2 = jsonParser.getText();
                    String value1 = (temp2);
                    collection1.add(value1);
                }
                instance.setServiceNote2(collection1);
            } else {
                instance.setServiceNote2(null);
            }
        } else if ("serviceNote3".equals(fieldName)) {
            // Same array rules as serviceNote1, kept as a separate branch so only the serviceNote3
            // setter receives this list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    String temp2 = jsonParser.getText();
                    String value1 = (temp2);
                    collection1.add(value1);
                }
                instance.setServiceNote3(collection1);
            } else {
                instance.setServiceNote3(null);
            }
        } else if ("serviceNote4".equals(fieldName)) {
            // Same array rules as serviceNote1, stored through the serviceNote4 setter.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    String temp2 = jsonParser.getText();
                    String value1 = (temp2);
                    collection1.add(value1);
                }
                instance.setServiceNote4(collection1);
            } else {
                instance.setServiceNote4(null);
            }
        } else if ("startTime".equals(fieldName)) {
            instance.setStartTime(jsonParser.getValueAsString(null));
        } else if ("worksAdmires".equals(fieldName)) {
            instance.setWorksAdmires(jsonParser.getIntValue());
        } else if ("worksCollections".equals(fieldName)) {
            instance.setWorksCollections(jsonParser.getIntValue());
        } else if ("worksColorLabel".equals(fieldName)) {
            instance.setWorksColorLabel(jsonParser.getValueAsString(null));
        } else if ("worksComments".equals(fieldName)) {
            instance.setWorksComments(jsonParser.getIntValue());
        } else if ("worksImgs".equals(fieldName)) {
            instance.setWorksImgs(jsonParser.getValueAsString(null));
        } else if ("worksInspiration".equals(fieldName)) {
            instance.setWorksInspiration(jsonParser.getValueAsString(null));
        } else if ("worksLength".equals(fieldName)) {
            instance.setWorksLength(jsonParser.getIntValue());
        } else if ("worksMaterialQuality".equals(fieldName)) {
            instance.setWorksMaterialQuality(jsonParser.getValueAsString(null));
        } else if ("worksMount".equals(fieldName)) {
            instance.setWorksMount(jsonParser.getValueAsString(null));
        } else if ("worksName".equals(fieldName)) {
            instance.setWorksName(jsonParser.getValueAsString(null));
        } else if ("worksNum".equals(fieldName)) {
            // worksNum and worksNumber are separate keys: worksNum is taken as text, while
            // worksNumber must be numeric and goes through getIntValue.
            instance.setWorksNum(jsonParser.getValueAsString(null));
        } else if ("worksNumber".equals(fieldName)) {
            instance.setWorksNumber(jsonParser.getIntValue());
        } else if ("worksOtherLabel".equals(fieldName)) {
            instance.setWorksOtherLabel(jsonParser.getValueAsString(null));
        } else if ("worksPic".equals(fieldName)) {
            instance.setWorksPic(jsonParser.getValueAsString(null));
        } else if ("worksSize".equals(fieldName)) {
            instance.setWorksSize(jsonParser.getIntValue());
        } else if ("worksState".equals(fieldName)) {
            instance.setWorksState(jsonParser.getValueAsString(null));
        } else if ("worksTheme".equals(fieldName)) {
            instance.setWorksTheme(jsonParser.getValueAsString(null));
        } else if ("worksThumb".equals(fieldName)) {
            instance.setWorksThumb(jsonParser.getValueAsString(null));
        } else if ("worksType".equals(fieldName)) {
            instance.setWorksType(jsonParser.getValueAsString(null));
        } else if ("worksViews".equals(fieldName)) {
            instance.setWorksViews(jsonParser.getIntValue());
        } else if ("worksVoice".equals(fieldName)) {
            instance.setWorksVoice(jsonParser.getValueAsString(null));
        } else if ("worksWidth".equals(fieldName)) {
            // Last branch of the chain; any key not listed above, including ones differing only in
            // case, falls through silently.
            instance.setWorksWidth(jsonParser.getIntValue());
        }
    }
    @Override
    public void serialize(ProductionInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // An int field equal to 0 is left out, so an object whose artistId is 0 and one where it
        // was never set give the same JSON, and parsing that output never calls setArtistId.
        if (object.getArtistId() != 0) {
            jsonGenerator.writeNumberField("artistId", object.getArtistId());
        }
        // Null strings are omitted instead of being written as JSON null; an empty string is still
        // written.
        if (object.getArtistSchool() != null) {
            jsonGenerator.writeStringField("artistSchool", object.getArtistSchool());
        }
        if (object.getCopyRight() != null) {
            jsonGenerator.writeFieldName("copyRight");
            copyRightMapper.serialize(object.getCopyRight(), jsonGenerator, true);
        }
        if (object.getCopyrightId() != 0) {
            jsonGenerator.writeNumberField("copyrightId", object.getCopyrightId());
        }
        if (object.getCopyrightNumber() != null) {
            jsonGenerator.writeStringField("copyrightNumber", object.getCopyrightNumber());
        }
        if (object.getCreateDate() != null) {
            jsonGenerator.writeStringField("createDate", object.getCreateDate());
        }
        if (object.getFreight() != 0) {
            jsonGenerator.writeNumberField("freight", object.getFreight());
        }
        if (object.getFreightY() != null) {
            jsonGenerator.writeStringField("freightY", object.getFreightY());
        }
        if (object.getGroundingArea() != null) {
            jsonGenerator.writeStringField("groundingArea", object.getGroundingArea());
        }
        if (object.getGroundingCopyright() != null) {
            jsonGenerator.writeStringField("groundingCopyright", object.getGroundingCopyright());
        }
        if (object.getGroundingDerivative() != null) {
            jsonGenerator.writeStringField("groundingDerivative", object.getGroundingDerivative());
        }
        if (object.getGroundingDerivativeCopyright() != null) {
            jsonGenerator.writeStringField("groundingDerivativeCopyright", object.getGroundingDerivativeCopyright());
        }
        // Like every int below, groundingDerivativePrice is dropped when 0, so a zero price is
        // absent from the output.
        if (object.getGroundingDerivativePrice() != 0) {
            jsonGenerator.writeNumberField("groundingDerivativePrice", object.getGroundingDerivativePrice());
        }
        if (object.getGroundingDerivativeType() != null) {
            jsonGenerator.writeStringField("groundingDerivativeType", object.getGroundingDerivativeType());
        }
        if (object.getGroundingOriginal() != null) {
            jsonGenerator.writeStringField("groundingOriginal", object.getGroundingOriginal());
        }
        if (object.getGroundingOriginalPrice() != 0) {
            jsonGenerator.writeNumberField("groundingOriginalPrice", object.getGroundingOriginalPrice());
        }
        if (object.getGroundingOriginalPriceY() != null) {
            jsonGenerator.writeStringField("groundingOriginalPriceY", object.getGroundingOriginalPriceY());
        }
        if (object.getGroundingPrint() != null) {
            jsonGenerator.writeStringField("groundingPrint", object.getGroundingPrint());
        }
        if (object.getGroundingPrintSize() != 0) {
            jsonGenerator.writeNumberField("groundingPrintSize", object.getGroundingPrintSize());
        }
        if (object.getGroundingState() != null) {
            jsonGenerator.writeStringField("groundingState", object.getGroundingState());
        }
        // A zero id is omitted just like any other zero int.
        if (object.getId() != 0) {
            jsonGenerator.writeNumberField("id", object.getId());
        }
        if (object.getIsFavorite() != null) {
            jsonGenerator.writeStringField("isFavorite", object.getIsFavorite());
        }
        if (object.getIsFavoriteCur() != null) {
            jsonGenerator.writeStringField("isFavoriteCur", object.getIsFavoriteCur());
        }
        if (object.getIsFavoritePic() != null) {
            jsonGenerator.writeStringField("isFavoritePic", object.getIsFavoritePic());
        }
        if (object.getIsFollow() != null) {
            jsonGenerator.writeStringField("isFollow", object.getIsFollow());
        }
        if (object.getIsPraise() != null) {
            jsonGenerator.writeStringField("isPraise", object.getIsPraise());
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
        if (object.getMemberSex() != null) {
            jsonGenerator.writeStringField("memberSex", object.getMemberSex());
        }
        if (object.getMountPrice() != 0) {
            jsonGenerator.writeNumberField("mountPrice", object.getMountPrice());
        }
        if (object.getMountPriceY() != null) {
            jsonGenerator.writeStringField("mountPriceY", object.getMountPriceY());
        }
        if (object.getRoc() != null) {
            jsonGenerator.writeStringField("roc", object.getRoc());
        }
        // A null list writes no key at all, while an empty list writes "serviceNote1":[], which
        // parses back as an empty list rather than null.
        List<String> lissserviceNote1 = object.getServiceNote1();
        if (lissserviceNote1 != null) {
            jsonGenerator.writeFieldName("serviceNote1");
            jsonGenerator.writeStartArray();
            for (String serviceNote1Item : lissserviceNote1) {
                // Null entries are skipped, so a list of "a", null and "b" is written as ["a","b"]
                // and reads back with two elements instead of three.
                if (serviceNote1Item != null) {
                    jsonGenerator.writeString((serviceNote1Item));
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Same list rules as serviceNote1: a null list is omitted and null entries are dropped.
        List<String> lissserviceNote2 = object.getServiceNote2();
        if (lissserviceNote2 != null) {
            jsonGenerator.writeFieldName("serviceNote2");
            jsonGenerator.writeStartArray();
            for (String serviceNote2Item : lissserviceNote2) {
                if (serviceNote2Item != null) {
                    jsonGenerator.writeString((serviceNote2Item));
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Same list rules as serviceNote1, applied to serviceNote3.
        List<String> lissserviceNote3 = object.getServiceNote3();
        if (lissserviceNote3 != null) {
            jsonGenerator.writeFieldName("serviceNote3");
            jsonGenerator.writeStartArray();
            for (String serviceNote3Item : lissserviceNote3) {
                if (serviceNote3Item != null) {
                    jsonGenerator.writeString((serviceNote3Item));
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Same list rules as serviceNote1, applied to serviceNote4.
        List<String> lissserviceNote4 = object.getServiceNote4();
        if (lissserviceNote4 != null) {
            jsonGenerator.writeFieldName("serviceNote4");
            jsonGenerator.writeStartArray();
            for (String serviceNote4Item : lissserviceNote4) {
                if (serviceNote4Item != null) {
                    jsonGenerator.writeString((serviceNote4Item));
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Keys are written in alphabetical order to match the parse chain; parse finds fields by
        // name, so input order does not matter when reading.
        if (object.getStartTime() != null) {
            jsonGenerator.writeStringField("startTime", object.getStartTime());
        }
        // Counters such as worksAdmires follow the zero rule: a count of 0 is omitted and is never
        // set on read.
        if (object.getWorksAdmires() != 0) {
            jsonGenerator.writeNumberField("worksAdmires", object.getWorksAdmires());
        }
        if (object.getWorksCollections() != 0) {
            jsonGenerator.writeNumberField("worksCollections", object.getWorksCollections());
        }
        if (object.getWorksColorLabel() != null) {
            jsonGenerator.writeStringField("worksColorLabel", object.getWorksColorLabel());
        }
        if (object.getWorksComments() != 0) {
            jsonGenerator.writeNumberField("worksComments", object.getWorksComments());
        }
        if (object.getWorksImgs() != null) {
            jsonGenerator.writeStringField("worksImgs", object.getWorksImgs());
        }
        if (object.getWorksInspiration() != null) {
            jsonGenerator.writeStringField("worksInspiration", object.getWorksInspiration());
        }
        if (object.getWorksLength() != 0) {
            jsonGenerator.writeNumberField("worksLength", object.getWorksLength());
        }
        if (object.getWorksMaterialQuality() != null) {
            jsonGenerator.writeStringField("worksMaterialQuality", object.getWorksMaterialQuality());
        }
        if (object.getWorksMount() != null) {
            jsonGenerator.writeStringField("worksMount", object.getWorksMount());
        }
        if (object.getWorksName() != null) {
            jsonGenerator.writeStringField("worksName", object.getWorksName());
        }
        if (object.getWorksNum() != null) {
            jsonGenerator.writeStringField("worksNum", object.getWorksNum());
        }
        // worksNumber is written as a JSON number while worksNum, above, is written as a string.
        if (object.getWorksNumber() != 0) {
            jsonGenerator.writeNumberField("worksNumber", object.getWorksNumber());
        }
        if (object.getWorksOtherLabel() != null) {
            jsonGenerator.writeStringField("worksOtherLabel", object.getWorksOtherLabel());
        }
        if (object.getWorksPic() != null) {
            jsonGenerator.writeStringField("worksPic", object.getWorksPic());
        }
        if (object.getWorksSize() != 0) {
            jsonGenerator.writeNumberField("worksSize", object.getWorksSize());
        }
        if (object.getWorksState() != null) {
            jsonGenerator.writeStringField("worksState", object.getWorksState());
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
        if (object.getWorksViews() != 0) {
            jsonGenerator.writeNumberField("worksViews", object.getWorksViews());
        }
        if (object.getWorksVoice() != null) {
            jsonGenerator.writeStringField("worksVoice", object.getWorksVoice());
        }
        // worksWidth is the last key written, matching the last branch of parseField.
        if (object.getWorksWidth() != 0) {
            jsonGenerator.writeNumberField("worksWidth", object.getWorksWidth());
        }
        // Closes the object only when this call opened it, keeping the braces balanced when the
        // caller supplied the enclosing object.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
