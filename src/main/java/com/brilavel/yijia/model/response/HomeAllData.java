/*
 * Bundles the five home-page sections — header images, likes, hot items, news and people — into
 * one object. HomeAllData$$JsonObjectMapper reads and writes it through the setters and getters
 * below, using each field's name as its JSON key.
 */
package com.brilavel.yijia.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * it's a class to take all data from home pages
 */
@JsonObject
public class HomeAllData {

    /**
     * The field names are the JSON keys that the mapper matches, so renaming one changes the wire
     * format.
     */
    @JsonField
    HomeHeaderImagesData homeHeaderImagesData;
    @JsonField
    HomeLikeData homeLikeData;
    @JsonField
    HomeHotData homeHotData;
    @JsonField
    HomeNewsData homeNewsData;
    @JsonField
    HomePeopleData homePeopleData;

    /**
     * The mapper's parse creates instances through this no-argument constructor before filling
     * them through the setters.
     */
    public HomeAllData() {
    }

    /**
     * The parameter order is header, like, hot, news, people, which differs from the order the
     * mapper writes them in. The last argument, peopleData, goes into homePeopleData.
     */
    public HomeAllData(HomeHeaderImagesData homeHeaderImagesData, HomeLikeData homeLikeData, HomeHotData homeHotData, HomeNewsData homeNewsData, HomePeopleData peopleData) {
        this.homeHeaderImagesData = homeHeaderImagesData;
        this.homeLikeData = homeLikeData;
        this.homeHotData = homeHotData;
        this.homeNewsData = homeNewsData;
        this.homePeopleData = peopleData;
    }

    public HomeHeaderImagesData getHomeHeaderImagesData() {
        return homeHeaderImagesData;
    }

    public void setHomeHeaderImagesData(HomeHeaderImagesData homeHeaderImagesData) {
        this.homeHeaderImagesData = homeHeaderImagesData;
    }

    public HomeHotData getHomeHotData() {
        return homeHotData;
    }

    public void setHomeHotData(HomeHotData homeHotData) {
        this.homeHotData = homeHotData;
    }

    public HomePeopleData getHomePeopleData() {
        return homePeopleData;
    }

    public void setHomePeopleData(HomePeopleData homePeopleData) {
        this.homePeopleData = homePeopleData;
    }

    public HomeLikeData getHomeLikeData() {
        return homeLikeData;
    }

    public void setHomeLikeData(HomeLikeData homeLikeData) {
        this.homeLikeData = homeLikeData;
    }

    public HomeNewsData getHomeNewsData() {
        return homeNewsData;
    }

    public void setHomeNewsData(HomeNewsData homeNewsData) {
        this.homeNewsData = homeNewsData;
    }

    /**
     * Each section is printed through its own toString. A section that was never set prints as
     * "null".
     */
    @Override
    public String toString() {
        return "HomeAllData{" +
                "homeHeaderImagesData=" + homeHeaderImagesData +
                ", homeLikeData=" + homeLikeData +
                ", homeHotData=" + homeHotData +
                ", homeNewsData=" + homeNewsData +
                ", homePeopleData=" + homePeopleData +
                '}';
    }
}
