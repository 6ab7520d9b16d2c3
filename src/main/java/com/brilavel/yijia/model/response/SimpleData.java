/*
 * Envelope for calls where only the outcome matters: it maps code and error and has no data field.
 * Any payload the server sends is therefore not kept.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.base.BaseData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 只关心 code 和 error 的返回
 */
@JsonObject
public class SimpleData implements BaseData {
    /**
     * Null when the reply carries no error text.
     */
    @JsonField
    String error;
    @JsonField
    int code;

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

    @Override
    public String toString() {
        return "SimpleData{error='" + error + '\'' +
                ", code=" + code +
                '}';
    }
}
