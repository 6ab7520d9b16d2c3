/*
 * Fetches the home page's "you may like" works for one column: ParamsBuildHelper turns the column
 * number into parameters, they go out as a string request body, and the call goes to the inherited
 * exec with an empty second argument.
 */
package com.brilavel.yijia.mvp;

import com.brilavel.yijia.http.ParamsBuildHelper;
import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.HomeLikeData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;

/**
 * 首页-作品-你可能会喜欢
 */
public class HomeLikePresenter extends BaseRequestPresenter<HomeLikeData, String> {
    public HomeLikePresenter(IRequestView<HomeLikeData, String> iRequestView) {
        super(iRequestView);
    }

    public void perform(int column){
        exec(RetrofitService.getService().getHomeLike(
                RequestBodyHelper.getStringRequestBody(ParamsBuildHelper.getHomeLikeParams(column))), "");
    }
}
