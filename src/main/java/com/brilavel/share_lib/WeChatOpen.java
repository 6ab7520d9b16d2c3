/*
 * Builds WeChat login, webpage-share and payment requests and sends each through one IWXAPI
 * created and registered in the constructor. All three go through send, which only logs whether
 * sendReq accepted the request; results return through the WeChat callback activities. wxPay
 * parses the server's order response first and shows a toast instead of sending when the response
 * is rejected or malformed.
 */
package com.brilavel.share_lib;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.common_lib.utils.Toaster;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 微信登录、分享、支付的请求端。结果由微信回调 .wxapi.WXEntryActivity / WXPayEntryActivity，
 * 再经 EventBus (WXLoginEvent / OrderEvent) 交给页面
 */
public class WeChatOpen {

    private static final String TAG = "WeChatOpen";

    /** 分享缩略图边长(px)，微信要求缩略图小于 32K */
    private static final int THUMB_SIZE = 150;

    private final String appId;
    private final IWXAPI api;

    WeChatOpen(String appId) {
        this.appId = appId;
        api = WXAPIFactory.createWXAPI(AppContext.getContext(), appId, true);
        // Registration runs once per instance, and OpenHelper keeps a single instance.
        api.registerApp(appId);
    }

    /**
     * 微信授权登录，授权 code 由 WXEntryActivity 以 WXLoginEvent 发出
     */
    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "yijia_wx_login";
        send(req);
    }

    /**
     * 分享网页
     *
     * @param scene 0 会话，1 朋友圈 (SendMessageToWX.Req.WXSceneSession / WXSceneTimeline)
     */
    public void shareWeb(String url, String title, String desc, Bitmap thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Titles and descriptions are cut to WeChat's length limits; null values pass through
        // unchanged.
        msg.title = limit(title, WXMediaMessage.TITLE_LENGTH_LIMIT);
        msg.description = limit(desc, WXMediaMessage.DESCRIPTION_LENGTH_LIMIT);
        if (thumb != null) {
            // The thumbnail is scaled to exactly 150x150 px regardless of its aspect ratio.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            msg.setThumbImage(thumbBmp);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each share request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        send(req);
    }

    /**
     * 微信支付
     *
     * @param serverJson order/pay 的返回: {"code":1,"data":{"appid","partnerid","prepayid","package","noncestr",
     *                   "timestamp","sign"}} (data 也可以是这个对象的 json 文本)；支付结果由 WXPayEntryActivity 发出
     */
    public void wxPay(String serverJson) {
        try {
            JSONObject root = new JSONObject(serverJson);
            // Any code other than 1 shows the server's error text, or a generic message when none
            // is given, and sends nothing.
            if (root.optInt("code") != 1) {
                String error = root.optString("error");
                Toaster.toastShort(TextUtils.isEmpty(error) ? "服务器异常，请稍后再试" : error);
                return;
            }
            JSONObject data = root.optJSONObject("data");
            if (data == null) {
                // Handles data sent as a JSON string. If data is missing or unparseable, getString
                // or the parser throws, and the catch shows the generic toast.
                data = new JSONObject(root.getString("data"));
            }
            PayReq req = new PayReq();
            // Falls back to the configured app ID when the server omits appid.
            req.appId = TextUtils.isEmpty(data.optString("appid")) ? appId : data.optString("appid");
            req.partnerId = data.optString("partnerid");
            req.prepayId = data.optString("prepayid");
            req.packageValue = data.optString("package");
            req.nonceStr = data.optString("noncestr");
            req.timeStamp = data.optString("timestamp");
            req.sign = data.optString("sign");
            send(req);
        } catch (JSONException e) {
            e.printStackTrace();
            Toaster.toastShort("服务器异常，请稍后再试");
        }
    }

    private void send(com.tencent.mm.opensdk.modelbase.BaseReq req) {
        // The return value is only logged; callers receive no success flag.
        boolean sent = api.sendReq(req);
        Log.d(TAG, "sendReq " + req.getClass().getSimpleName() + " -> " + sent);
    }

    private static String limit(String text, int max) {
        if (text != null && text.length() > max) {
            // Example: limit("abcdef", 4) returns "abcd".
            return text.substring(0, max);
        }
        return text;
    }
}
