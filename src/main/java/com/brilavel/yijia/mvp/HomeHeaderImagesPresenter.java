/*
 * Fetches the header images for the home page's works section: perform takes no input, sends
 * RequestBodyHelper's no-parameter body, and passes the call to the inherited exec with an empty
 * second argument.
 */
package com.brilavel.yijia.mvp;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.HomeHeaderImagesData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;

/**
 * 首页-作品-头部图片
 */
public class HomeHeaderImagesPresenter extends BaseRequestPresenter<HomeHeaderImagesData, String> {
    public HomeHeaderImagesPresenter(IRequestView<HomeHeaderImagesData, String> iRequestView) {
        super(iRequestView);
    }

    public void perform(){
        exec(RetrofitService.getService().getHomeHeaderImages(
                RequestBodyHelper.getNullRequestBody()), "");
    }
}
