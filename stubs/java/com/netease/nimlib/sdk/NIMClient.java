// Stand-in for NetEase's IM SDK (not served): entry point; hands out one instance of each service.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the SDK, which implements its service interfaces itself, getService here builds each
 * requested class with its no-argument constructor and keeps that one instance for later calls.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static StatusBarNotificationConfig statusBarConfig;

    /** Remembers the application context and, given an account, signs it in at once. */
    public static void init(Context context, LoginInfo autoLogin) {
        NimCloud.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (autoLogin != null) {
            getService(AuthService.class).login(autoLogin);
        }
    }

    public static synchronized <T> T getService(Class<T> cls) {
        Object service = services.get(cls);
        if (service == null) {
            try {
                service = cls.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no such service: " + cls.getName(), e);
            }
            services.put(cls, service);
        }
        return cls.cast(service);
    }

    public static StatusCode getStatus() {
        return NimCloud.status;
    }

    public static String getSdkStorageDirPath() {
        Context context = NimCloud.context;
        File root = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(root, "nim").getPath();
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }
}
