/*
 * Provides one process-wide OkHttpClient with fixed timeouts and connection-failure retries.
 * Callers reach it through getInstance().getOkHttpClient().
 */
package com.brilavel.net_lib;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * @description 全局共用的 OkHttpClient
 */
public class MyOkHttpClient {

    /**
     * Timeouts are in seconds, as applied with TimeUnit.SECONDS.
     */
    private static final long CONNECT_TIMEOUT = 15;
    private static final long READ_TIMEOUT = 30;
    private static final long WRITE_TIMEOUT = 30;

    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile MyOkHttpClient instance;

    private final OkHttpClient okHttpClient;

    private MyOkHttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public static MyOkHttpClient getInstance() {
        if (instance == null) {
            synchronized (MyOkHttpClient.class) {
                // The second check stops two threads that both saw null from creating two clients.
                if (instance == null) {
                    instance = new MyOkHttpClient();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
