/*
 * Callback for when the back key is pressed while loading.
 */
package com.brilavel.yijia.listener;

/**
 * 描述：加载状态时点返回键事件
 */
public interface OnLoadingPressBackListener {
    void onLoadingBackPressed();
}
