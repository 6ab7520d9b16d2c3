/*
 * Lets a ViewGroup subclass build itself from a layout resource: an implementation supplies only
 * getLayoutRes and, if needed, initView, and calls init from its constructors.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 组合控件：在构造方法中调用init(context, this)，
 * 把getLayoutRes()的布局加入自身、绑定视图，再调用initView
 */
public interface ICustomView {

    /**
     * 控件的布局
     */
    int getLayoutRes();

    default void init(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(getLayoutRes(), group, true);
        // With attachToRoot true, inflate returns the group itself, so the @BindView ids are
        // looked up across the whole group.
        ButterKnife.bind(this, view);
        initView(view);
    }

    default void initView(View view) {
    }
}
