// Stand-in for the Tencent QQ open SDK's Tencent (com.tencent.tauth, not served by any registry): signs nobody in, shares nothing, answers every request with an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Tencent {

    private static final String TAG = "Tencent";

    /** Error code answered for every request: there is no QQ client behind this stand-in. */
    public static final int ERROR_NOT_AVAILABLE = -6;

    private static Tencent instance;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new Tencent(appId);
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    /** Answers listener.onError: nobody is signed in. */
    public int login(Activity activity, String scope, IUiListener listener) {
        Log.d(TAG, "login(" + scope + ") for app " + appId + ": QQ is not available");
        notAvailable(listener);
        return ERROR_NOT_AVAILABLE;
    }

    /** Answers listener.onError (when there is one): nothing is shared. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.d(TAG, "shareToQQ " + params + ": QQ is not available");
        notAvailable(listener);
    }

    /** No QQ activity ever answers, so there is never a result to hand back. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void notAvailable(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ is not available", "stand-in QQ SDK"));
        }
    }
}
