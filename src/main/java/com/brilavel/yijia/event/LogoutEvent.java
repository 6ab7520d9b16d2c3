/*
 * Signals that the user logged out. The flag tells receivers whether to reload.
 */
package com.brilavel.yijia.event;

/**
 * 退出登录
 */
public class LogoutEvent {
    private boolean refresh;

    public LogoutEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
