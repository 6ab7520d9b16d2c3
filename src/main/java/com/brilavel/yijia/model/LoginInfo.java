/*
 * Login reply payload mapped by LoganSquare: the user id, the session token and the flags that
 * decide the follow-up steps. memberType and oldUser are strings, so checks must compare them with
 * "1" or "2" using equals rather than with ints.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 登录返回的用户信息
 */
@JsonObject
public class LoginInfo {
    /**
     * 0 when the reply omits it.
     */
    @JsonField
    int id; // 用户id
    @JsonField
    String clientToken; // 登录令牌
    /**
     * Both null and empty mean no phone here, so test it with a null-safe empty check.
     */
    @JsonField
    String memberPhone; // 手机号，为空时需绑定
    @JsonField
    String memberType; // 身份 0未选择 1藏家 2艺术家
    @JsonField
    String oldUser; // 1 老用户，需选择是否同步数据

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getOldUser() {
        return oldUser;
    }

    public void setOldUser(String oldUser) {
        this.oldUser = oldUser;
    }

    @Override
    public String toString() {
        return "LoginInfo{id=" + id +
                ", clientToken='" + clientToken + '\'' +
                ", memberPhone='" + memberPhone + '\'' +
                ", memberType='" + memberType + '\'' +
                ", oldUser='" + oldUser + '\'' +
                '}';
    }
}
