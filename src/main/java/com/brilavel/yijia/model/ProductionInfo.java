/*
 * Holds one artwork record built by LoganSquare from JSON. The generated mapper fills each
 * @JsonField field from the key of the same name, and callers then read or change values through
 * the getters and setters. Apart from getWorksInspiration, which substitutes placeholder text for
 * an empty description, every accessor passes its value through unchanged, and no setter touches
 * any other field. groundingSell is the one field kept outside JSON; only its setter changes it.
 * The class is Serializable, so a whole record can travel through Java serialization, and toString
 * prints a subset of the fields.
 */
package com.brilavel.yijia.model;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/*
 * 作品信息
* */

@JsonObject
public class ProductionInfo implements Serializable{

    /**
     * Record id as an int. Like every int field here, it stays 0 when the JSON lacks the key, so a
     * missing value cannot be told apart from an explicit 0.
     */
    @JsonField
    int id;
    /**
     * artistId is an int while memberId further down is a String. Nothing in this class relates or
     * converts the two.
     */
    @JsonField
    int artistId;   //艺术家id
    @JsonField
    String memberPortrait;      //用户头像
    @JsonField
    String memberNickname;    //用户昵称
    /**
     * The image group is held as one String, not a list. This class never splits or parses it, so
     * any separator format is left to whoever reads it.
     */
    @JsonField
    String worksImgs;         //作品图组

    @JsonField
    String artistSchool;
    /**
     * Numeric works number. worksNum further down carries a String under its own JSON key with the
     * same description, and this class never copies one into the other.
     */
    @JsonField
    int worksNumber; //作品编号

    @JsonField
    String worksTheme;  //作品主题
    @JsonField
    String worksType;   //作品类型
    @JsonField
    String worksName;   //作品名称
    @JsonField
    int worksLength;    //作品长度
    @JsonField
    int worksWidth;     //作品宽度
    @JsonField
    String worksPic;    //作品图片路径
    /**
     * Stored exactly as parsed. Only the getter swaps in placeholder text, so direct field access
     * and toString still see null or an empty string.
     */
    @JsonField
    String worksInspiration;    //作品灵感
    @JsonField
    int worksSize;      //作品规格
    @JsonField
    String worksMount;  //作品装裱
    @JsonField
    String worksMaterialQuality;    //作品材质
    @JsonField
    String worksColorLabel;     //作品颜色标签
    @JsonField
    String worksOtherLabel;     //作品其他标签
    @JsonField
    String worksVoice;          //作品语音
    /**
     * startTime and createDate stay raw strings. No date parsing or format check happens in this
     * class.
     */
    @JsonField
    String startTime;           //上架时间
    @JsonField
    String worksState;          //作品状态
    @JsonField
    int groundingOriginalPrice; //原稿售价
    /**
     * Set to "1" at construction. The mapper writes only the keys it finds, so a JSON object
     * without groundingOriginal keeps this default. The same holds for groundingDerivative,
     * groundingPrint and groundingCopyright, which are also initialised to "1".
     */
    @JsonField
    String groundingOriginal = "1";    //原稿可售
    @JsonField
    int groundingPrintSize; //印刷规格
    @JsonField
    String groundingDerivative = "1";    //衍生品可售
    @JsonField
    String groundingDerivativeType; //衍生品分类
    @JsonField
    int groundingDerivativePrice;   //衍生品售价
    @JsonField
    String groundingDerivativeCopyright;    //衍生品版权
    @JsonField
    String groundingPrint = "1"; //版画可售
    @JsonField
    String groundingCopyright = "1"; //版权可售
    @JsonField
    String groundingArea;   //作品属地
    @JsonField
    int copyrightId;
    @JsonField
    CopyrightInfo copyRight;        //版权信息

    @JsonField
    String roc; //作者身份识别
    @JsonField
    String createDate;
    @JsonField
    String groundingState;

