/*
 * Requests a verification code for a phone number. perform builds a signed JSON body and hands the
 * getCode call to exec, which reports to the IRequestView given at construction. No login token is
 * involved, and the phone number itself serves as the signing key.
 */
package com.brilavel.yijia.mvp;

import android.text.TextUtils;

import com.brilavel.common_lib.utils.Utils;
import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.Logger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * 获取验证码
 */
public class FetchCodePresenter extends BaseRequestPresenter<SimpleData, String> {

    public FetchCodePresenter(IRequestView<SimpleData, String> requestView) {
        super(requestView);
    }

    public void perform(String memberPhone) {
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);

        exec(RetrofitService.getService().getCode(getRequestBody(memberPhone)), "");
    }

    private RequestBody getRequestBody(String memberPhone) {
        long timespan = System.currentTimeMillis();
        int nonce = (int) ((Math.random() * 9 + 1) * 1000);
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("timespan", timespan);
        parameters.put("nonce", nonce);
        // An empty or null phone is left out of both the signed map and the body.
        if (!TextUtils.isEmpty(memberPhone)) parameters.put("memberPhone", memberPhone);


        // String concatenation turns a null phone into the key "null", and the map holds timespan,
        // nonce and, when present, memberPhone.
        String sign = Utils.createSign(parameters, memberPhone + "");
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (!TextUtils.isEmpty(memberPhone)) {
            sb.append("\"memberPhone\":");
            // JSONObject.quote escapes the value and wraps it in quotes, so the body stays valid
            // JSON whatever characters the input holds.
            sb.append(JSONObject.quote(memberPhone));
            sb.append(",");
        }
        sb.append("\"timespan\":");
        sb.append(timespan);
        sb.append(",");
        sb.append("\"nonce\":");
        sb.append(nonce);
        sb.append(",");

        // The sign is written only when createSign returns a non-empty string.
        if (!TextUtils.isEmpty(sign)) {
            sb.append("\"sign\":");
            sb.append("\"");
            sb.append(sign);
            sb.append("\"");
            sb.append(",");
        }

        // Every entry above ends with a comma, and this removes the last one before the brace
        // closes.
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("}");
        String params = sb.toString();
        Logger.e("params", params + "");
        return RequestBodyHelper.getRequestBody(params);
    }
}
