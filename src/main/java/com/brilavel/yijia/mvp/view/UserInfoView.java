/*
 * Request view for the user call whose default onSuccess caches the returned user, so implementers
 * only have to write bindUser.
 */
package com.brilavel.yijia.mvp.view;

import com.brilavel.yijia.model.UserInfo;
import com.brilavel.yijia.model.response.UserData;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.MyJson;
import com.brilavel.yijia.utils.Preferences;
import com.brilavel.yijia.utils.UserKeeper;

import java.io.IOException;

public interface UserInfoView extends IRequestView<UserData, String> {
    //请求成功并缓存用户信息后回调
    void bindUser(UserInfo user);

    /**
     * Order matters: the preference and UserKeeper are updated before bindUser is called. A null
     * response skips everything, including bindUser.
     */
    default void onSuccess(UserData data, String v){
        if (data!=null ){
            try {
                String value = MyJson.getInstance().writeValueAsString(data.getData());
                //存到 sp 缓存
                Preferences.getInstance().putString("user_info",value);
                //存到 UserKeeper
                UserKeeper.setUserInfo(data.getData());
            } catch (IOException e) {
                // If serialization fails, neither cache is updated, but bindUser still runs on the
                // next line.
                e.printStackTrace();
            }
            bindUser(data.getData());
        }
    }
}
