/*
 * Stores and reads simple values in the private SharedPreferences file "huiyi", opened once and
 * kept in a static field. Every accessor opens it on first use with the context it is given, so
 * callers need no setup call. Writes go through commit, which writes to disk synchronously before
 * returning.
 */
package com.brilavel.yijia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    public static final String SP_NAME = "huiyi";
    /**
     * Shared by all methods; once set it is reused for the rest of the process, since nothing here
     * resets it.
     */
    private static SharedPreferences sharedPreferences = null;

    /**
     * Only the context of the first call that finds the field null is used to open the file. Later
     * calls return the cached instance and ignore their argument.
     */
    public static SharedPreferences newInstance(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(SP_NAME,
                    Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static void saveInformation(Context context, String key,
                                       String value) {
        if (sharedPreferences == null) {
            newInstance(context);
        }

        // commit blocks until the value is written and returns a success flag, which is discarded
        // here as in the other save methods.
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static void saveInformation(Context context, String key,
                                       boolean value) {
        if (sharedPreferences == null) {
            newInstance(context);
        }

        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static void saveInformation(Context context, String key,
                                       int value) {
        if (sharedPreferences == null) {
            newInstance(context);
        }

        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static void saveInformation(Context context, String key,
                                       float value) {
        if (sharedPreferences == null) {
            newInstance(context);
        }

        sharedPreferences.edit().putFloat(key, value).commit();
    }

    public static void saveInformation(Context context, String key,
                                       long value) {
        if (sharedPreferences == null) {
            newInstance(context);
        }

        sharedPreferences.edit().putLong(key, value).commit();
    }

    public static String getStringInformation(Context context, String key) {
        if (sharedPreferences == null) {
            newInstance(context);
        }

        // A missing key returns "", so a stored empty string cannot be told apart from an absent
        // key.
        return sharedPreferences.getString(key, "");
    }

    public static long getLongInformation(Context context, String key) {
        if (sharedPreferences == null) {
            newInstance(context);
        }

        // A missing key returns 0.
        return sharedPreferences.getLong(key, 0);
    }

    public static boolean getBooleanInformation(Context context,
                                                String key) {
        if (sharedPreferences == null) {
            newInstance(context);
        }

        // A missing key returns false, the same as a stored false.
        return sharedPreferences.getBoolean(key, false);
    }

    public static int getIntInformation(Context context,
                                        String key) {
        if (sharedPreferences == null) {
            newInstance(context);
        }
        // A missing key returns -1, so a stored -1 cannot be told apart from an absent key.
        return sharedPreferences.getInt(key, -1);
    }

    public static float getFloatInformation(Context context,
                                            String key) {
        if (sharedPreferences == null) {
            newInstance(context);
        }

        // Like the int reader, a missing key returns -1.
        return sharedPreferences.getFloat(key, -1);
    }
}
