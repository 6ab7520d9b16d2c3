/*
 * Fetches the logged-in user's artist profile. perform sends the token as a string request body
 * through the service and lets BaseRequestPresenter deliver the result to the view.
 */
package com.brilavel.yijia.mvp;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.ArtistData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.UserKeeper;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 获取艺术家信息
 */
public class ArtistPresenter extends BaseRequestPresenter<ArtistData, String> {

    public ArtistPresenter(IRequestView<ArtistData, String> requestView) {
        super(requestView);
    }

    public void perform() {
        // When no user is logged in, perform returns without calling exec, so no request is made.
        if (UserKeeper.isLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserKeeper.getToken());

            exec(RetrofitService.getService()
                    .getArtist(RequestBodyHelper.getStringRequestBody(map)), "");
        }
    }
}
