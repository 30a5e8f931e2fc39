// Stand-in for NetEase's IM SDK (not served): the IM cloud inside this process - who is signed in, and delivery of events to observers on the main thread.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class NimCloud {
    public static volatile Context context;
    /** The signed-in account, null when signed out. */
    public static volatile String account;
    public static volatile StatusCode status = StatusCode.UNLOGIN;
    private static Handler main;

    private NimCloud() {
    }

    public static synchronized void post(Runnable r) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    public static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        synchronized (list) {
            list.remove(observer);
            if (register) {
                list.add(observer);
            }
        }
    }

    /** Hands the event to the observers registered when it runs on the main thread. */
    public static <T> void deliver(final List<Observer<T>> list, final T event) {
        post(() -> {
            List<Observer<T>> now;
            synchronized (list) {
                now = new ArrayList<>(list);
            }
            for (Observer<T> o : now) {
                o.onEvent(event);
            }
        });
    }
}
