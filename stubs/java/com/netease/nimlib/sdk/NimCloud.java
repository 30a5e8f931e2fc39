// Stand-in for NetEase's IM SDK (not served): the IM cloud inside this process - who is signed in, the accounts' names and avatars, and delivery of events to observers on the main thread.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NimCloud {
    public static volatile Context context;
    /** The signed-in account, null when signed out. */
    public static volatile String account;
    public static volatile StatusCode status = StatusCode.UNLOGIN;
    /** Each account's name and avatar, as the app's server last gave them (updateUser). */
    public static final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private static Handler main;

    private NimCloud() {
    }

    /** The IM server's user/updateUinfo, which the app's server calls: sets an account's name and avatar. */
    public static void updateUser(final String account, final String name, final String avatar) {
        users.put(account, new UserInfo() {
            @Override
            public String getAccount() {
                return account;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getAvatar() {
                return avatar;
            }
        });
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
