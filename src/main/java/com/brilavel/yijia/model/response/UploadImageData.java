/*
 * Reply of an image upload, where data is a plain string rather than an object. Once code reports
 * success, that string is the stored image address a caller can keep.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.base.BaseData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 上传图片返回，data 为图片地址
 */
@JsonObject
public class UploadImageData implements BaseData {
    @JsonField
    String error;
    @JsonField
    int code;
    /**
     * Null when the reply has no data key.
     */
    @JsonField
    String data; // 图片地址

    @Override
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UploadImageData{error='" + error + '\'' +
                ", code=" + code +
                ", data='" + data + '\'' +
                '}';
    }
}
