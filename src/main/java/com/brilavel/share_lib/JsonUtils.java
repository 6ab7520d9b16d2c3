package com.brilavel.share_lib;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 从 json 字符串中取单个字段
 */
public class JsonUtils {

    /**
     * @return 字段的 int 值，没有该字段或 json 不合法时为 0
     */
    public static int getJsonInt(String json, String key) {
        JSONObject object = parse(json);
        return object == null ? 0 : object.optInt(key);
    }

    /**
     * @return 字段的字符串值(对象或数组时为其 json 文本)，没有该字段、值为 null 或 json 不合法时为 ""
     */
    public static String getJsonString(String json, String key) {
        JSONObject object = parse(json);
        if (object == null || object.isNull(key)) {
            return "";
        }
        return object.optString(key);
    }

    /**
     * @return 字段的 boolean 值，没有该字段或 json 不合法时为 false
     */
    public static boolean getJsonBoolean(String json, String key) {
        JSONObject object = parse(json);
        return object != null && object.optBoolean(key);
    }

    private static JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
