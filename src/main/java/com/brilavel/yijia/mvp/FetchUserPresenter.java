/*
 * Loads the current user's details by token. perform wraps the stored token in a string request
 * body and calls getUserInfo, and BaseRequestPresenter passes the UserData result to the view.
 */
package com.brilavel.yijia.mvp;

import android.text.TextUtils;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.UserData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.UserKeeper;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据token获取用户信息
 */
public class FetchUserPresenter extends BaseRequestPresenter<UserData, String> {

    public FetchUserPresenter(IRequestView<UserData, String> requestView) {
        super(requestView);
    }

    public void perform() {
        // Checks the stored token itself rather than a login flag, and with no token no request is
        // sent.
        if (!TextUtils.isEmpty(UserKeeper.getToken())) {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserKeeper.getToken());

            exec(RetrofitService.getService()
                    .getUserInfo(RequestBodyHelper.getStringRequestBody(map)), "");
        }
    }
}
