/*
 * Applies an in-app language choice stored as an int in SPUtil: 0 follows the system, 1 is
 * simplified Chinese, 2 is Chinese for Hong Kong and 3 is English. setLocal wraps a Context for
 * attachBaseContext, while setApplicationLanguage rewrites the application Resources in place.
 * saveSelectLanguage stores the choice, then applies it to the application. Both paths also set
 * the default Locale, so later locale-dependent formatting follows the choice.
 */
package com.brilavel.yijia.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * 应用内切换语言，选择保存在 SPUtil
 */
public class LocalManageUtil {

    /**
     * 系统设置的语言
     */
    public static Locale getSystemLocale() {
        // Resources.getSystem reflects the device setting, not an override applied to the app, so
        // it still gives the phone's language after the user picks another.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /**
     * 当前选择的语言
     */
    public static Locale getSetLanguageLocale(Context context) {
        switch (SPUtil.getInstance(context).getSelectLanguage()) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return new Locale("zh", "HK");
            case 3:
                return Locale.ENGLISH;
            case 0:
            // Unknown stored values also fall back to the system language.
            default:
                return getSystemLocale();
        }
    }

    public static void saveSelectLanguage(Context context, int select) {
        // Saving must come first, because setApplicationLanguage reads the choice back from
        // SPUtil.
        SPUtil.getInstance(context).saveLanguage(select);
        setApplicationLanguage(context);
    }

    /**
     * 在 attachBaseContext 中使用：返回使用所选语言的 Context
     */
    public static Context setLocal(Context context) {
        Locale locale = getSetLanguageLocale(context);
        Locale.setDefault(locale);
        // Works on a copy, so the incoming context's own Resources stay untouched. Only the
        // returned context carries the new locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(config);
    }

    /**
     * 系统语言变化时重新设置
     */
    public static void onConfigurationChanged(Context context) {
        setApplicationLanguage(context);
    }

    /**
     * 让 Application 的 Resources 也使用所选语言
     */
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        Locale locale = getSetLanguageLocale(context);
        // Unlike setLocal, this edits the application's live Configuration object and pushes it
        // back with updateConfiguration.
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        // Also sets the default LocaleList, so code that reads the list, and not just
        // Locale.getDefault, sees the choice.
        LocaleList.setDefault(new LocaleList(locale));
        Locale.setDefault(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
