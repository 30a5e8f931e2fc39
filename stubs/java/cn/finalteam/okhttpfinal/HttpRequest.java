// Stand-in for OkHttpFinal (not served): sends requests through okhttp3, parses the answer with
// fastjson into the callback's type and reports on the main thread.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class HttpRequest {
    /** Failure codes of this layer; an HTTP error status is passed on as its own code. */
    static final int ERROR_NETWORK = 1001, ERROR_PARSE = 1002;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
    private static Handler mainHandler;

    static synchronized Handler main() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    public static void post(String url, RequestParams params, final BaseHttpRequestCallback callback) {
        if (params == null) params = new RequestParams();
        RequestBody body = params.body();
        if (params.hasFiles() && callback != null) body = new ProgressBody(body, callback);
        final Call call = CLIENT.newCall(new Request.Builder().url(url).headers(params.headers()).post(body).build());
        final String key = params.httpTaskKey;
        if (key != null) HttpTaskHandler.getInstance().addTask(key, call);
        main().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onStart();
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call c, IOException e) {
                        deliver(c, key, callback, ERROR_NETWORK, e.getMessage(), null);
                    }

                    @Override
                    public void onResponse(Call c, Response response) {
                        try {
                            String text = response.body() == null ? "" : response.body().string();
                            if (!response.isSuccessful()) {
                                deliver(c, key, callback, response.code(), response.message(), null);
                                return;
                            }
                            Object result = callback == null || callback.type == String.class ? text : JSON.parseObject(text, callback.type);
                            if (result == null) deliver(c, key, callback, ERROR_PARSE, "empty response", null);
                            else deliver(c, key, callback, 0, null, result);
                        } catch (Exception e) {
                            deliver(c, key, callback, e instanceof IOException ? ERROR_NETWORK : ERROR_PARSE, e.getMessage(), null);
                        } finally {
                            response.close();
                        }
                    }
                });
            }
        });
    }

    /** A cancelled call (its screen ended) only gets onFinish. */
    private static void deliver(final Call call, String key, final BaseHttpRequestCallback callback,
                                final int code, final String msg, final Object result) {
        if (key != null) HttpTaskHandler.getInstance().finished(key, call);
        if (callback == null) return;
        main().post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                try {
                    if (call.isCanceled()) return;
                    if (result != null) callback.onSuccess(result);
                    else callback.onFailure(code, msg);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    /** Counts the bytes written and reports the percentage when it changes. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final BaseHttpRequestCallback callback;

        ProgressBody(RequestBody body, BaseHttpRequestCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength(), start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    if (percent == lastPercent) return;
                    lastPercent = percent;
                    final long speed = written * 1000 / Math.max(1, System.currentTimeMillis() - start);
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(percent, speed, percent == 100);
                        }
                    });
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
