/*
 * Requests one page of home hot works. perform packs the page number and size into a JSON body and
 * hands the Retrofit call to the inherited exec. The view is typed on HomeHotData.
 */
package com.brilavel.yijia.mvp;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.HomeHotData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页-热门作品-更多
 */
public class HomeHotPresenter extends BaseRequestPresenter<HomeHotData, String> {
    public HomeHotPresenter(IRequestView<HomeHotData, String> iRequestView) {
        super(iRequestView);
    }

    /**
     * Both values go out as JSON numbers, so perform(2, 20) sends pageNum 2 and pageSize 20.
     */
    public void perform(int pageNum, int pageSize) {
        Map<String, Integer> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        exec(RetrofitService.getService().getHomeHot(
                RequestBodyHelper.getIntRequestBody(params)), "");
    }
}