    /**
     * Likes, views, comments and collections are plain ints copied from the JSON. The setters
     * replace them outright, and nothing here increments or bounds them.
     */
    @JsonField
    int worksAdmires;       //作品赞数
    @JsonField
    int worksViews;         //浏览量
    @JsonField
    int worksComments;      //评论数量
    @JsonField
    int worksCollections;   //收藏数量

    @JsonField
    String memberId;    //上传会员id

    @JsonField
    String memberSex;   //上传会员性别

    /**
     * isPraise, isFollow and the isFavorite strings stay Strings. No accessor turns them into
     * booleans, so the text has to be compared wherever it is read.
     */
    @JsonField
    String isPraise;    //是否赞过作品

    @JsonField
    String worksNum;    //作品编号

    @JsonField
    String isFollow;    //是否关注

    /**
     * Null when the key is absent. The getter and setter hand the same List reference in and out
     * without copying, so a change made through a returned list shows up in this record. The same
     * holds for all four serviceNote lists.
     */
    @JsonField
    List<String> serviceNote1; //服务说明1

    @JsonField
    List<String> serviceNote2; //服务说明2

    @JsonField
    List<String> serviceNote3; //服务说明3

    @JsonField
    List<String> serviceNote4; //服务说明4

    @JsonField
    String isFavoritePic; //是否赞过作品

    @JsonField
    String isFavoriteCur; //是否赞过版权

    @JsonField
    String isFavorite;
    @JsonField
    String copyrightNumber; //版权编号

    /**
     * Price text received alongside the int groundingOriginalPrice. This class does no conversion
     * between the two forms, and the same holds for mountPriceY with mountPrice and freightY with
     * freight, so each pair can drift apart if only one side is set.
     */
    @JsonField
    String groundingOriginalPriceY; //原稿售价(元整）
    @JsonField
    String mountPriceY; //装裱配置价格(元整）
    @JsonField
    String freightY;//运费(元整）
    @JsonField
    int mountPrice; //装裱配置价格

    @JsonField
    int freight;//运费

    public int getMountPrice() {
        return mountPrice;
    }

