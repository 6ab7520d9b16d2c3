/*
 * Holds one item of a JSON feed as a plain data bean. LoganSquare reads the @JsonObject and
 * @JsonField annotations to build a parser and serializer that fill and read the fields, while app
 * code uses the getters and setters. The range field nests a RangeInfo object, and toString gives
 * a one-line text form for logs. Nothing is computed or checked here; each value is stored as
 * received.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class HomeHotInfo {

    /**
     * Package-private fields can be set directly by the mapper generated in this package. A key
     * absent from the JSON leaves the Java default, 0 for ints and null for strings.
     */
    @JsonField
    int id;

    @JsonField
    String artistId;

    @JsonField
    String memberId;

    @JsonField
    String memberPortrait;

    @JsonField
    String memberNickname;

    @JsonField
    String worksPic;

    @JsonField
    String worksName;

    /**
     * worksViews and groundingOriginalPrice are kept as strings, so any number formatting or
     * arithmetic falls to the caller.
     */
    @JsonField
    String worksViews;

    @JsonField
    String groundingOriginalPrice;

    /**
     * An absent worksLength or worksWidth stays 0, so a caller cannot tell a missing size from a
     * real zero.
     */
    @JsonField
    int worksLength;

    @JsonField
    int worksWidth;

    /**
     * Parsed as a nested RangeInfo object; it stays null when the key is missing, so callers of
     * getRange must allow for null.
     */
    @JsonField
    RangeInfo range;

    public String getWorksThumb() {
        return worksThumb;
    }

    public void setWorksThumb(String worksThumb) {
        this.worksThumb = worksThumb;
    }

    /**
     * Mapped like the other fields even though it sits below its accessors; field order in the
     * class has no effect on the JSON.
     */
    @JsonField
    String worksThumb;


    public RangeInfo getRange() {
        return range;
    }

    public void setRange(RangeInfo range) {
        this.range = range;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberPortrait() {
        return memberPortrait;
    }

    public void setMemberPortrait(String memberPortrait) {
        this.memberPortrait = memberPortrait;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public String getWorksPic() {
        return worksPic;
    }

    public void setWorksPic(String worksPic) {
        this.worksPic = worksPic;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getWorksViews() {
        return worksViews;
    }

    public void setWorksViews(String worksViews) {
        this.worksViews = worksViews;
    }

    public String getGroundingOriginalPrice() {
        return groundingOriginalPrice;
    }

    public void setGroundingOriginalPrice(String groundingOriginalPrice) {
        this.groundingOriginalPrice = groundingOriginalPrice;
    }



    public int getWorksLength() {
        return worksLength;
    }

    public void setWorksLength(int worksLength) {
        this.worksLength = worksLength;
    }

    public int getWorksWidth() {
        return worksWidth;
    }

    public void setWorksWidth(int worksWidth) {
        this.worksWidth = worksWidth;
    }

    /**
     * The text leaves out range and worksThumb, so those two values never appear in logs built
     * from it.
     */
    @Override
    public String toString() {
        return "HomeHotInfo{" +
                "id=" + id +
                ", artistId='" + artistId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", memberPortrait='" + memberPortrait + '\'' +
                ", memberNickname='" + memberNickname + '\'' +
                ", worksPic='" + worksPic + '\'' +
                ", worksName='" + worksName + '\'' +
                ", worksViews='" + worksViews + '\'' +
                ", groundingOriginalPrice='" + groundingOriginalPrice + '\'' +
                ", worksLength=" + worksLength +
                ", worksWidth=" + worksWidth +
                '}';
    }
}
