/*
 * Sends a signed request that adds a certificate entry for the logged-in user. perform builds the
 * body and hands the service call to exec, which reports to the IRequestView given in the
 * constructor. getRequestBody reads the token and user id from UserKeeper and signs the non-empty
 * fields with the user id as key. It then writes the fields and the sign into a JSON string.
 */
package com.brilavel.yijia.mvp;

import android.text.TextUtils;

import com.brilavel.common_lib.utils.Utils;
import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.UserKeeper;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * 添加证书
 */
public class AddHonorPresenter extends BaseRequestPresenter<SimpleData, String> {

    public AddHonorPresenter(IRequestView<SimpleData, String> requestView) {
        super(requestView);
    }

    /**
     * Each call stamps a new timespan and nonce, so two calls with the same arguments send
     * different signs.
     */
    public void perform(String extendYear, String extendType, String extendTitle, String extendArea, String extendPic, String remarks) {
        exec(RetrofitService.getService().addHonor(getRequestBody(extendYear,extendType,extendTitle,extendArea,extendPic,remarks)), "");
    }


    private RequestBody getRequestBody(String extendYear, String extendType, String extendTitle, String extendArea, String extendPic, String remarks) {
        String token = UserKeeper.getToken();
        int key = UserKeeper.getUserId();
        long timespan = System.currentTimeMillis();
        // Math.random() lies in [0,1), so the nonce falls in 1000..9999; for example 0.5 gives
        // (4.5 + 1) * 1000 = 5500.
        int nonce = (int) ((Math.random() * 9 + 1) * 1000);
        // TreeMap keeps the String keys in sorted order (extendArea before nonce before token), so
        // createSign receives the parameters in a fixed order whatever the insertion order.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("token", token);
        parameters.put("timespan", timespan);
        parameters.put("nonce", nonce);
        if (!TextUtils.isEmpty(extendYear)) {
            parameters.put("extendYear", extendYear);
        }
        if (!TextUtils.isEmpty(extendType)) {
            parameters.put("extendType", extendType);
        }
        if (!TextUtils.isEmpty(extendTitle)) {
            parameters.put("extendTitle", extendTitle);
        }
        if (!TextUtils.isEmpty(extendArea)) {
            parameters.put("extendArea", extendArea);
        }
        if (!TextUtils.isEmpty(extendPic)) {
            parameters.put("extendPic", extendPic);
        }
        if (!TextUtils.isEmpty(remarks)) {
            parameters.put("remarks", remarks);
        }


        // Only non-empty optional fields went into the map, so the sign covers token, timespan,
        // nonce and whichever optional fields were supplied.
        String sign = Utils.createSign(parameters, key + "");
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        addParamsString(sb, "token", token);
        addParamsLong(sb, "timespan", timespan);
        addParamsInt(sb, "nonce", nonce);
        addParamsString(sb, "sign", sign);
        addParamsString(sb, "extendYear", extendYear);
        addParamsString(sb, "extendType", extendType);
        addParamsString(sb, "extendTitle", extendTitle);
        addParamsString(sb, "extendArea", extendArea);
        addParamsString(sb, "extendPic", extendPic);
        addParamsString(sb, "remarks", remarks);
        // Drops a trailing comma left by the last entry written, so the closing brace gives valid
        // JSON.
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("}");
        String params = sb.toString();

        return RequestBodyHelper.getRequestBody(params);
    }
}
