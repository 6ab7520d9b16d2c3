/*
 * Plain model of one artist honor record, mapped to and from JSON by LoganSquare through its
 * @JsonObject and @JsonField annotations. Each getter and setter reads or stores its field
 * unchanged, with no null or range checks. toString prints every field except localShowTag.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ArtistHonorInfo {
    /**
     * 主键id
     */
    @JsonField
    int id;
    /**
     * Links the record to an artist by int id; an instance whose field is never set keeps Java's
     * default of 0.
     */
    @JsonField
    int artistId;
    @JsonField
    String extendPic;
    /**
     * The year is held as a String, so no number parsing or range check happens here.
     */
    @JsonField
    String extendYear;
    @JsonField
    String extendType;
    @JsonField
    String extendTitle;
    @JsonField
    String extendArea;
    @JsonField
    String remarks;
    /**
     * 本地展示标记
     */
    @JsonField
    boolean localShowTag;

    public int getId() {
        return id;
    }

    /**
     * Like every setter in this class, it stores the value as given and validates nothing.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getArtistId() {
        return artistId;
    }

    public void setArtistId(int artistId) {
        this.artistId = artistId;
    }

    public String getExtendPic() {
        return extendPic;
    }

    public void setExtendPic(String extendPic) {
        this.extendPic = extendPic;
    }

    public String getExtendYear() {
        return extendYear;
    }

    public void setExtendYear(String extendYear) {
        this.extendYear = extendYear;
    }

    public String getExtendType() {
        return extendType;
    }

    public void setExtendType(String extendType) {
        this.extendType = extendType;
    }

    public String getExtendTitle() {
        return extendTitle;
    }

    public void setExtendTitle(String extendTitle) {
        this.extendTitle = extendTitle;
    }

    public String getExtendArea() {
        return extendArea;
    }

    public void setExtendArea(String extendArea) {
        this.extendArea = extendArea;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * This flag is annotated for JSON like the other fields but is left out of toString, so
     * printed copies of this object never show it.
     */
    public boolean isLocalShowTag() {
        return localShowTag;
    }

    public void setLocalShowTag(boolean localShowTag) {
        this.localShowTag = localShowTag;
    }

    @Override
    public String toString() {
        // Builds a one-line dump in declaration order, with String fields inside single quotes; a
        // null String prints as the word null, for example extendPic='null'.
        return "ArtistHonorInfo{" +
                "id=" + id +
                ", artistId=" + artistId +
                ", extendPic='" + extendPic + '\'' +
                ", extendYear='" + extendYear + '\'' +
                ", extendType='" + extendType + '\'' +
                ", extendTitle='" + extendTitle + '\'' +
                ", extendArea='" + extendArea + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
