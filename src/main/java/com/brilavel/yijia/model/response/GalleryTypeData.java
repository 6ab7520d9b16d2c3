/*
 * Holds one gallery-type response bound from JSON by LoganSquare: a code, an error string and a
 * plain list of GalleryTypeInfo entries. Success is judged through BaseData, and the list comes
 * from getData.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.GalleryTypeInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.model.base.BaseData$$CC;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**类型数据
 */
@JsonObject
public class GalleryTypeData implements BaseData {

    @JsonField
    int code;

    @JsonField
    String error;

    /**
     * The list is bound from the JSON key "data" and stays null until it is parsed or set. Callers
     * must check for null before iterating.
     */
    @JsonField
    List<GalleryTypeInfo> data;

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

    public List<GalleryTypeInfo> getData() {
        return data;
    }

    public void setData(List<GalleryTypeInfo> data) {
        this.data = data;
    }


    @Override
    public String toString() {
        // The list is printed through its own toString, so each GalleryTypeInfo appears as it
        // formats itself.
        return "GalleryTypeData{" +
                "code=" + code +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public boolean isSuccess() {
        // Uses the same BaseData$$CC success check as the other response types.
        return BaseData$$CC.isSuccess(this);
    }
}
