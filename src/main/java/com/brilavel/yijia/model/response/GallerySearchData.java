/*
 * Holds one gallery search response bound from JSON by LoganSquare: a code, an error string and
 * the results wrapped in ListData of GallerySearchInfo. Callers test isSuccess through BaseData
 * before they read getData.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.GallerySearchInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.model.base.BaseData$$CC;
import com.brilavel.yijia.model.base.ListData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**搜索结果
 */
@JsonObject
public class GallerySearchData implements BaseData {

    /**
     * Unlike the other response classes shown here, code and error are public. Callers can read or
     * overwrite them directly, bypassing the setters.
     */
    @JsonField
    public int code;

    @JsonField
    public String error;

    /**
     * The results come in a ListData wrapper rather than a bare list. Callers unwrap it
     * themselves, and it may be null when unset.
     */
    @JsonField
    ListData<GallerySearchInfo> data;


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

    public ListData<GallerySearchInfo> getData() {
        return data;
    }

    public void setData(ListData<GallerySearchInfo> data) {
        this.data = data;
    }


    @Override
    public String toString() {
        return "GallerySearchData{" +
                "code=" + code +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public boolean isSuccess() {
        // Delegates to the BaseData$$CC helper with this object, the same call the sibling
        // response classes make.
        return BaseData$$CC.isSuccess(this);
    }
}
