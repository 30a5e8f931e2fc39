/*
 * Holds one shared OkHttp client with 20-second connect, write and read timeouts, and uses it to
 * run DownloadManager requests. download sends an asynchronous GET built from the manager's URL
 * and headers. It hands the outcome back to that same manager: a failure goes to error, and a
 * response goes to setCall and then download.
 */
package com.other.main.net.http;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.other.main.net.man.DownloadManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpsClient {
    private static HttpsClient instance;
    private OkHttpClient client;

    private HttpsClient() {
        client = createHttpsClient();
    }


    private OkHttpClient createHttpsClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        return builder.build();
    }

    @SuppressLint("HardwareIds")
    public static HttpsClient instance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new HttpsClient();
        }
        return instance;
    }

    public void download(DownloadManager manager) {
        Request request = new Request.Builder()
                .url(manager.getUrl())
                .headers(manager.getHeaders())
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                manager.error(e);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Storing the call lets the manager drop the connection on pause or cancel. Both
                // callbacks run on an OkHttp worker thread, so the body is read off the main
                // thread.
                manager.setCall(call);
                manager.download(response);
            }
        });
    }

}
