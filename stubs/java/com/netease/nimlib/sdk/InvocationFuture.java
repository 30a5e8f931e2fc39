// Stand-in for NetEase's IM SDK (not served): the result of a call, handed to its callback on the main thread.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    public static final int OK = 200;
    private final T result;
    private final int code;
    volatile boolean aborted;

    public InvocationFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NimCloud.post(() -> {
            if (aborted) {
                return;
            }
            if (code == OK) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }
}
