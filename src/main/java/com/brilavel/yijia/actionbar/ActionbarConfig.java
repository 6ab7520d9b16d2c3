/*
 * Settings for one action bar, filled in through chained Build setters. Any int id left unset
 * stays 0.
 */
package com.brilavel.yijia.actionbar;

import android.view.View;

/**
 * MyActionbarView的配置：返回图标、标题、右侧图标/文字、背景色及点击事件；
 * 资源id为0表示不显示
 */
public class ActionbarConfig {

    private int titleId;
    private String title;
    private int titleTextColorId;
    private int leftImageId;
    private int rightImageId;
    private int rightTextId;
    private int backgroundColor; // 颜色资源id
    private View.OnClickListener onLeftClickListener;
    private View.OnClickListener onRightClickListener;

    private ActionbarConfig() {
    }

    public int getTitleId() {
        return titleId;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleTextColorId() {
        return titleTextColorId;
    }

    public int getLeftImageId() {
        return leftImageId;
    }

    public int getRightImageId() {
        return rightImageId;
    }

    public int getRightTextId() {
        return rightTextId;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public View.OnClickListener getOnLeftClickListener() {
        return onLeftClickListener;
    }

    public View.OnClickListener getOnRightClickListener() {
        return onRightClickListener;
    }

    public static class Build {

        /**
         * The builder holds one config object from the start. build() returns that same instance,
         * so setters called afterwards still change a config that has already been handed out.
         */
        private final ActionbarConfig config = new ActionbarConfig();

        public Build setTitleId(int titleId) {
            config.titleId = titleId;
            return this;
        }

        public Build setTitle(String title) {
            config.title = title;
            return this;
        }

        public Build setTitleTextColorId(int titleTextColorId) {
            config.titleTextColorId = titleTextColorId;
            return this;
        }

        public Build setLeftImageId(int leftImageId) {
            config.leftImageId = leftImageId;
            return this;
        }

        public Build setRightImageId(int rightImageId) {
            config.rightImageId = rightImageId;
            return this;
        }

        public Build setRightTextId(int rightTextId) {
            config.rightTextId = rightTextId;
            return this;
        }

        public Build setBackgroundColor(int backgroundColor) {
            config.backgroundColor = backgroundColor;
            return this;
        }

        public Build setOnLeftClickListener(View.OnClickListener listener) {
            config.onLeftClickListener = listener;
            return this;
        }

        public Build setOnRightClickListener(View.OnClickListener listener) {
            config.onRightClickListener = listener;
            return this;
        }

        public ActionbarConfig build() {
            // Repeated calls return the same object rather than a copy.
            return config;
        }
    }
}
