/*
 * Shows Android toasts through one shared Toast instance that each call reuses, so a new message
 * replaces the one on screen instead of queuing. Overloads without a Context take it from
 * AppContext, and the resource-id overloads resolve the string first. All paths end in
 * toast(Context, CharSequence, int). The debug variants do nothing.
 */
package com.brilavel.common_lib.utils;

import android.content.Context;
import android.widget.Toast;

import com.brilavel.common_lib.app.AppContext;

/**
 * @description Toast管理类
 */
public class Toaster {

    /**
     * Created lazily on the first call with that call's Context, then kept for the life of the
     * process.
     */
    private static Toast mToast;

    public static void toastShort(int resId) {
        // Needs AppContext to be set, or getContext returns null and the call throws.
        toast(AppContext.getContext(), AppContext.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * @param msg 显示信息
     * @description 短暂显示提示
     */
    public static void toastShort(String msg) {
        toast(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * debug 时的toast，当前不显示任何内容
     *
     * @param msg
     */
    public static void toastDebug(String msg) {
    }

    public static void toastDebugLong(String msg) {
    }



    public static void toastShort(Context context, int resId) {
        toast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void toastShort(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toastLong(Context context, int resId) {
        toast(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    public static void toastLong(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    public static void toast(Context context, int resId, int duration) {
        toast(context, context.getString(resId), duration);
    }

    public static void toast(Context context, CharSequence charSequence, int duration) {
        if (mToast == null) {
            // Only the first caller's Context builds the Toast; Contexts passed later are used
            // only to resolve strings.
            mToast = Toast.makeText(context, charSequence, duration);
        }
        // Text and duration are set every time because the Toast may have been created by an
        // earlier call with other values.
        mToast.setText(charSequence);
        mToast.setDuration(duration);
        mToast.show();
    }

    public static void toast(Context context, String format, Object[] params, int duration) {
        // String.format uses the default locale, for example "%d files" with {3} gives "3 files".
        toast(context, String.format(format, params), duration);
    }
}
