/*
 * Holds one gallery-details response as LoganSquare binds it from JSON: a numeric code, an error
 * string and a single ProductionInfo payload. Callers check the outcome through the BaseData
 * methods getCode, getError and isSuccess, then read the payload with getData.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.model.base.BaseData$$CC;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**画廊数据
 */
@JsonObject
public class GalleryDetailsData implements BaseData {

    @JsonField
    int code;

    @JsonField
    String error;

    /**
     * With no name given, the annotation binds this to the JSON key "data". The field stays null
     * until it is parsed or set.
     */
    @JsonField
    ProductionInfo data;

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

    public ProductionInfo getData() {
        return data;
    }

    public void setData(ProductionInfo data) {
        this.data = data;
    }


    @Override
    public String toString() {
        return "GalleryDetailsData{" +
                "code=" + code +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public boolean isSuccess() {
        // Success is decided by the BaseData$$CC helper, which is passed this object. The check is
        // not written out here.
        return BaseData$$CC.isSuccess(this);
    }
}
