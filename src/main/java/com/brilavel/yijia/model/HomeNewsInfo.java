/*
 * One entry of the home page latest-news feed, mapped by LoganSquare: the work it concerns, its
 * images, a time string and a news type code. Every value, time and newsType included, stays
 * exactly as the server sent it. Nothing is parsed or validated here, and toString prints all six
 * fields for logging.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 首页最新动态
 */
@JsonObject
public class HomeNewsInfo {
    @JsonField
    int worksId; // 作品id
    @JsonField
    String worksName;
    /**
     * Kept as a single string even when it names several images, so splitting it is up to the
     * caller.
     */
    @JsonField
    String worksPic; // 作品图片，可以多张
    @JsonField
    String worksThumb; // 作品缩略图
    /**
     * Kept as text rather than a timestamp, so comparing two entries compares strings.
     */
    @JsonField
    String time; // 动态时间
    /**
     * A string code, so compare it with equals, not as a number.
     */
    @JsonField
    String newsType; // 动态类型，见 NewsUtils

    public int getWorksId() {
        return worksId;
    }

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getWorksPic() {
        return worksPic;
    }

    public void setWorksPic(String worksPic) {
        this.worksPic = worksPic;
    }

    public String getWorksThumb() {
        return worksThumb;
    }

    public void setWorksThumb(String worksThumb) {
        this.worksThumb = worksThumb;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    @Override
    public String toString() {
        return "HomeNewsInfo{worksId=" + worksId +
                ", worksName='" + worksName + '\'' +
                ", worksPic='" + worksPic + '\'' +
                ", worksThumb='" + worksThumb + '\'' +
                ", time='" + time + '\'' +
                ", newsType='" + newsType + '\'' +
                '}';
    }
}
