/*
 * Holds the parsed login response. LoganSquare maps the JSON keys code, error and data onto the
 * annotated fields. getCode and getError fulfil the BaseData contract, so shared request code can
 * read the status and message without knowing the payload type.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.LoginInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 *
 * 登录返回
 */
@JsonObject
public class LoginData implements BaseData {

    @JsonField
    int code;

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @JsonField
    String error;

    @Override
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * The logged-in user's details, which stay null when the response has no data key.
     */
    @JsonField
    LoginInfo data;

    public LoginInfo getData() {
        return data;
    }

    public void setData(LoginInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoginData{" +
                "code=" + code +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}
