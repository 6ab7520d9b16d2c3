package com.brilavel.yijia.model;

import com.brilavel.yijia.model.base.BaseData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 版权信息返回
 */
@JsonObject
public class CopyrightData implements BaseData {
    @JsonField
    String error;
    @JsonField
    int code;
    /**
     * Stays null when the reply has no data object.
     */
    @JsonField
    CopyrightInfo data;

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

    public CopyrightInfo getData() {
        return data;
    }

    public void setData(CopyrightInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CopyrightData{error='" + error + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
