/*
 * Singleton that keeps the chosen language number in its own private preferences file, through
 * whatever context the latest getInstance call supplied. Because every getInstance call replaces
 * that context, the instance must be fetched with a context before it reads or writes.
 */
package com.brilavel.yijia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 多语言设置：0 跟随系统，1 简体中文，2 繁體中文，3 English
 */
public class SPUtil {

    private static final String SP_NAME = "language_setting";
    private static final String TAG_LANGUAGE = "language_select";

    private static volatile SPUtil instance;

    private Context mContext;

    private SPUtil() {
    }

    public static SPUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new SPUtil();
                }
            }
        }
        // Application.attachBaseContext 时还没有 ApplicationContext
        Context appContext = context.getApplicationContext();
        // Replaced on every call, including calls from other components, so the newest context
        // always wins.
        instance.mContext = appContext != null ? appContext : context;
        return instance;
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void saveLanguage(int select) {
        getSharedPreferences().edit().putInt(TAG_LANGUAGE, select).commit();
    }

    public int getSelectLanguage() {
        // Returns 0, follow the system, when nothing has been saved yet.
        return getSharedPreferences().getInt(TAG_LANGUAGE, 0);
    }
}
