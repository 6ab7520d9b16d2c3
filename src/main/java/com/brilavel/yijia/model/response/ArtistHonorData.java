/*
 * Response envelope holding a list of ArtistHonorInfo entries together with error and code, parsed
 * by LoganSquare. BaseData.isSuccess works on the code returned here, so a response succeeds only
 * when code is 1.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.ArtistHonorInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class ArtistHonorData implements BaseData {
    @JsonField
    String error;
    @JsonField
    int code;
    /**
     * Null, not an empty list, when the JSON has no data key, so check for null before iterating.
     */
    @JsonField
    List<ArtistHonorInfo> data;
    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ArtistHonorInfo> getData() {
        return data;
    }

    public void setData(List<ArtistHonorInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ArtistHonorData{" +
                "error='" + error + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
