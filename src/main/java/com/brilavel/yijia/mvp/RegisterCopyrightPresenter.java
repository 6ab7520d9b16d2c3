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

public class RegisterCopyrightPresenter extends BaseRequestPresenter<SimpleData, String> {
    public RegisterCopyrightPresenter(IRequestView<SimpleData, String> iRequestView) {
        super(iRequestView);
    }

    /**
     * @param worksTheme       作品主题
     * @param worksType        作品类型
     * @param worksName        作品名称
     * @param copyrightPic     版权图片
     * @param worksRemarks     作品描述
     * @param worksId          作品ID
     * @param copyrightImgs    认证图片
     * @param copyrightCard    身份证
     * @param copyrightRealName 姓名
     */
    public void perform(String worksTheme, String worksType, String worksName, String copyrightPic,
                        String worksRemarks, int worksId, String copyrightImgs, String copyrightCard,
                        String copyrightRealName) {
        exec(RetrofitService.getService().registerCopyright(getRequestBody(worksTheme, worksType,
                worksName, copyrightPic, worksRemarks, worksId, copyrightImgs, copyrightCard, copyrightRealName)), "");
    }

    private RequestBody getRequestBody(String worksTheme, String worksType, String worksName, String copyrightPic,
                                       String worksRemarks, int worksId, String copyrightImgs, String copyrightCard,
                                       String copyrightRealName) {
        String token = UserKeeper.getToken();
        // The user id becomes the signing key below in text form, e.g. id 42 gives the key "42".
        int key = UserKeeper.getUserId();
        long timespan = System.currentTimeMillis();
        // Math.random() lies in [0, 1), so the nonce is a four-digit value from 1000 to 9999, e.g.
        // 0.5 gives (4.5 + 1) * 1000 = 5500.
        int nonce = (int) ((Math.random() * 9 + 1) * 1000);

        // A TreeMap keeps its keys in String order, so createSign sees the fields alphabetically
        // whatever order they were added in. Every key here is a String, which keeps the keys
        // comparable with each other.
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("token", token);
        params.put("timespan", timespan);
        params.put("nonce", nonce);
        // Empty or null text fields are left out of the signed map, while worksId is always
        // signed, even when it is 0.
        if (!TextUtils.isEmpty(worksTheme)) params.put("worksTheme", worksTheme);
        if (!TextUtils.isEmpty(worksType)) params.put("worksType", worksType);
        if (!TextUtils.isEmpty(worksName)) params.put("worksName", worksName);
        if (!TextUtils.isEmpty(copyrightPic)) params.put("copyrightPic", copyrightPic);
        if (!TextUtils.isEmpty(worksRemarks)) params.put("worksRemarks", worksRemarks);
        params.put("worksId", worksId);
        if (!TextUtils.isEmpty(copyrightImgs)) params.put("copyrightImgs", copyrightImgs);
        if (!TextUtils.isEmpty(copyrightCard)) params.put("copyrightCard", copyrightCard);
        if (!TextUtils.isEmpty(copyrightRealName)) params.put("copyrightRealName", copyrightRealName);

        // The sign is computed before the JSON is written because it must appear in the body as
        // its own field. It is not part of the map it signs.
        String sign = Utils.createSign(params, key + "");

        StringBuilder sb = new StringBuilder();
        sb.append("{");
        addParamsString(sb, "token", token);
        addParamsLong(sb, "timespan", timespan);
        addParamsInt(sb, "nonce", nonce);
        addParamsString(sb, "sign", sign);
        addParamsString(sb, "worksTheme", worksTheme);
        addParamsString(sb, "worksType", worksType);
        addParamsString(sb, "worksName", worksName);
        addParamsString(sb, "copyrightPic", copyrightPic);
        addParamsString(sb, "worksRemarks", worksRemarks);
        addParamsInt(sb, "worksId", worksId);
        addParamsString(sb, "copyrightImgs", copyrightImgs);
        addParamsString(sb, "copyrightCard", copyrightCard);
        addParamsString(sb, "copyrightRealName", copyrightRealName);
        // Drops a trailing comma, if the last helper call left one, before closing the object.
        if (sb.toString().endsWith(",")) sb.deleteCharAt(sb.length() - 1);
        sb.append("}");

        String jsonParams = sb.toString();
        return RequestBodyHelper.getRequestBody(jsonParams);
    }
}
