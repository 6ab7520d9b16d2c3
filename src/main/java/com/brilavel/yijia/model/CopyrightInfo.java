package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CopyrightInfo {

    /**
     * The two ids are ints, so a JSON object missing either key leaves it at Java's default of 0
     * rather than null.
     */
    @JsonField
    int id ; // 录入id
    @JsonField
    int worksId ; // 作品id（设计师id）
    /**
     * Both picture fields carry possibly several images in one String each, so whatever fills or
     * reads them decides how the images are joined and split.
     */
    @JsonField
    String copyrightPic ; // 上传的作品图片，可以多张
    @JsonField
    String copyrightImgs ; // 上传其他证书图片，可以多张
    /**
     * Every String field starts as null and stays null if its key is absent from the JSON, so
     * readers should not assume an empty string.
     */
    @JsonField
    String copyrightNumber ; // 版权证号
    @JsonField
    String copyrightRealName ; // 真实姓名(用户填写)
    @JsonField
    String copyrightCard ; // 身份证号
    @JsonField
    String worksName; // 作品名称
    @JsonField
    String worksRemarks; // 作品简介
    @JsonField
    String worksType; // 作品类型
    @JsonField
    String worksTheme; // 作品主题
    @JsonField
    String copyrightCer; // 证书

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWorksId() {
        return worksId;
    }

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }

    public String getCopyrightPic() {
        return copyrightPic;
    }

    public void setCopyrightPic(String copyrightPic) {
        this.copyrightPic = copyrightPic;
    }

    public String getCopyrightImgs() {
        return copyrightImgs;
    }

    public void setCopyrightImgs(String copyrightImgs) {
        this.copyrightImgs = copyrightImgs;
    }

    public String getCopyrightNumber() {
        return copyrightNumber;
    }

    public void setCopyrightNumber(String copyrightNumber) {
        this.copyrightNumber = copyrightNumber;
    }

    public String getCopyrightRealName() {
        return copyrightRealName;
    }

    public void setCopyrightRealName(String copyrightRealName) {
        this.copyrightRealName = copyrightRealName;
    }

    public String getCopyrightCard() {
        return copyrightCard;
    }

    public void setCopyrightCard(String copyrightCard) {
        this.copyrightCard = copyrightCard;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getWorksRemarks() {
        return worksRemarks;
    }

    public void setWorksRemarks(String worksRemarks) {
        this.worksRemarks = worksRemarks;
    }

    public String getWorksType() {
        return worksType;
    }

    public void setWorksType(String worksType) {
        this.worksType = worksType;
    }

    public String getWorksTheme() {
        return worksTheme;
    }

    public void setWorksTheme(String worksTheme) {
        this.worksTheme = worksTheme;
    }

    public String getCopyrightCer() {
        return copyrightCer;
    }

    public void setCopyrightCer(String copyrightCer) {
        this.copyrightCer = copyrightCer;
    }

    /**
     * Ints print bare and Strings print in single quotes, so an unset field shows as 'null'; for
     * example id 3 and a null worksName give "id=3" and "worksName='null'".
     */
    @Override
    public String toString() {
        return "CopyrightInfo{" +
                "id=" + id +
                ", worksId=" + worksId +
                ", copyrightPic='" + copyrightPic + '\'' +
                ", copyrightImgs='" + copyrightImgs + '\'' +
                ", copyrightNumber='" + copyrightNumber + '\'' +
                ", copyrightRealName='" + copyrightRealName + '\'' +
                ", copyrightCard='" + copyrightCard + '\'' +
                ", worksName='" + worksName + '\'' +
                ", worksRemarks='" + worksRemarks + '\'' +
                ", worksType='" + worksType + '\'' +
                ", worksTheme='" + worksTheme + '\'' +
                ", copyrightCer='" + copyrightCer + '\'' +
                '}';
    }
}
