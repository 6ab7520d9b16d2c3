/*
 * Signals that login finished. The flag tells receivers whether to reload.
 */
package com.brilavel.yijia.event;

/**
 * 登录完成
 */
public class LoginFinishEvent {
    private boolean refresh;

    public LoginFinishEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
