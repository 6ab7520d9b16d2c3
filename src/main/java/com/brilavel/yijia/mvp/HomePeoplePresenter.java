/*
 * Fetches the artists shown in the home page's works section: perform sends a no-parameter request
 * body to the artist endpoint and hands the call to the inherited exec with an empty second
 * argument.
 */
package com.brilavel.yijia.mvp;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.HomePeopleData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;

/**
 * 首页-作品-作家
 */
public class HomePeoplePresenter extends BaseRequestPresenter<HomePeopleData, String>{
    public HomePeoplePresenter(IRequestView<HomePeopleData, String> iRequestView) {
        super(iRequestView);
    }

    public void perform(){
        exec(RetrofitService.getService().getHomeArtist(
                RequestBodyHelper.getNullRequestBody()), "");
    }
}
