// Stand-in for NetEase's IM UI kit (not served): logging.
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {
    private static final String UI_TAG = "ui";

    public static void ui(String msg) {
        Log.i(UI_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
