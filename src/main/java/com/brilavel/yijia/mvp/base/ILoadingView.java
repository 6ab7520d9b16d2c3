/*
 * Single callback that receives a boolean shown flag whenever a loading state changes.
 */
package com.brilavel.yijia.mvp.base;

public interface ILoadingView {
    void onLoadingStateChange(boolean bShown);
}
