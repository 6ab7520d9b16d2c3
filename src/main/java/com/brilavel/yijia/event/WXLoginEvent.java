/*
 * Carries the WeChat authorization code to whichever code exchanges it for an access token.
 */
package com.brilavel.yijia.event;

/**
 * 微信授权成功，code 用来换取 access_token
 */
public class WXLoginEvent {
    private String code;

    public WXLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
