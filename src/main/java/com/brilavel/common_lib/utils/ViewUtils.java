/*
 * Converts dp to pixels, reads screen and status-bar sizes, and sets view margins. Every size
 * comes from the application context held by AppContext.
 */
package com.brilavel.common_lib.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.brilavel.common_lib.app.AppContext;

/**
 * @description 界面尺寸辅助类
 */
public class ViewUtils {

    /**
     * @description dp 转换成 px
     */
    public static int dp2Px(float dp) {
        float density = getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel. Example: 10dp
        // at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * @description 屏幕宽度(px)
     */
    public static int getScreenWidthPixels() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * @description 屏幕高度(px)
     */
    public static int getScreenHeightPixels() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * @description 状态栏高度(px)，取系统的 status_bar_height
     */
    public static int getStatusHeight() {
        Resources resources = AppContext.getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension is absent, so the height falls back to
        // 0.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * @description 设置控件的外边距(px)
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // The new margins take effect only once the view is laid out again.
            view.requestLayout();
        }
    }

    private static DisplayMetrics getDisplayMetrics() {
        return AppContext.getContext().getResources().getDisplayMetrics();
    }
}
