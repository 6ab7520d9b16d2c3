/*
 * Holds one member's profile: identity (id, nickname, portrait URL, artistId) plus several
 * activity counters. LoganSquare fills it from JSON through the annotated package-private fields,
 * and callers use the plain getters and setters. getMemberNickname is the only accessor with
 * logic; it turns a missing nickname into an empty string. toString prints only id, nickname,
 * portrait and worksSize, so the counters never show in logs.
 */
package com.brilavel.yijia.model;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UserInfo {
    /**
     * Each int counter keeps the Java default 0 when its key is absent from the JSON, so 0 can
     * mean either a real zero or no data.
     */
    @JsonField
    int exts;
    @JsonField
    int memberFollows;
    @JsonField
    int praises;
    @JsonField
    int comments;
    @JsonField
    int favorites;
    @JsonField
    int shares;
    @JsonField
    int artistFollows;

    @JsonField
    int id;
    /**
     * Can stay null after parsing; read it through getMemberNickname rather than the field.
     */
    @JsonField
    String memberNickname;
    @JsonField
    String memberPortrait;


    @JsonField
    int worksSize;

    @JsonField
    int csize;

    @JsonField
    int artistId;

    public int getExts() {
        return exts;
    }

    public void setExts(int exts) {
        this.exts = exts;
    }

    public int getMemberFollows() {
        return memberFollows;
    }

    public void setMemberFollows(int memberFollows) {
        this.memberFollows = memberFollows;
    }

    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public int getArtistFollows() {
        return artistFollows;
    }

    public void setArtistFollows(int artistFollows) {
        this.artistFollows = artistFollows;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemberNickname() {
        // TextUtils.isEmpty is true for both null and "", so callers always get a non-null string:
        // a null nickname comes back as "".
        return TextUtils.isEmpty(memberNickname)?"":memberNickname;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public String getMemberPortrait() {
        // Returned as stored, so this may be null when the JSON lacks the key.
        return memberPortrait;
    }

    public void setMemberPortrait(String memberPortrait) {
        this.memberPortrait = memberPortrait;
    }

    public int getWorksSize() {
        return worksSize;
    }

    public void setWorksSize(int worksSize) {
        this.worksSize = worksSize;
    }

    public int getCsize() {
        return csize;
    }

    public void setCsize(int csize) {
        this.csize = csize;
    }

    public int getArtistId() {
        return artistId;
    }

    public void setArtistId(int artistId) {
        this.artistId = artistId;
    }

    @Override
    public String toString() {
        // Uses the raw fields, so a null nickname prints as null here even though the getter would
        // return "". The int id is wrapped in quotes.
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", memberNickname='" + memberNickname + '\'' +
                ", memberPortrait='" + memberPortrait + '\'' +
                ", worksSize=" + worksSize +
                '}';
    }
}
