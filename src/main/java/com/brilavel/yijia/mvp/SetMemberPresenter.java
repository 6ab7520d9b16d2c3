/*
 * Sends the signed request that completes the current user's profile (member type, portrait, sex,
 * nickname). The request is made only when a token and a non-zero user id are stored. perform
 * checks that login state, builds the body with getRequestBody and hands the Retrofit call to the
 * base presenter's exec. The body is signed using the token, a timestamp, a random nonce and the
 * non-empty profile fields, then sent as a hand-built JSON string.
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
 * Description：完善用户的基本信息
 */
public class SetMemberPresenter extends BaseRequestPresenter<SimpleData, String> {

    public SetMemberPresenter(IRequestView<SimpleData, String> iRequestView) {
        super(iRequestView);
    }

    /**
     * Does nothing at all if the stored token is empty or the user id is 0. Any empty profile
     * argument is left out of the request rather than sent blank.
     */
    public void perform(String memberType, String memberPortrait, String memberSex, String memberNickname) {
        if (!TextUtils.isEmpty(UserKeeper.getToken()) && UserKeeper.getUserId() != 0) {
            exec(RetrofitService.getService().setMember(
                    getRequestBody(memberType, memberPortrait, memberSex, memberNickname)), "");
        }
    }

    private RequestBody getRequestBody(String memberType, String memberPortrait, String memberSex, String memberNickname) {
        String token = UserKeeper.getToken();
        int key = UserKeeper.getUserId();
        long timespan = System.currentTimeMillis();
        // Math.random() is in [0,1), so the value ranges over [1,10) times 1000, and the cast
        // gives 1000 to 9999; for example 0.5 gives 5.5 × 1000 = 5500.
        int nonce = (int) ((Math.random() * 9 + 1) * 1000);

        // The TreeMap keeps the keys sorted, so the signature input has a fixed order. It holds
        // the same fields as the JSON below, except sign itself.
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("token", token);
        params.put("timespan", timespan);
        params.put("nonce", nonce);
        if (!TextUtils.isEmpty(memberType)) params.put("memberType", memberType);
        if (!TextUtils.isEmpty(memberPortrait)) params.put("memberPortrait", memberPortrait);
        if (!TextUtils.isEmpty(memberSex)) params.put("memberSex", memberSex);
        if (!TextUtils.isEmpty(memberNickname)) params.put("memberNickname", memberNickname);

        // The sign is computed from the map before it is added to the body. The user id is passed
        // as a decimal string.
        String sign = Utils.createSign(params, key + "");

        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (!TextUtils.isEmpty(token)) {
            sb.append("\"token\":");
            sb.append("\"");
            sb.append(token);
            sb.append("\"");
            sb.append(",");
        }
        sb.append("\"timespan\":");
        sb.append(timespan);
        sb.append(",");
        sb.append("\"nonce\":");
        sb.append(nonce);
        sb.append(",");
        if (!TextUtils.isEmpty(sign)) {
            sb.append("\"sign\":");
            sb.append("\"");
            sb.append(sign);
            sb.append("\"");
            sb.append(",");
        }
        if (!TextUtils.isEmpty(memberType)) {
            sb.append("\"memberType\":");
            sb.append("\"");
            sb.append(memberType);
            sb.append("\"");
            sb.append(",");
        }
        if (!TextUtils.isEmpty(memberPortrait)) {
            sb.append("\"memberPortrait\":");
            sb.append("\"");
            sb.append(memberPortrait);
            sb.append("\"");
            sb.append(",");
        }
        if (!TextUtils.isEmpty(memberSex)) {
            sb.append("\"memberSex\":");
            sb.append("\"");
            sb.append(memberSex);
            sb.append("\"");
            sb.append(",");
        }
        addParamsString(sb, "memberNickname", memberNickname);
        // Every field appends a trailing comma, so the last one is dropped here. With only
        // memberSex "1" set, the body ends …,"memberSex":"1"}.
        if (sb.toString().endsWith(",")) sb.deleteCharAt(sb.length() - 1);
        sb.append("}");

        String params1 = sb.toString();
        return RequestBodyHelper.getRequestBody(params1);
    }
}
