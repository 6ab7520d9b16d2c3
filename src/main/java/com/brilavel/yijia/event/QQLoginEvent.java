/*
 * Carries the openId and token from a successful QQ authorization, so a receiver can complete the
 * login.
 */
package com.brilavel.yijia.event;

/**
 * QQ 授权成功
 */
public class QQLoginEvent {
    private String openId;
    private String token;

    public QQLoginEvent(String openId, String token) {
        this.openId = openId;
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }
}
