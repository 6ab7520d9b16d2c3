/*
 * Envelope for the home guess-you-like reply. It keeps the shared error/code layout, and data is a
 * ListData page of HomeLikeInfo mapped by LoganSquare from same-named keys.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.HomeLikeInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 首页猜你喜欢
 */
@JsonObject
public class HomeLikeData implements BaseData {
    @JsonField
    String error;
    @JsonField
    int code;
    /**
     * Reach the items with getData().getList(). Either level can be null.
     */
    @JsonField
    ListData<HomeLikeInfo> data;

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

    public ListData<HomeLikeInfo> getData() {
        return data;
    }

    public void setData(ListData<HomeLikeInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HomeLikeData{" +
                "error='" + error + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
