/*
 * Response envelope for a single ArtistInfo, with the error text and status code beside it, parsed
 * by LoganSquare. Check isSuccess, which comes from BaseData and is true only when code is 1,
 * before reading data.
 */
package com.brilavel.yijia.model.response;

import com.brilavel.yijia.model.ArtistInfo;
import com.brilavel.yijia.model.base.BaseData;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ArtistData implements BaseData {
    @JsonField
    String error;
    @JsonField
    int code;
    /**
     * Stays null when the JSON omits data, so callers must null-check it even after isSuccess.
     */
    @JsonField
    ArtistInfo data;

    @Override
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArtistInfo getData() {
        return data;
    }

    public void setData(ArtistInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ArtistData{" +
                "error='" + error + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
