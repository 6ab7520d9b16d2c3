/*
 * Asks the "my" page to reload when its flag is true.
 */
package com.brilavel.yijia.event;

/**
 * 刷新我的页面
 */
public class RefreshMyEvent {
    private boolean refresh;

    public RefreshMyEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
