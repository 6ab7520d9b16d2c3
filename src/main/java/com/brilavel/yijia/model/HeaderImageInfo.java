/*
 * Holds one header banner entry as parsed from JSON by LoganSquare: title, picture, sort position,
 * type, URL, and optional artist and work references. The generated mapper builds it through the
 * empty constructor and sets only the keys that are present, so missing ints read 0 and missing
 * strings read null. The accessors do no checks.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class HeaderImageInfo {
    @JsonField
    int id;
    @JsonField
    String broadcastTitle;
    @JsonField
    String broadcastPic;
    /**
     * broadcastSort is an int, so entries lacking it all read 0 and tie under any ordering by this
     * field.
     */
    @JsonField
    int broadcastSort;
    @JsonField
    String broadcastType;
    @JsonField
    String broadcastUrl;
    /**
     * artistId and worksId are strings independent of broadcastUrl. This class does not check
     * which of them is filled for a given broadcastType.
     */
    @JsonField
    String artistId;
    @JsonField
    String worksId;


    /**
     * Required by the generated mapper, which instantiates with no arguments.
     */
    public HeaderImageInfo() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBroadcastTitle() {
        return broadcastTitle;
    }

    public void setBroadcastTitle(String broadcastTitle) {
        this.broadcastTitle = broadcastTitle;
    }

    public String getBroadcastPic() {
        return broadcastPic;
    }

    public void setBroadcastPic(String broadcastPic) {
        this.broadcastPic = broadcastPic;
    }

    public int getBroadcastSort() {
        return broadcastSort;
    }

    public void setBroadcastSort(int broadcastSort) {
        this.broadcastSort = broadcastSort;
    }

    public String getBroadcastType() {
        return broadcastType;
    }

    public void setBroadcastType(String broadcastType) {
        this.broadcastType = broadcastType;
    }

    public String getBroadcastUrl() {
        return broadcastUrl;
    }

    public void setBroadcastUrl(String broadcastUrl) {
        this.broadcastUrl = broadcastUrl;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getWorksId() {
        return worksId;
    }

    public void setWorksId(String worksId) {
        this.worksId = worksId;
    }

    @Override
    public String toString() {
        return "HeaderImageInfo{" +
                "id=" + id +
                ", broadcastTitle='" + broadcastTitle + '\'' +
                ", broadcastPic='" + broadcastPic + '\'' +
                ", broadcastSort=" + broadcastSort +
                ", broadcastType='" + broadcastType + '\'' +
                ", broadcastUrl='" + broadcastUrl + '\'' +
                ", artistId='" + artistId + '\'' +
                ", worksId='" + worksId + '\'' +
                '}';
    }
}
