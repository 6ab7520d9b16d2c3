/*
 * Home carousel response envelope: error and code report the outcome, and data is a ListData page
 * of HeaderImageInfo. It follows the same error/code/data layout as the other BaseData replies,
 * and LoganSquare maps each field from the JSON key of the same name.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.HeaderImageInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 首页轮播图
 */
@JsonObject
public class HomeHeaderImagesData implements BaseData {
    @JsonField
    String error;
    @JsonField
    int code;
    /**
     * Null when the server omits data. The images themselves are in data.getList(), which can also
     * be null.
     */
    @JsonField
    ListData<HeaderImageInfo> data;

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

    public ListData<HeaderImageInfo> getData() {
        return data;
    }

    public void setData(ListData<HeaderImageInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HomeHeaderImagesData{" +
                "error='" + error + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
