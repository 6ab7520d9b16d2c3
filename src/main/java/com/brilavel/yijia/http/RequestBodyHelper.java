/*
 * Builds OkHttp request bodies for Retrofit calls, always as UTF-8 JSON. The map variants
 * serialize with Gson; the fixed variants send literal JSON strings.
 */
package com.brilavel.yijia.http;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Retrofit 请求体，全部以 JSON 提交
 */
public class RequestBodyHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }

    /**
     * Gson turns a map entry a=b into {"a":"b"}. Key order follows the HashMap, which does not
     * matter to JSON.
     */
    public static RequestBody getStringRequestBody(Map<String, String> params) {
        return getRequestBody(new Gson().toJson(params));
    }

    /**
     * Values stay JSON numbers, so pageNum 1 and pageSize 10 become an object with those two
     * numeric members.
     */
    public static RequestBody getIntRequestBody(Map<String, Integer> params) {
        return getRequestBody(new Gson().toJson(params));
    }

    /**
     * 没有参数
     */
    public static RequestBody getNullRequestBody() {
        // Sends an empty JSON object rather than an empty body.
        return getRequestBody("{}");
    }

    /**
     * 画廊主题
     */
    public static RequestBody getGallaryTypeRequestBody() {
        // The type value picks which dictionary list the server returns; the material variant
        // below differs only in this value.
        return getRequestBody("{\"type\":\"app_works_theme\"}");
    }

    /**
     * 画廊分类（材质）
     */
    public static RequestBody getGallaryMaterialRequestBody() {
        return getRequestBody("{\"type\":\"app_works_type\"}");
    }
}
