/*
 * Lazily created singleton over one private SharedPreferences file that reads and writes string
 * and int values by key, plus a random UUID kept under a fixed key. Every call looks the file up
 * again through AppContext's context, and every write commits before returning.
 */
package com.brilavel.yijia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilavel.common_lib.app.AppContext;

/**
 * 用户数据的 SharedPreferences（token、user_id、用户信息、搜索缓存…）
 */
public class Preferences {

    private static final String SP_NAME = "yijia_preferences";
    private static final String KEY_RANDOM_UUID = "random_uuid";

    private static volatile Preferences instance;

    private Preferences() {
    }

    public static Preferences getInstance() {
        // Double-checked locking: the volatile field lets callers skip the lock once the instance
        // exists, and the second check inside the lock stops two racing threads from each creating
        // one.
        if (instance == null) {
            synchronized (Preferences.class) {
                if (instance == null) {
                    instance = new Preferences();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getSharedPreferences() {
        return AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // commit() blocks the calling thread until the write has been stored.
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return getSharedPreferences().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).commit();
    }

    public String getRandomUUID() {
        return getString(KEY_RANDOM_UUID);
    }

    public void saveRandomUUID(String uuid) {
        putString(KEY_RANDOM_UUID, uuid);
    }
}
