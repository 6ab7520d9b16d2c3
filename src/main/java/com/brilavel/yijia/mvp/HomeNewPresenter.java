/*
 * Requests one page of home latest works. perform packs the page number and size into a JSON body
 * and hands the Retrofit call to the inherited exec. The view is typed on HomeNewsData.
 */
package com.brilavel.yijia.mvp;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.HomeNewsData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页-最新作品-更多
 */
public class HomeNewPresenter extends BaseRequestPresenter<HomeNewsData, String> {
    public HomeNewPresenter(IRequestView<HomeNewsData, String> iRequestView) {
        super(iRequestView);
    }

    /**
     * Both values go out as JSON numbers, so perform(1, 10) sends pageNum 1 and pageSize 10.
     */
    public void perform(int pageNum, int pageSize) {
        Map<String, Integer> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        exec(RetrofitService.getService().getHomeNews(
                RequestBodyHelper.getIntRequestBody(params)), "");
    }
}
