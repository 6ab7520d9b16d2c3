/*
 * Plain artist model mapped to and from JSON by LoganSquare through its @JsonObject and @JsonField
 * annotations. Getters and setters read and store each field unchanged, without validation.
 * toString lists every field except memberSex and remarks.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 描述：艺术家
 */
@JsonObject
public class ArtistInfo {
    /**
     * 主键id
     */
    @JsonField
    int id;
    /**
     * The creation date is carried as a raw long; nothing here converts or formats it, and
     * toString prints the number as it is.
     */
    @JsonField
    long createDate;
    /**
     * Has the same long form as createDate, and no ordering between the two values is enforced.
     */
    @JsonField
    long updateDate;
    /**
     * memberId is a second int key, distinct from the primary id above; both default to 0 until
     * set.
     */
    @JsonField
    int memberId;
    @JsonField
    String artistRealName;
    @JsonField
    String artistCardType;
    /**
     * Sex is held as free text rather than an enum, so any string found in the JSON is kept.
     */
    @JsonField
    String memberSex;

    @JsonField
    String artistCard;
    @JsonField
    String artistSchool;
    @JsonField
    String artistMajor;
    @JsonField
    String remarks;

    /**
     * The remarks accessors come first, but like every other pair they only read or write the
     * field.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getArtistRealName() {
        return artistRealName;
    }

    public void setArtistRealName(String artistRealName) {
        this.artistRealName = artistRealName;
    }

    public String getArtistCardType() {
        return artistCardType;
    }

    public void setArtistCardType(String artistCardType) {
        this.artistCardType = artistCardType;
    }

    public String getArtistCard() {
        return artistCard;
    }

    public void setArtistCard(String artistCard) {
        this.artistCard = artistCard;
    }

    public String getArtistSchool() {
        return artistSchool;
    }

    public void setArtistSchool(String artistSchool) {
        this.artistSchool = artistSchool;
    }

    public String getArtistMajor() {
        return artistMajor;
    }

    public void setArtistMajor(String artistMajor) {
        this.artistMajor = artistMajor;
    }

    /**
     * The memberSex accessors sit last; memberSex and remarks are the only fields that toString
     * leaves out.
     */
    public String getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, minus memberSex and remarks; a fresh instance gives
        // id=0, createDate=0 and artistRealName='null'.
        return "ArtistInfo{" +
                "id=" + id +
                ", createDate=" + createDate +
                ", updateDate=" + updateDate +
                ", memberId=" + memberId +
                ", artistRealName='" + artistRealName + '\'' +
                ", artistCardType='" + artistCardType + '\'' +
                ", artistCard='" + artistCard + '\'' +
                ", artistSchool='" + artistSchool + '\'' +
                ", artistMajor='" + artistMajor + '\'' +
                '}';
    }
}
