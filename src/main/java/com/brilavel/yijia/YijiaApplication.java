package com.brilavel.yijia;

import android.app.Application;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.yijia.api.URLUtils;

import org.xutils.x;

/**
 * @description 应用入口：初始化全局Context、xUtils
 */
public class YijiaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this);
        x.Ext.init(this);
        x.Ext.setDebug(!URLUtils.isRelease);
    }
}
