/*
 * Base activity. It wraps the starting context with LocalManageUtil so the app's language setting
 * applies, and it offers a way to hide the soft keyboard.
 */
package com.brilavel.yijia.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.brilavel.yijia.utils.LocalManageUtil;

/**
 * Activity基类：应用内语言设置、软键盘处理
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before any resources are resolved, so every subclass reads strings through the
        // context returned by setLocal.
        super.attachBaseContext(LocalManageUtil.setLocal(newBase));
    }

    /**
     * 隐藏软键盘
     */
    public void hintKbTwo() {
        View view = getCurrentFocus();
        // When no view has focus, there is no window token to hide the keyboard from, so nothing
        // is done.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
