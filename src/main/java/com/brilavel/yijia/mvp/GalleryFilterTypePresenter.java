/*
 * Fetches the gallery's theme and category options. perform calls filterType with the body from
 * RequestBodyHelper.getNullRequestBody, and BaseRequestPresenter hands the GalleryTypeData result
 * to the view.
 */
package com.brilavel.yijia.mvp;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.GalleryTypeData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 获取画廊主题和分类
 */
public class GalleryFilterTypePresenter extends BaseRequestPresenter<GalleryTypeData, String> {

    public GalleryFilterTypePresenter(IRequestView<GalleryTypeData, String> requestView) {
        super(requestView);
    }

    public void perform() {
        // No token or other parameter goes into the body, so the call needs no prior setup.
        exec(RetrofitService.getService().filterType(RequestBodyHelper.getNullRequestBody()), "");
    }

    private RequestBody getRequestBody() {
        String body = "{\"type\":\"app_works_theme\"}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        return requestBody;
    }
}
