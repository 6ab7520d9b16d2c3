package com.brilavel.yijia.mvp;

import android.text.TextUtils;
import android.util.Log;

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
 * 单件版权注册
 */
public class AloneCopyrightPresenter extends BaseRequestPresenter<SimpleData, String> {

    public AloneCopyrightPresenter(IRequestView<SimpleData, String> requestView) {
        super(requestView);
    }

    public void perform(String worksTheme, String worksType, String worksName, String copyrightPic, String worksRemarks, String copyrightImgs, String copyrightCard, String copyrightRealName) {
        exec(RetrofitService.getService().aloneCopyrightRegister(getRequestBody(worksTheme,worksType,worksName,copyrightPic,worksRemarks,copyrightImgs,copyrightCard,copyrightRealName)), "");
    }


    private RequestBody getRequestBody(String worksTheme, String worksType, String worksName, String copyrightPic, String worksRemarks, String copyrightImgs, String copyrightCard, String copyrightRealName) {
        String token = UserKeeper.getToken();
        int key = UserKeeper.getUserId();
        long timespan = System.currentTimeMillis();
        // Yields 1000..9999 because Math.random() is below 1, which keeps the factor in [1,10);
        // for example 0.25 gives 3.25 * 1000 = 3250.
        int nonce = (int) ((Math.random() * 9 + 1) * 1000);
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("token", token);
        parameters.put("timespan", timespan);
        parameters.put("nonce", nonce);
        if (!TextUtils.isEmpty(worksTheme)) {
            parameters.put("worksTheme", worksTheme);
        }
        if (!TextUtils.isEmpty(worksType)) {
            parameters.put("worksType", worksType);
        }
        if (!TextUtils.isEmpty(worksName)) {
            parameters.put("worksName", worksName);
        }
        if (!TextUtils.isEmpty(copyrightPic)) {
            parameters.put("copyrightPic", copyrightPic);
        }
        if (!TextUtils.isEmpty(worksRemarks)) {
            parameters.put("worksRemarks", worksRemarks);
        }
        if (!TextUtils.isEmpty(copyrightImgs)) {
            parameters.put("copyrightImgs", copyrightImgs);
        }
        if (!TextUtils.isEmpty(copyrightCard)) {
            parameters.put("copyrightCard", copyrightCard);
        }
        if (!TextUtils.isEmpty(copyrightRealName)) {
            parameters.put("copyrightRealName", copyrightRealName);
        }

        // The user id, turned into a string, is the signing key, and the sign covers only the
        // fields that passed the empty checks above.
        String sign = Utils.createSign(parameters, key + "");
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        addParamsString(sb, "token", token);
        addParamsLong(sb, "timespan", timespan);
        addParamsInt(sb, "nonce", nonce);
        // The sign is written after the fixed fields and before the work fields; the key order in
        // the JSON does not affect it, since it was already computed from the sorted map.
        addParamsString(sb, "sign", sign);
        addParamsString(sb, "worksTheme", worksTheme);
        addParamsString(sb, "worksType", worksType);
        addParamsString(sb, "worksName", worksName);
        addParamsString(sb, "copyrightPic", copyrightPic);
        addParamsString(sb, "worksRemarks", worksRemarks);
        addParamsString(sb, "copyrightImgs", copyrightImgs);
        addParamsString(sb, "copyrightCard", copyrightCard);
        addParamsString(sb, "copyrightRealName", copyrightRealName);
        // Strips a trailing comma left by the last field written, so the object closes as valid
        // JSON.
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("}");
        String params = sb.toString();
        // the body carries the token and identity data, so it is not logged
        Log.d("UploadProduction", "getRequestBody--------");
        return RequestBodyHelper.getRequestBody(params);
    }
}
