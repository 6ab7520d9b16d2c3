/*
 * Holds one gallery work record as LoganSquare parses it from JSON: owner nickname and portrait,
 * size, labels, a price held as text, and the grounding and range details. The annotation
 * processor's generated mapper creates an instance through the no-argument constructor and fills
 * each annotated field whose key appears in the JSON. Fields whose key is missing keep Java
 * defaults, so ints read 0 and strings and range read null. Accessors only read or replace a
 * field, with no checks or conversions, and no field depends on another.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GallerySearchInfo {
    /**
     * Numeric key. A value of 0 can mean a real zero or that the JSON had no id key, since nothing
     * here tells the two apart.
     */
    @JsonField
    int id;
    @JsonField
    String artistId;
    @JsonField
    String memberId;
    @JsonField
    String worksPic;
    @JsonField
    String worksName;
    /**
     * Dimensions arrive as plain ints with no unit handling here. A missing key leaves 0, so any
     * ratio such as length divided by width needs a zero check first.
     */
    @JsonField
    int worksLength;
    @JsonField
    int worksWidth;
    @JsonField
    String worksTheme;
    @JsonField
    String worksType;
    @JsonField
    String worksColorLabel;
    @JsonField
    String worksOtherLabel;
    /**
     * Kept as the JSON string rather than a number, so sorting or arithmetic on it needs parsing
     * by the caller.
     */
    @JsonField
    String worksViews;
    @JsonField
    String memberPortrait;
    @JsonField
    String memberNickname;
    /**
     * The price is stored exactly as received, with no currency or decimal handling in this class.
     */
    @JsonField
    String groundingOriginalPrice;

    /**
     * worksThumb and worksPic are independent strings, and neither is derived from the other.
     */
    @JsonField
    String worksThumb;

    public String getWorksThumb() {
        return worksThumb;
    }

    public void setWorksThumb(String worksThumb) {
        this.worksThumb = worksThumb;
    }

    /**
     * The grounding accessors return the raw strings and do not interpret their values.
     */
    public String getGroundingOriginal() {
        return groundingOriginal;
    }

    public void setGroundingOriginal(String groundingOriginal) {
        this.groundingOriginal = groundingOriginal;
    }

    public String getGroundingPrint() {
        return groundingPrint;
    }

    public void setGroundingPrint(String groundingPrint) {
        this.groundingPrint = groundingPrint;
    }

    public String getGroundingDerivative() {
        return groundingDerivative;
    }

    public void setGroundingDerivative(String groundingDerivative) {
        this.groundingDerivative = groundingDerivative;
    }

    public String getGroundingCopyright() {
        return groundingCopyright;
    }

    public void setGroundingCopyright(String groundingCopyright) {
        this.groundingCopyright = groundingCopyright;
    }

    public int getCopyrightId() {
        return copyrightId;
    }

    public void setCopyrightId(int copyrightId) {
        this.copyrightId = copyrightId;
    }

    /**
     * Returns the nested object as parsed, which is null when the JSON omitted it, so callers must
     * check before reading its members.
     */
    public RangeInfo getRange() {
        return range;
    }

    public void setRange(RangeInfo range) {
        this.range = range;
    }

    /**
     * 商业划分
     */
    @JsonField
    RangeInfo range;

    /**
     * 当前作品支持的免版税下载权益类型
     */
    @JsonField
    String groundingOriginal;

    /**
     * The remaining grounding strings are stored raw and are not related to groundingOriginalPrice
     * by any code here.
     */
    @JsonField
    String groundingPrint;

    @JsonField
    String groundingDerivative;

    @JsonField
    String groundingCopyright;

    @JsonField
    int copyrightId;

    /**
     * LoganSquare's generated mapper instantiates through this constructor, so removing it while
     * keeping only argument constructors breaks parsing.
     */
    public GallerySearchInfo() {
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

    public String getWorksTheme() {
        return worksTheme;
    }

    public void setWorksTheme(String worksTheme) {
        this.worksTheme = worksTheme;
    }

    public String getWorksType() {
        return worksType;
    }

    public void setWorksType(String worksType) {
        this.worksType = worksType;
    }

    public String getWorksColorLabel() {
        return worksColorLabel;
    }

    public void setWorksColorLabel(String worksColorLabel) {
        this.worksColorLabel = worksColorLabel;
    }

    public String getWorksOtherLabel() {
        return worksOtherLabel;
    }

    public void setWorksOtherLabel(String worksOtherLabel) {
        this.worksOtherLabel = worksOtherLabel;
    }

    public String getWorksViews() {
        return worksViews;
    }

    public void setWorksViews(String worksViews) {
        this.worksViews = worksViews;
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

    public String getGroundingOriginalPrice() {
        return groundingOriginalPrice;
    }

    public void setGroundingOriginalPrice(String groundingOriginalPrice) {
        this.groundingOriginalPrice = groundingOriginalPrice;
    }

    @Override
    public String toString() {
        return "GallerySearchInfo{" +
                "id=" + id +
                ", artistId='" + artistId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", worksPic='" + worksPic + '\'' +
                ", worksName='" + worksName + '\'' +
                ", worksLength=" + worksLength +
                ", worksWidth=" + worksWidth +
                ", worksTheme='" + worksTheme + '\'' +
                ", worksType='" + worksType + '\'' +
                ", worksColorLabel='" + worksColorLabel + '\'' +
                ", worksOtherLabel='" + worksOtherLabel + '\'' +
                ", worksViews='" + worksViews + '\'' +
                ", memberPortrait='" + memberPortrait + '\'' +
                ", memberNickname='" + memberNickname + '\'' +
                ", groundingOriginalPrice='" + groundingOriginalPrice + '\'' +
                '}';
    }
}