    public void setMountPrice(int mountPrice) {
        this.mountPrice = mountPrice;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public String getGroundingOriginalPriceY() {
        return groundingOriginalPriceY;
    }

    public void setGroundingOriginalPriceY(String groundingOriginalPriceY) {
        this.groundingOriginalPriceY = groundingOriginalPriceY;
    }

    public String getMountPriceY() {
        return mountPriceY;
    }

    public void setMountPriceY(String mountPriceY) {
        this.mountPriceY = mountPriceY;
    }

    public String getFreightY() {
        return freightY;
    }

    public void setFreightY(String freightY) {
        this.freightY = freightY;
    }

    public String getCopyrightNumber() {
        return copyrightNumber;
    }

    public void setCopyrightNumber(String copyrightNumber) {
        this.copyrightNumber = copyrightNumber;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getIsFavoriteCur() {
        return isFavoriteCur;
    }

    public void setIsFavoriteCur(String isFavoriteCur) {
        this.isFavoriteCur = isFavoriteCur;
    }

    public String getIsFavoritePic() {
        return isFavoritePic;
    }

    public void setIsFavoritePic(String isFavoritePic) {
        this.isFavoritePic = isFavoritePic;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public List<String> getServiceNote1() {
        return serviceNote1;
    }

    public void setServiceNote1(List<String> serviceNote1) {
        this.serviceNote1 = serviceNote1;
    }

    public List<String> getServiceNote2() {
        return serviceNote2;
    }

    public void setServiceNote2(List<String> serviceNote2) {
        this.serviceNote2 = serviceNote2;
    }

    public List<String> getServiceNote3() {
        return serviceNote3;
    }

    public void setServiceNote3(List<String> serviceNote3) {
        this.serviceNote3 = serviceNote3;
    }

    public List<String> getServiceNote4() {
        return serviceNote4;
    }

    public void setServiceNote4(List<String> serviceNote4) {
        this.serviceNote4 = serviceNote4;
    }

    public String getWorksNum() {
        return worksNum;
    }

    public void setWorksNum(String worksNum) {
        this.worksNum = worksNum;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getGroundingState() {
        return groundingState;
    }

    public void setGroundingState(String groundingState) {
        this.groundingState = groundingState;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public int getWorksAdmires() {
        return worksAdmires;
    }

    public void setWorksAdmires(int worksAdmires) {
        this.worksAdmires = worksAdmires;
    }

    public int getWorksCollections() {
        return worksCollections;
    }

    public void setWorksCollections(int worksCollections) {
        this.worksCollections = worksCollections;
    }

    public int getWorksComments() {
        return worksComments;
    }

    public void setWorksComments(int worksComments) {
        this.worksComments = worksComments;
    }

    public int getWorksViews() {
        return worksViews;
    }

    public void setWorksViews(int worksViews) {
        this.worksViews = worksViews;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getWorksPic() {
        return worksPic;
    }

    public void setWorksPic(String worksPic) {
        this.worksPic = worksPic;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either returns the placeholder
     * "暂无描述". For example, a parsed value of "" yields the placeholder, while a single space is
     * not empty and is returned as is.
     */
    public String getWorksInspiration() {
        return TextUtils.isEmpty(worksInspiration) ? "暂无描述" : worksInspiration;
    }

    public void setWorksInspiration(String worksInspiration) {
        this.worksInspiration = worksInspiration;
    }

    public int getWorksSize() {
        return worksSize;
    }

    public void setWorksSize(int worksSize) {
        this.worksSize = worksSize;
    }

    public String getWorksMount() {
        return worksMount;
    }

    public void setWorksMount(String worksMount) {
        this.worksMount = worksMount;
    }

    public String getWorksMaterialQuality() {
        return worksMaterialQuality;
    }

    public void setWorksMaterialQuality(String worksMaterialQuality) {
        this.worksMaterialQuality = worksMaterialQuality;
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

    public String getWorksVoice() {
        return worksVoice;
    }

    public void setWorksVoice(String worksVoice) {
        this.worksVoice = worksVoice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getWorksState() {
        return worksState;
    }

    public void setWorksState(String worksState) {
        this.worksState = worksState;
    }

    public int getGroundingOriginalPrice() {
        return groundingOriginalPrice;
    }

    public void setGroundingOriginalPrice(int groundingOriginalPrice) {
        this.groundingOriginalPrice = groundingOriginalPrice;
    }

    public String getGroundingOriginal() {
        return groundingOriginal;
    }

    public void setGroundingOriginal(String groundingOriginal) {
        this.groundingOriginal = groundingOriginal;
    }

    public int getGroundingPrintSize() {
        return groundingPrintSize;
    }

    public void setGroundingPrintSize(int groundingPrintSize) {
        this.groundingPrintSize = groundingPrintSize;
    }

    public String getGroundingDerivative() {
        return groundingDerivative;
    }

    public void setGroundingDerivative(String groundingDerivative) {
        this.groundingDerivative = groundingDerivative;
    }

    public String getGroundingDerivativeType() {
        return groundingDerivativeType;
    }

    public void setGroundingDerivativeType(String groundingDerivativeType) {
        this.groundingDerivativeType = groundingDerivativeType;
    }

    public int getGroundingDerivativePrice() {
        return groundingDerivativePrice;
    }

    public void setGroundingDerivativePrice(int groundingDerivativePrice) {
        this.groundingDerivativePrice = groundingDerivativePrice;
    }

    public String getGroundingDerivativeCopyright() {
        return groundingDerivativeCopyright;
    }

    public void setGroundingDerivativeCopyright(String groundingDerivativeCopyright) {
        this.groundingDerivativeCopyright = groundingDerivativeCopyright;
    }

    public String getGroundingCopyright() {
        return groundingCopyright;
    }

    public void setGroundingCopyright(String groundingCopyright) {
        this.groundingCopyright = groundingCopyright;
    }

    public String getGroundingArea() {
        return groundingArea;
    }

    public void setGroundingArea(String groundingArea) {
        this.groundingArea = groundingArea;
    }

    public int getArtistId() {
        return artistId;
    }

    public void setArtistId(int artistId) {
        this.artistId = artistId;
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

    public String getWorksImgs() {
        return worksImgs;
    }

    public void setWorksImgs(String worksImgs) {
        this.worksImgs = worksImgs;
    }

    public String getArtistSchool() {
        return artistSchool;
    }

    public void setArtistSchool(String artistSchool) {
        this.artistSchool = artistSchool;
    }

    public int getWorksNumber() {
        return worksNumber;
    }

    public void setWorksNumber(int worksNumber) {
        this.worksNumber = worksNumber;
    }

    public int getCopyrightId() {
        return copyrightId;
    }

    public void setCopyrightId(int copyrightId) {
        this.copyrightId = copyrightId;
    }

    public CopyrightInfo getCopyRight() {
        return copyRight;
    }

    public void setCopyRight(CopyrightInfo copyRight) {
        this.copyRight = copyRight;
    }

    /**
     * Reads the flag that JSON never fills. On a freshly parsed record it is false until
     * setGroundingSell runs.
     */
    public boolean isGroundingSell() {
        return groundingSell;
    }

    public void setGroundingSell(boolean groundingSell) {
        this.groundingSell = groundingSell;
    }

    public String getRoc() {
        return roc;
    }

    public void setRoc(String roc) {
        this.roc = roc;
    }

    public String getGroundingPrint() {
        return groundingPrint;
    }

    public void setGroundingPrint(String groundingPrint) {
        this.groundingPrint = groundingPrint;
    }

    public String getWorksThumb() {
        return worksThumb;
    }

    public void setWorksThumb(String worksThumb) {
        this.worksThumb = worksThumb;
    }

    /**
     * Declared after the accessors but mapped like the other fields, because the mapper works from
     * the annotation, not from declaration order.
     */
    @JsonField
    String worksThumb;   //作品缩略图
    /**
     * Not annotated, so JSON parsing and writing skip it. It is not transient, so Java
     * serialization still carries it.
     */
    boolean groundingSell;

    @Override
    public String toString() {
        return "ProductionInfo{" +
                "id=" + id +
                ", artistId=" + artistId +
                ", memberPortrait='" + memberPortrait + '\'' +
                ", memberNickname='" + memberNickname + '\'' +
                ", worksImgs='" + worksImgs + '\'' +
                ", artistSchool='" + artistSchool + '\'' +
                ", worksNumber=" + worksNumber +
                ", worksTheme='" + worksTheme + '\'' +
                ", worksType='" + worksType + '\'' +
                ", worksName='" + worksName + '\'' +
                ", worksLength=" + worksLength +
                ", worksWidth=" + worksWidth +
                ", worksPic='" + worksPic + '\'' +
                ", worksInspiration='" + worksInspiration + '\'' +
                ", worksSize=" + worksSize +
                ", worksMount='" + worksMount + '\'' +
                ", worksMaterialQuality='" + worksMaterialQuality + '\'' +
                ", worksColorLabel='" + worksColorLabel + '\'' +
                ", worksOtherLabel='" + worksOtherLabel + '\'' +
                ", worksVoice='" + worksVoice + '\'' +
                ", startTime='" + startTime + '\'' +
                ", worksState='" + worksState + '\'' +
                ", groundingOriginalPrice=" + groundingOriginalPrice +
                ", groundingOriginal='" + groundingOriginal + '\'' +
                ", groundingPrintSize=" + groundingPrintSize +
                ", groundingDerivative='" + groundingDerivative + '\'' +
                ", groundingDerivativeType='" + groundingDerivativeType + '\'' +
                ", groundingDerivativePrice=" + groundingDerivativePrice +
                ", groundingDerivativeCopyright='" + groundingDerivativeCopyright + '\'' +
                ", groundingCopyright='" + groundingCopyright + '\'' +
                ", groundingArea='" + groundingArea + '\'' +
                ", copyrightId=" + copyrightId +
                ", copyRight=" + copyRight +
                ", groundingSell=" + groundingSell +
                '}';
    }
}
