/*
 * Holds the single access point for the WeChat and QQ helpers, each built lazily from its app ID
 * constant. Both getters are synchronized, so every caller shares one WeChatOpen and one QQOpen
 * per process.
 */
package com.brilavel.share_lib;

/**
 * @description 第三方开放平台(微信、QQ)的入口: 登录、分享、微信支付
 */
public class OpenHelper {

    /** 微信开放平台 AppID */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /** QQ 互联 AppID */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static volatile OpenHelper instance;

    private WeChatOpen weChatOpen;
    private QQOpen qqOpen;

    private OpenHelper() {
    }

    public static OpenHelper getInstance() {
        if (instance == null) {
            synchronized (OpenHelper.class) {
                if (instance == null) {
                    instance = new OpenHelper();
                }
            }
        }
        return instance;
    }

    public synchronized WeChatOpen getWeChatOpen() {
        if (weChatOpen == null) {
            // The first call creates the API and registers the app ID; later calls reuse it.
            weChatOpen = new WeChatOpen(WX_APP_ID);
        }
        return weChatOpen;
    }

    public synchronized QQOpen getQQOpen() {
        if (qqOpen == null) {
            qqOpen = new QQOpen(QQ_APP_ID);
        }
        return qqOpen;
    }
}
