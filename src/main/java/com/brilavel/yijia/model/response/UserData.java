/*
 * Envelope of the user information reply: the shared error and code, plus a single UserInfo object
 * under data rather than a page.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.UserInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 用户信息返回
 */
@JsonObject
public class UserData implements BaseData {
    @JsonField
    String error;
    @JsonField
    int code;
    /**
     * Null when the reply has no data object.
     */
    @JsonField
    UserInfo data;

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

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserData{error='" + error + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
