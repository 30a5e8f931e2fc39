// Stand-in for NetEase's IM UI kit (not served): the kit's shared HTTP client (okhttp3).
package com.netease.nim.uikit.common.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NimHttpClient {
    private static final NimHttpClient instance = new NimHttpClient();
    private OkHttpClient client;

    public static NimHttpClient getInstance() {
        return instance;
    }

    /** Builds the client once; later calls keep it. */
    public synchronized void init(Context context) {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        }
    }
}
