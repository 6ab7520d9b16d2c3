/*
 * Sends an artist-verification request built from nine string fields. perform passes them to
 * getRequestBody and hands the resulting RequestBody to RetrofitService's verifyArtist call
 * through the inherited exec. getRequestBody puts the token, a timestamp, a nonce and each
 * non-empty field into a key-sorted map, which is signed together with the user id by
 * Utils.createSign. It then writes the same values plus the sign as a JSON object by hand,
 * escaping every string through escapeJson.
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

import org.json.JSONObject;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

public class VerifyArtistPresenter extends BaseRequestPresenter<SimpleData, String> {

    public VerifyArtistPresenter(IRequestView<SimpleData, String> view) {
        super(view);
    }

    /**
     * All nine parameters are Strings passed by position, so their order here must match
     * getRequestBody exactly; a swap compiles silently.
     */
    public void perform(String memberNickname, String artistRealName, String artistCardType, String artistCard,
                        String memberPortrait, String memberSex, String artistSchool, String artistMajor, String remarks) {
        exec(RetrofitService.getService()
                .verifyArtist(getRequestBody(memberNickname, artistRealName, artistCardType, artistCard,
                        memberPortrait, memberSex, artistSchool, artistMajor, remarks)),
                "");
    }

    private RequestBody getRequestBody(String memberNickname, String artistRealName, String artistCardType,
                                           String artistCard,String memberPortrait, String memberSex,
                                           String artistSchool, String artistMajor, String remarks){
        String token = UserKeeper.getToken();
        int memberid = UserKeeper.getUserId();
        long timespan = System.currentTimeMillis();
        // This gives a nonce from 1000 to 9999. For example, a random value of 0.25 gives (2.25 +
        // 1) * 1000 = 3250.
        int nonce = (int) ((Math.random() * 9 + 1) * 1000);

        // Keys are sorted by String.compareTo, which is case-sensitive, so the map presents its
        // entries to createSign in a fixed order.
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("token", token);
        params.put("timespan", timespan);
        params.put("nonce", nonce);

        // Null and empty fields are kept out of the signed map. The JSON below uses the same
        // isEmpty test for each field, so a blank field is neither signed nor sent.
        if (!TextUtils.isEmpty(memberNickname)) {
            params.put("memberNickname", memberNickname);
        }
        if (!TextUtils.isEmpty(artistRealName)) {
            params.put("artistRealName", artistRealName);
        }
        if (!TextUtils.isEmpty(artistCardType)) {
            params.put("artistCardType", artistCardType);
        }
        if (!TextUtils.isEmpty(artistCard)) {
            params.put("artistCard", artistCard);
        }
        if (!TextUtils.isEmpty(memberPortrait)) {
            params.put("memberPortrait", memberPortrait);
        }
        if (!TextUtils.isEmpty(memberSex)) {
            params.put("memberSex", memberSex);
        }
        if (!TextUtils.isEmpty(artistSchool)) {
            params.put("artistSchool", artistSchool);
        }
        if (!TextUtils.isEmpty(artistMajor)) {
            params.put("artistMajor", artistMajor);
        }
        if (!TextUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }

        // The sign covers the map and memberid written as a decimal string. It is added only to
        // the JSON, never to the map.
        String sign = Utils.createSign(params, memberid+"");

        StringBuilder rowJson = new StringBuilder();
//        参数名ASCII码从小到大排序（字典序）；
//        如果参数的值为空不参与签名；
//        参数名区分大小写；
        rowJson.append("{");

        // The map always holds the token, but the JSON writes it only when it is non-empty.
        if (!TextUtils.isEmpty(token)) {
            rowJson.append("\"token\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(token));
            rowJson.append("\"");
            rowJson.append(",");
        }
        // timespan and nonce are written unquoted as JSON numbers. Because they are always
        // present, the object is never empty.
        rowJson.append("\"timespan\":");
        rowJson.append(timespan);
        rowJson.append(",");
        rowJson.append("\"nonce\":");
        rowJson.append(nonce);
        rowJson.append(",");

        if (!TextUtils.isEmpty(sign)) {
            rowJson.append("\"sign\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(sign));
            rowJson.append("\"");
            rowJson.append(",");
        }
        if (!TextUtils.isEmpty(memberNickname)) {
            rowJson.append("\"memberNickname\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(memberNickname));
            rowJson.append("\"");
            rowJson.append(",");
        }
        if (!TextUtils.isEmpty(artistRealName)) {
            rowJson.append("\"artistRealName\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(artistRealName));
            rowJson.append("\"");
            rowJson.append(",");

        }
        if (!TextUtils.isEmpty(artistCardType)) {
            rowJson.append("\"artistCardType\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(artistCardType));
            rowJson.append("\"");
            rowJson.append(",");
        }
        if (!TextUtils.isEmpty(artistCard)) {
            rowJson.append("\"artistCard\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(artistCard));
            rowJson.append("\"");
            rowJson.append(",");
        }
        if (!TextUtils.isEmpty(artistCardType)) {
            rowJson.append("\"artistCardType\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(artistCardType));
            rowJson.append("\"");
            rowJson.append(",");
        }
        if (!TextUtils.isEmpty(memberPortrait)) {
            rowJson.append("\"memberPortrait\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(memberPortrait));
            rowJson.append("\"");
            rowJson.append(",");
        }
        if (!TextUtils.isEmpty(memberSex)) {
            rowJson.append("\"memberSex\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(memberSex));
            rowJson.append("\"");
            rowJson.append(",");
        }
        if (!TextUtils.isEmpty(artistSchool)) {
            rowJson.append("\"artistSchool\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(artistSchool));
            rowJson.append("\"");
            rowJson.append(",");
        }
        if (!TextUtils.isEmpty(artistMajor)) {
            rowJson.append("\"artistMajor\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(artistMajor));
            rowJson.append("\"");
            rowJson.append(",");
        }
        if (!TextUtils.isEmpty(remarks)) {
            rowJson.append("\"remarks\":");
            rowJson.append("\"");
            rowJson.append(escapeJson(remarks));
            rowJson.append("\"");
            rowJson.append(",");
        }
        // Removes the comma left after the last field, so the output is, for example,
        // {..."remarks":"x"} rather than {..."remarks":"x",}.
        if(rowJson.toString().endsWith(",")) {
            rowJson.deleteCharAt(rowJson.length() - 1);
        }
        rowJson.append("}");

        String json = rowJson.toString();
        return RequestBodyHelper.getRequestBody(json);
    }

    // Escapes characters that are not allowed inside a JSON string literal
    private static String escapeJson(String value) {
        // JSONObject.quote returns the value wrapped in double quotes with special characters
        // escaped. The substring then drops the outer quotes, because the caller adds its own. For
        // example, a"b becomes "a\"b" and then a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }
}
