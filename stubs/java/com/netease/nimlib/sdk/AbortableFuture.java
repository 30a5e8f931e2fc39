// Stand-in for NetEase's IM SDK (not served).
package com.netease.nimlib.sdk;

public class AbortableFuture<T> extends InvocationFuture<T> {
    public AbortableFuture(T result, int code) {
        super(result, code);
    }

    /** The callback is not run after this. */
    public boolean abort() {
        aborted = true;
        return true;
    }
}
