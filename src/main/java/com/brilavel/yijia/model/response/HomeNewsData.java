/*
 * Envelope for the home latest-news reply, with a ListData page of HomeNewsInfo under data.
 * HomeNewPresenter requests it by page number and page size.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.HomeNewsInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 首页最新动态
 */
@JsonObject
public class HomeNewsData implements BaseData {
    @JsonField
    String error;
    @JsonField
    int code;
    /**
     * Reach the items with getData().getList(). Either level can be null.
     */
    @JsonField
    ListData<HomeNewsInfo> data;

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

    public ListData<HomeNewsInfo> getData() {
        return data;
    }

    public void setData(ListData<HomeNewsInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HomeNewsData{" +
                "error='" + error + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
