package com.velnobex.peace.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP client of every API call. Read and write timeouts fail with the message "timeout",
 * which the callers answer with the timeout dialog.
 */
public class OkHttpClientHelper {

    public static OkHttpClient create() {
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }
}
