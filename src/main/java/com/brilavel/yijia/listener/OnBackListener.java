package com.brilavel.yijia.listener;

/**
 * Lets a screen decide whether it consumes the back key itself.
 */
public interface OnBackListener {
    /**
     * 是否拦截返回键 /true 拦截 false不拦截
     */
    boolean isInterceptBack();
}
