/*
 * Envelope for the home recommended-artists reply. It keeps the shared error/code layout, and data
 * is a ListData page of HomePeopleInfo mapped by LoganSquare from same-named keys.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.HomePeopleInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 首页推荐艺术家
 */
@JsonObject
public class HomePeopleData implements BaseData {
    @JsonField
    String error;
    @JsonField
    int code;
    /**
     * Reach the artists with getData().getList(). Either level can be null.
     */
    @JsonField
    ListData<HomePeopleInfo> data;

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

    public ListData<HomePeopleInfo> getData() {
        return data;
    }

    public void setData(ListData<HomePeopleInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HomePeopleData{" +
                "error='" + error + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
