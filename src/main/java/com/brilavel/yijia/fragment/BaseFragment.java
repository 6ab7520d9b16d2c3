/*
 * Base fragment. A subclass builds its root view in initView and loads data in initData. initData
 * is called from onActivityCreated, so it runs after the view exists. The host activity is kept in
 * a field for subclasses and for hiding the keyboard.
 */
package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment基类：子类在initView()中创建并返回根View，在initData()中加载数据
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach. It stays null before the fragment is attached.
     */
    public Activity activity; // 所在的Activity

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are ignored: initView must build and return the whole view
        // tree itself.
        return initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here rather than in onCreateView, so data loading can rely on the views from
        // initView.
        initData();
    }

    /**
     * 初始化View，返回根View
     */
    public abstract View initView();

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 隐藏软键盘
     */
    protected void hideKeyboard() {
        // Before attachment or after the view is destroyed there is no window token, so nothing is
        // done.
        if (activity == null || getView() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }
}
