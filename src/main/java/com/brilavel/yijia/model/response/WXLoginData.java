/*
 * Maps the JSON that WeChat returns from the sns/oauth2/access_token exchange. Field names keep
 * the snake_case keys because LoganSquare reads each @JsonField from the key with the field's own
 * name. Renaming access_token to accessToken would leave it null. There is no code or error field,
 * so a failed exchange shows up here as null tokens and expires_in 0.
 */
package com.brilavel.yijia.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 微信 sns/oauth2/access_token 返回
 */
@JsonObject
public class WXLoginData {
    @JsonField
    String access_token;
    /**
     * An int, so 0 when absent.
     */
    @JsonField
    int expires_in;
    @JsonField
    String refresh_token;
    @JsonField
    String openid;
    @JsonField
    String scope;
    @JsonField
    String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    @Override
    public String toString() {
        return "WXLoginData{access_token='" + access_token + '\'' +
                ", expires_in=" + expires_in +
                ", refresh_token='" + refresh_token + '\'' +
                ", openid='" + openid + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
