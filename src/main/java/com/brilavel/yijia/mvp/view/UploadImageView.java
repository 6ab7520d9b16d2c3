/*
 * Request view for image uploads whose default onSuccess unwraps the response for onUploadSuccess.
 */
package com.brilavel.yijia.mvp.view;

import android.text.TextUtils;

import com.brilavel.yijia.model.response.UploadImageData;
import com.brilavel.yijia.mvp.base.IRequestView;

public interface UploadImageView extends IRequestView<UploadImageData, String> {

    void onUploadSuccess(String data, String v);

    /**
     * A null response or empty data is dropped silently, so onUploadSuccess never gets an empty
     * string.
     */
    default void onSuccess (UploadImageData photo, String v){
        if (photo != null && !TextUtils.isEmpty(photo.getData())) {
            onUploadSuccess(photo.getData(), v);
        }
    }
}
