/*
 * Holds the parsed response for a list of submissions. LoganSquare fills code, error and a paged
 * ListData of ProductionInfo from the JSON. The BaseData getters expose the status and message to
 * shared request handling, while getData hands the list to the caller.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 *
 * 获取投稿数据
 */
@JsonObject
public class ProductionManagerData implements BaseData {

    @JsonField
    public int code;

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @JsonField
    public String error;

    @Override
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @JsonField
    ListData<ProductionInfo> data;

    public ListData<ProductionInfo> getData() {
        return data;
    }

    public void setData(ListData<ProductionInfo> data) {
        this.data = data;
    }

    /**
     * Joins code, error and data into one line for logging, and data is rendered through
     * ListData's own toString.
     */
    @Override
    public String toString() {
        return "ProductionInfo{" +
                "code=" + code +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}
