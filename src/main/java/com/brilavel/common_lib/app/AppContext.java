/*
 * Holds one process-wide Context in a static field; setContext must run before callers use
 * getContext, which otherwise returns null.
 */
package com.brilavel.common_lib.app;

import android.content.Context;

/**
 * @description Application全局上下文，保存全局的Context
 */
public class AppContext {

    private static Context context;

    public static void setContext(Context con){
        context = con;
    }

    public static Context getContext() {
        return context;
    }

}
