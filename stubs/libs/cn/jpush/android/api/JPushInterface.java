// Stand-in for the JPush Android SDK's JPushInterface (cn.jpush.android.api, not served by any registry): registers nothing, pushes nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    /**
     * The debug flag is ignored here, while the real SDK uses it to switch its own logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        Log.d(TAG, "init: push is not available");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.d(TAG, "setAlias(" + sequence + ", " + alias + "): push is not available");
    }
}
