/*
 * Response envelope whose data is a ListData page of FilterColorInfo entries, alongside code and
 * error, parsed by LoganSquare. Unlike the other envelopes, its code and error fields are public.
 * isSuccess from BaseData still applies and is true when code is 1.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.FilterColorInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GalleryColorData implements BaseData {

    /**
     * Public, so other code can change it directly without setCode, and that changes the isSuccess
     * result.
     */
    @JsonField
    public int code;

    @JsonField
    public String error;//	错误信息


    /**
     * Stays null when the JSON lacks data, so check for null before unwrapping the list.
     */
    @JsonField
    ListData<FilterColorInfo> data;

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public ListData<FilterColorInfo> getData() {
        return data;
    }

    public void setData(ListData<FilterColorInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GalleryColorData{" +
                "code=" + code +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}
