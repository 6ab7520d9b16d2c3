/*
 * Lazily builds one Retrofit-backed ApiService and hands that same instance to every later caller
 * of getService; the private constructor keeps the class static-only.
 */
package com.brilavel.yijia.http;

import com.brilavel.net_lib.MyOkHttpClient;
import com.brilavel.yijia.api.URLUtils;
import com.github.aurae.retrofit2.LoganSquareConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * retrofit创建
 */

public class RetrofitService {

    private static ApiService service;

    private RetrofitService() {
    }

    public static ApiService getService() {
        if (service == null) {
            // Responses are parsed with LoganSquare and calls are returned as RxJava 2 types, sent
            // to URLUtils.BASE_URL over the shared MyOkHttpClient client.
            service = new Retrofit.Builder()
                    .addConverterFactory(LoganSquareConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(URLUtils.BASE_URL)
                    .client(MyOkHttpClient.getInstance().getOkHttpClient())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

}
