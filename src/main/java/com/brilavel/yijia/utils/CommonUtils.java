/*
 * Small shared helpers: a null-safe check for empty collections, and a phone call that first asks
 * for the CALL_PHONE runtime permission through AndPermission. The call is asynchronous. callPhone
 * returns at once, and dialing happens only inside the granted callback.
 */
package com.brilavel.yijia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.Collection;
import java.util.List;

public class CommonUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 申请权限后拨打电话
     */
    public static void callPhone(final Activity activity, final String phoneNum) {
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // ACTION_CALL dials straight away without the dialer confirmation, which
                        // is why the permission must be granted first.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        activity.startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A denial is only logged. The user gets no feedback and no call is
                        // placed.
                        Log.d("CommonUtils", "callPhone onDenied--------");
                    }
                })
                .start();
    }
}
