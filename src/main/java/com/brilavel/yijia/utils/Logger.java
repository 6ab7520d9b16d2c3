/*
 * Sends error messages to Android's Log.e only while URLUtils.isRelease is false; a null message
 * is logged as the text "null".
 */
package com.brilavel.yijia.utils;

import android.util.Log;

import com.brilavel.yijia.api.URLUtils;

/**
 * 日志，正式环境不输出
 */
public class Logger {

    /**
     * Fixed once when the class loads, so a later change to URLUtils.isRelease does not turn
     * logging on or off.
     */
    public static final boolean DEBUG = !URLUtils.isRelease;

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
