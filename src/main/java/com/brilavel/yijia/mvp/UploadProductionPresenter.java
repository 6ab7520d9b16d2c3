/*
 * Builds and sends a signed works-update request from a ProductionInfo. perform unpacks the info's
 * fields, passes worksInspiration through Utils.replaceBlank, and hands the values to
 * getRequestBody; the resulting RequestBody goes to RetrofitService's updateWorks call through the
 * inherited exec. getRequestBody uses the values in two ways. It puts them into a key-sorted map
 * that, together with the user id, is passed to Utils.createSign. It also appends them by hand to
 * a JSON object that carries the resulting sign. The token and user id are read from UserKeeper on
 * each call, so the request uses whichever user is stored there when perform runs.
 */
package com.brilavel.yijia.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.brilavel.common_lib.utils.Utils;
import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.UserKeeper;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

public class UploadProductionPresenter extends BaseRequestPresenter<SimpleData, String> {
    public UploadProductionPresenter(IRequestView<SimpleData, String> view) {
        super(view);
    }

    /**
     * When info is null, the method returns without building a body, calling exec or touching the
     * view. Otherwise each call issues exactly one request.
     */
    public void perform(ProductionInfo info){
        if(info != null){
            String worksTheme = info.getWorksTheme();
            String worksType = info.getWorksType();
            String worksName = info.getWorksName();
            String worksPic = info.getWorksPic();
            String worksInspiration = info.getWorksInspiration();
            int worksLength = info.getWorksLength();
            int worksWidth = info.getWorksWidth();
            int groundingOriginalPrice = info.getGroundingOriginalPrice();
            int id = info.getId();
            int worksSize = info.getWorksSize();
            int groundingPrintSize = info.getGroundingPrintSize();
            int groundingDerivativePrice = info.getGroundingDerivativePrice();
            String worksMount = info.getWorksMount();
            String worksMaterialQuality = info.getWorksMaterialQuality();
            String worksColorLabel = info.getWorksColorLabel();
            String worksOtherLabel = info.getWorksOtherLabel();
            String worksVoice = info.getWorksVoice();
            String startTime = info.getStartTime();
            String worksState = info.getWorksState();
            String groundingOriginal = info.getGroundingOriginal();
            String groundingDerivative = info.getGroundingDerivative();
            String groundingDerivativeType = info.getGroundingDerivativeType();
            String groundingDerivativeCopyright = info.getGroundingDerivativeCopyright();
            String groundingCopyright = info.getGroundingCopyright();
            String groundingArea = info.getGroundingArea();
            String roc = info.getRoc();
            String groundingPrint = info.getGroundingPrint();
            Log.d("UploadProduction", "perform1--------" + worksInspiration);
            // Only worksInspiration goes through Utils.replaceBlank, and the two log lines show it
            // before and after. The replaced value is the one that is both signed and sent.
            worksInspiration = Utils.replaceBlank(worksInspiration);
            Log.d("UploadProduction", "perform2--------" + worksInspiration);

            // The body is built here, before exec runs, so token, timestamp and nonce are fixed
            // when perform is called rather than when the request is sent.
            exec(RetrofitService.getService()
                    .updateWorks(getRequestBody(worksTheme,worksType,worksName,worksPic,worksInspiration,worksLength,worksWidth,
                            groundingOriginalPrice,id,worksSize,groundingPrintSize,groundingDerivativePrice,worksMount,worksMaterialQuality,
                            worksColorLabel,worksOtherLabel,worksVoice,startTime,worksState,groundingOriginal,groundingDerivative,
                            groundingDerivativeType,groundingDerivativeCopyright,groundingCopyright,groundingArea,roc,groundingPrint)),
                    "");
        }
    }

