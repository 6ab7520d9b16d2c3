/*
 * Static counterparts of the IRequestView callbacks, each taking the view as its first argument;
 * every body is empty, so calling them has no effect.
 */
package com.brilavel.yijia.mvp.base;

public abstract class IRequestView$$CC {
    public static void onSuccess(IRequestView view, Object t, Object v) {
    }

    public static void onFail(IRequestView view, String error) {
    }

    public static void onDataFail(IRequestView view, String error) {
    }

    public static void onStart(IRequestView view, Object v) {
    }

    public static void onFinish(IRequestView view, Object v) {
    }
}
