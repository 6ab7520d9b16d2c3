/*
 * Sends QQ login and webpage-share requests through one Tencent instance created with the global
 * context. Results go straight to the caller's IUiListener. Instances are created only through the
 * package-private constructor, which OpenHelper uses.
 */
package com.brilavel.share_lib;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.brilavel.common_lib.app.AppContext;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * @description QQ 登录、分享。结果直接回到调用方的 IUiListener
 * (QQ 的 Activity 结果要经 Tencent.onActivityResultData 转回)
 */
public class QQOpen {

    /** QQShare 的参数名 */
    private static final String KEY_TYPE = "req_type";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUMMARY = "summary";
    private static final String KEY_TARGET_URL = "targetUrl";
    private static final String KEY_IMAGE_URL = "imageUrl";
    /** QQShare.SHARE_TO_QQ_TYPE_DEFAULT: 图文网页 */
    private static final int TYPE_DEFAULT = 1;

    private final Tencent tencent;

    QQOpen(String appId) {
        tencent = Tencent.createInstance(appId, AppContext.getContext());
    }

    /**
     * QQ 登录，成功时 listener.onComplete 收到带 openid、access_token 的 JSONObject
     */
    public void login(Activity activity, IUiListener listener) {
        // The scope "all" is requested for login.
        tencent.login(activity, "all", listener);
    }

    /**
     * 分享网页到 QQ 好友
     *
     * @param listener 可以为 null
     */
    public void shareWeb(Activity activity, String url, String title, String summary, String imageUrl,
                         IUiListener listener) {
        Bundle params = new Bundle();
        // Bundle keys and the share type are the QQShare parameter names and the default share
        // type.
        params.putInt(KEY_TYPE, TYPE_DEFAULT);
        params.putString(KEY_TITLE, title);
        params.putString(KEY_SUMMARY, summary);
        params.putString(KEY_TARGET_URL, url);
        // The image key is left out entirely when no image URL is given.
        if (!TextUtils.isEmpty(imageUrl)) {
            params.putString(KEY_IMAGE_URL, imageUrl);
        }
        tencent.shareToQQ(activity, params, listener);
    }
}
