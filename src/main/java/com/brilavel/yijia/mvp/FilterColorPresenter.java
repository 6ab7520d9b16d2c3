/*
 * Fetches the colour options for gallery filtering. perform posts a fixed tagsType of "color" as a
 * string request body, and BaseRequestPresenter hands the GalleryColorData result to the view.
 */
package com.brilavel.yijia.mvp;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.GalleryColorData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取颜色筛选项
 */
public class FilterColorPresenter extends BaseRequestPresenter<GalleryColorData, String> {

    public FilterColorPresenter(IRequestView<GalleryColorData, String> requestView) {
        super(requestView);
    }

    public void perform() {
        Map<String, String> map = new HashMap<>();
        // This fixed value is the only parameter, so the request carries no token.
        map.put("tagsType", "color");

        exec(RetrofitService.getService()
                .getFilterColor(RequestBodyHelper.getStringRequestBody(map)), "");
    }
}
