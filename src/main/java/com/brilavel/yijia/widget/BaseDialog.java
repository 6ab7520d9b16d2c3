/*
 * Dialog whose only addition is a constructor that takes a theme resource.
 */
package com.brilavel.yijia.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 使用指定主题的Dialog(加载框等)
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
