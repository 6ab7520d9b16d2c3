/*
 * Static form of UserInfoView's success handling: it serializes the returned user to JSON, stores
 * it under user_info and in UserKeeper, then passes it to bindUser.
 */
package com.brilavel.yijia.mvp.view;

import com.brilavel.yijia.model.response.UserData;
import com.brilavel.yijia.utils.MyJson;
import com.brilavel.yijia.utils.Preferences;
import com.brilavel.yijia.utils.UserKeeper;

import java.io.IOException;

public abstract class UserInfoView$$CC {
    public static void onSuccess(UserInfoView view, UserData data, String v) {
        if (data!=null ){
            try {
                String value = MyJson.getInstance().writeValueAsString(data.getData());
                Preferences.getInstance().putString("user_info",value);
                UserKeeper.setUserInfo(data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            view.bindUser(data.getData());
        }
    }
}
