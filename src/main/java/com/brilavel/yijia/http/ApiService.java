/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the working client from this
 * interface at runtime. Most methods POST a caller-built RequestBody to a path relative to the
 * client's base URL, and Retrofit's RxJava adapter returns an Observable that sends the request
 * when subscribed. Each endpoint has its own response type, although most write operations share
 * SimpleData. WeChat access, file upload and download instead take a whole URL through @Url, so
 * those requests bypass the relative paths. The caller encodes every body, so content type and
 * field names come from the calling code.
 */
package com.brilavel.yijia.http;

import com.brilavel.yijia.model.CopyrightData;
import com.brilavel.yijia.model.response.ArtistData;
import com.brilavel.yijia.model.response.ArtistHonorData;
import com.brilavel.yijia.model.response.GalleryColorData;
import com.brilavel.yijia.model.response.GalleryDetailsData;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.model.response.GalleryTypeData;
import com.brilavel.yijia.model.response.HomeHeaderImagesData;
import com.brilavel.yijia.model.response.HomeHotData;
import com.brilavel.yijia.model.response.HomeLikeData;
import com.brilavel.yijia.model.response.HomeNewsData;
import com.brilavel.yijia.model.response.HomePeopleData;
import com.brilavel.yijia.model.response.LoginData;
import com.brilavel.yijia.model.response.ProductionManagerData;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.model.response.UploadImageData;
import com.brilavel.yijia.model.response.UserData;
import com.brilavel.yijia.model.response.WXLoginData;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 0.首页banner图片
     */
    @POST("home/broadcast")
    Observable<HomeHeaderImagesData> getHomeHeaderImages(@Body RequestBody body);

    /**
     * 0.首页艺术家
     */
    @POST("home/artist")
    Observable<HomePeopleData> getHomeArtist(@Body RequestBody body);

    /**
     * 0.首页规定热门
     */
    @POST("home/hot")
    Observable<HomeHotData> getHomeHot(@Body RequestBody body);

    /**
     * 0.首页最新作品
     */
    @POST("home/news")
    Observable<HomeNewsData> getHomeNews(@Body RequestBody body);


    /**
     * 0.首页猜你喜欢
     */
    @POST("home/like")
    Observable<HomeLikeData> getHomeLike(@Body RequestBody body);

    /**
     * 00.微信登录
     */
    @GET
    Observable<WXLoginData> getWXAccessinfo(@Url String string);

    /**
     * 00.登录
     */
    @POST("member/login")
    Observable<LoginData> login(@Body RequestBody body);

    /**
     * 00.发送验证码
     */
    @POST("member/sms")
    Observable<SimpleData> getCode(@Body RequestBody body);


    /**
     * 000.绑定手机号，完善资料
     */
    @POST("member/setMember")
    Observable<SimpleData> setMember(@Body RequestBody body);

    /**
     * 00.添加荣誉
     */
    @POST("member/extend")
    Observable<SimpleData> addHonor(@Body RequestBody body);

    /**
     * 00.搜索
     */
    @POST("gallery/search")
    Observable<GallerySearchData> searchProduction(@Body RequestBody body);


    /**
     * 获取所有作品筛选出来的板块
     */
    @POST("gallery/type")
    Observable<GalleryTypeData> filterType(@Body RequestBody body);


    /**
     * 获取所有作品筛选出来的颜色
     */
    @POST("gallery/color")
    Observable<GalleryColorData> getFilterColor(@Body RequestBody body);


    /**
     * item点击，获取作品详情
     */
    @POST("gallery/details")
    Observable<GalleryDetailsData> getProductionDetails(@Body RequestBody body);


    /**
     * 文件上传
     */
    @POST
    Observable<UploadImageData> uploadImage(@Url String string, @Body RequestBody mRequestBodyFiless);

    /**
     * 个人作品管理
     */
    @POST("gallery/search")
    Observable<ProductionManagerData> getMyProductions(@Body RequestBody body);

    /**
     * 作品提交方法
     */
    @POST("member/works")
    Observable<SimpleData> updateWorks(@Body RequestBody body);


    /**
     * 数字版权查询
     */
    @POST("member/getCopyright")
    Observable<CopyrightData> getCopyright(@Body RequestBody body);


    /**
     *单独数字版权登记
     */
    @POST("member/copyrightMember")
    Observable<SimpleData> aloneCopyrightRegister(@Body RequestBody body);

    /**
     * 数字版权登记
     */
    @POST("member/copyright")
    Observable<SimpleData> registerCopyright(@Body RequestBody body);

    /**
     * 用户个人信息
     */
    @POST("member/info")
    Observable<UserData> getUserInfo(@Body RequestBody body);

    /**
     * 艺术家详情
     */
    @POST("member/getArtist")
    Observable<ArtistData> getArtist(@Body RequestBody body);

    /**
     * 艺术家详情荣誉
     */
    @POST("artist/extend")
    Observable<ArtistHonorData> getArtistHonor(@Body RequestBody body);

    /**
     * 艺术家提交方法
     */
    @POST("member/author")
    Observable<SimpleData> verifyArtist(@Body RequestBody body);

    /**
     * 下载接口
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String string);
}
