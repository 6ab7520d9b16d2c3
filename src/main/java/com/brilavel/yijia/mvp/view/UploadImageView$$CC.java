/*
 * Static form of UploadImageView's success handling: it forwards the response's data string and
 * the tag to onUploadSuccess when that string is non-empty.
 */
package com.brilavel.yijia.mvp.view;

import android.text.TextUtils;

import com.brilavel.yijia.model.response.UploadImageData;

public abstract class UploadImageView$$CC {
    public static void onSuccess(UploadImageView view, UploadImageData photo, String v) {
        if (photo != null && !TextUtils.isEmpty(photo.getData())) {
            view.onUploadSuccess(photo.getData(), v);
        }
    }
}
