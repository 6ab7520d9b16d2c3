/*
 * Describes one person entry from a JSON feed as a data bean that LoganSquare fills and writes
 * through its annotations, with getters and setters for app code and a toString for logs. The
 * class only holds values and does no checking.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class HomePeopleInfo {

    /**
     * Keys match field names, and package-private fields let the generated mapper set them
     * directly; a missing key leaves 0 or null.
     */
    @JsonField
    int id;

    @JsonField
    String artistSchool;

    @JsonField
    String memberPortrait;

    @JsonField
    String memberNickname;

    @JsonField
    String memberSex;

    /**
     * A count read from the feed as an int; a missing key leaves 0.
     */
    @JsonField
    int worksSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArtistSchool() {
        return artistSchool;
    }

    public void setArtistSchool(String artistSchool) {
        this.artistSchool = artistSchool;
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

    public String getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public int getWorksSize() {
        return worksSize;
    }

    public void setWorksSize(int worksSize) {
        this.worksSize = worksSize;
    }

    /**
     * Every mapped field appears, with strings wrapped in single quotes, for example
     * memberSex='…', and a null string printed as null.
     */
    @Override
    public String toString() {
        return "HomePeopleInfo{" +
                "id=" + id +
                ", artistSchool='" + artistSchool + '\'' +
                ", memberPortrait='" + memberPortrait + '\'' +
                ", memberNickname='" + memberNickname + '\'' +
                ", memberSex='" + memberSex + '\'' +
                ", worksSize=" + worksSize +
                '}';
    }
}