    /**
     * The parameters are positional and many share a type, so the argument list in perform must
     * match this order exactly. Swapping two ints or two strings would still compile but would
     * sign and send them under the wrong keys.
     */
    private RequestBody getRequestBody(String worksTheme, String worksType, String worksName, String worksPic,
              String worksInspiration, int worksLength, int worksWidth, int groundingOriginalPrice, int id, int worksSize,
              int groundingPrintSize, int groundingDerivativePrice, String worksMount, String worksMaterialQuality,
              String worksColorLabel, String worksOtherLabel, String worksVoice, String startTime, String worksState,
              String groundingOriginal, String groundingDerivative, String groundingDerivativeType,
              String groundingDerivativeCopyright, String groundingCopyright, String groundingArea, String roc,
                                       String groundingPrint) {
        String token = UserKeeper.getToken();
        int memberid = UserKeeper.getUserId();
        long timespan = System.currentTimeMillis();
        // Math.random() lies in [0,1), so the product lies in [1000,10000) and the cast gives a
        // four-digit nonce from 1000 to 9999. For example, a random value of 0.5 gives (4.5 + 1) *
        // 1000 = 5500.
        int nonce = (int) ((Math.random() * 9 + 1) * 1000);

        // All keys are Strings, so the TreeMap orders them by String.compareTo, which compares
        // UTF-16 codes. This is case-sensitive, and upper case sorts before lower case. For
        // example, "groundingArea" < "id" < "nonce" < "token". This gives the sorted,
        // case-sensitive key order that the Chinese comments below describe for signing.
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("token", token);
        params.put("timespan", timespan);
        params.put("nonce", nonce);

        // Each string field enters the signed map only when it is neither null nor empty, so blank
        // values play no part in the sign.
        if(!TextUtils.isEmpty(worksTheme)){
            params.put("worksTheme", worksTheme);
        }
        if(!TextUtils.isEmpty(worksType)){
            params.put("worksType", worksType);
        }
        if(!TextUtils.isEmpty(worksName)){
            params.put("worksName", worksName);
        }
        if(!TextUtils.isEmpty(worksPic)){
            params.put("worksPic", worksPic);
        }
        if(!TextUtils.isEmpty(worksInspiration)){
            params.put("worksInspiration", worksInspiration);
        }
        // These three ints are put even when they are zero, while id and the three ints after it
        // are put only when non-zero. For example, with id 0 the map has no "id" key at all.
        params.put("worksLength", worksLength);
        params.put("worksWidth", worksWidth);
        params.put("groundingOriginalPrice", groundingOriginalPrice);
        if(id != 0){
            params.put("id", id);
        }
        if(worksSize != 0){
            params.put("worksSize", worksSize);
        }
        if(groundingPrintSize != 0){
            params.put("groundingPrintSize", groundingPrintSize);
        }
        if(groundingDerivativePrice != 0){
            params.put("groundingDerivativePrice", groundingDerivativePrice);
        }

        if(!TextUtils.isEmpty(worksMount)){
            params.put("worksMount", worksMount);
        }
        if(!TextUtils.isEmpty(worksMaterialQuality)){
            params.put("worksMaterialQuality", worksMaterialQuality);
        }
        if(!TextUtils.isEmpty(worksColorLabel)){
            params.put("worksColorLabel", worksColorLabel);
        }
        if(!TextUtils.isEmpty(worksOtherLabel)){
            params.put("worksOtherLabel", worksOtherLabel);
        }
        if(!TextUtils.isEmpty(worksVoice)){
            params.put("worksVoice", worksVoice);
        }
        if(!TextUtils.isEmpty(startTime)){
            params.put("startTime", startTime);
        }
        if(!TextUtils.isEmpty(worksState)){
            params.put("worksState", worksState);
        }
        if(!TextUtils.isEmpty(groundingOriginal)){
            params.put("groundingOriginal", groundingOriginal);
        }
        if(!TextUtils.isEmpty(groundingDerivative)){
            params.put("groundingDerivative", groundingDerivative);
        }
        if(!TextUtils.isEmpty(groundingDerivativeType)){
            params.put("groundingDerivativeType", groundingDerivativeType);
        }
        if(!TextUtils.isEmpty(groundingDerivativeCopyright)){
            params.put("groundingDerivativeCopyright", groundingDerivativeCopyright);
        }
        if(!TextUtils.isEmpty(groundingCopyright)){
            params.put("groundingCopyright", groundingCopyright);
        }
        if(!TextUtils.isEmpty(groundingArea)){
            params.put("groundingArea", groundingArea);
        }
        if(!TextUtils.isEmpty(roc)){
            params.put("roc", roc);
        }
        if(!TextUtils.isEmpty(groundingPrint)){
            params.put("groundingPrint", groundingPrint);
        }

        // Logs the map's contents before signing, showing the sorted keys that createSign
        // receives.
        Log.d("UploadProduction", "getRequestBody--------" + params.toString());
        //拼接签名数据
        String sign = Utils.createSign(params, memberid + "");

        StringBuilder rowJson = new StringBuilder();
//        参数名ASCII码从小到大排序（字典序）；
//        如果参数的值为空不参与签名；
//        参数名区分大小写；

        rowJson.append("{");

        // Fields are written in the order of these calls, not in the map's sorted order. Only the
        // map's order feeds the sign.
        addParamsString(rowJson, "token", token);
        addParamsLong(rowJson, "timespan", timespan);
        addParamsInt(rowJson, "nonce", nonce);
        addParamsString(rowJson, "sign", sign);

        addParamsString(rowJson, "worksTheme", worksTheme);
        addParamsString(rowJson, "worksType", worksType);
        addParamsString(rowJson, "worksName", worksName);
        addParamsInt(rowJson, "worksLength", worksLength);
        addParamsInt(rowJson, "worksWidth", worksWidth);
        addParamsString(rowJson, "worksPic", worksPic);
        addParamsString(rowJson, "worksInspiration", worksInspiration);
        addParamsIntCanZero(rowJson, "groundingOriginalPrice", groundingOriginalPrice);
        addParamsInt(rowJson, "id", id);
        addParamsInt(rowJson, "worksSize", worksSize);
        addParamsInt(rowJson, "groundingPrintSize", groundingPrintSize);
        addParamsInt(rowJson, "groundingDerivativePrice", groundingDerivativePrice);
        addParamsString(rowJson, "worksMount", worksMount);
        addParamsString(rowJson, "worksMaterialQuality", worksMaterialQuality);
        addParamsString(rowJson, "worksColorLabel", worksColorLabel);
        addParamsString(rowJson, "worksOtherLabel", worksOtherLabel);
        addParamsString(rowJson, "worksVoice", worksVoice);
        addParamsString(rowJson, "startTime", startTime);
        addParamsString(rowJson, "worksState", worksState);
        addParamsString(rowJson, "groundingOriginal", groundingOriginal);
        addParamsString(rowJson, "groundingDerivative", groundingDerivative);
        addParamsString(rowJson, "groundingDerivativeType", groundingDerivativeType);
        addParamsString(rowJson, "groundingDerivativeCopyright", groundingDerivativeCopyright);
        addParamsString(rowJson, "groundingCopyright", groundingCopyright);
        addParamsString(rowJson, "groundingArea", groundingArea);
        addParamsString(rowJson, "roc", roc);
        addParamsString(rowJson, "groundingPrint", groundingPrint);

        // Each appended field ends with a comma, so the last one is stripped to keep the JSON
        // valid. For example, "{"a":1," becomes "{"a":1" before the closing brace is added. If
        // nothing was appended, the builder holds only "{" and the result is "{}".
        if(rowJson.toString().endsWith(",")) {
            rowJson.deleteCharAt(rowJson.length() - 1);
        }
        rowJson.append("}");

        // The finished JSON is logged and then wrapped by RequestBodyHelper as the body of the
        // updateWorks request.
        String json = rowJson.toString();
        Log.d("UploadProduction", "getRequestBody--------" + json);
        return RequestBodyHelper.getRequestBody(json);
    }
}
