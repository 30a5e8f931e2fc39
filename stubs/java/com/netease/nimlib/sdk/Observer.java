// Stand-in for NetEase's IM SDK (not served).
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
