/*
 * Envelope for the home hot-works reply, with the page of HomeHotInfo items nested under data as a
 * ListData. HomeHotPresenter requests it with pageNum and pageSize, and the paging counters come
 * back inside data.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.HomeHotInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 首页热门作品
 */
@JsonObject
public class HomeHotData implements BaseData {
    @JsonField
    String error;
    @JsonField
    int code;
    /**
     * Reach the items with getData().getList(). Either level can be null.
     */
    @JsonField
    ListData<HomeHotInfo> data;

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

    public ListData<HomeHotInfo> getData() {
        return data;
    }

    public void setData(ListData<HomeHotInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HomeHotData{" +
                "error='" + error + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
