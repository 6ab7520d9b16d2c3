// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; the real aar is kept out of the build): pays nothing, every payment ends unpaid ("6001", user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String TAG = "PayTask";

    /** Test-only: when set, payV2 answers a copy of this map instead of the unpaid answer. */
    private static volatile Map<String, String> testResult;

    private final Activity activity;

    /**
     * The activity is kept but never read here, while the real PayTask starts the payment from it.
     */
    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers {resultStatus=6001, result="", memo=...}: nothing is paid. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> override = testResult;
        if (override != null) {
            return new HashMap<>(override);
        }
        Log.d(TAG, "payV2: Alipay is not available, nothing paid");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    /** Test-only hook: the answer of later payV2 calls; null restores the unpaid answer. */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }
}
