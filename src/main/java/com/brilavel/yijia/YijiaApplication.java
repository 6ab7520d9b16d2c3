/*
 * Application entry point that wraps the base context with the saved language and initializes
 * global helpers and SDKs at startup. It also re-applies the language whenever the configuration
 * changes.
 */
package com.brilavel.yijia;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.utils.LocalManageUtil;
import com.brilavel.yijia.utils.GlideEngine;
import com.brilavel.yijia.utils.UserKeeper;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.facebook.FacebookSdk;

import org.xutils.x;

/**
 * @description 应用入口：初始化全局Context、xUtils、应用内语言、登录信息、推送
 */
public class YijiaApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        // The locale is applied before the base context is attached, so resources load in the
        // chosen language.
        super.attachBaseContext(LocalManageUtil.setLocal(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The global context is set before any of the helpers below are started.
        AppContext.setContext(this);
        x.Ext.init(this);
        // Debug logging for xUtils and JPush is on only when URLUtils.isRelease is false.
        x.Ext.setDebug(!URLUtils.isRelease);
        LocalManageUtil.setApplicationLanguage(this);
        UserKeeper.init();
        PictureSelectionConfig.imageEngine = new GlideEngine();
        FacebookSdk.sdkInitialize(getApplicationContext());
        JPushInterface.setDebugMode(!URLUtils.isRelease);
        JPushInterface.init(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The app's chosen language is re-applied after a configuration change.
        LocalManageUtil.onConfigurationChanged(getApplicationContext());
    }
}
