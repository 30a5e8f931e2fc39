/*
 * Forwards log calls to android.util.Log only while the static isLog switch is on, so one call to
 * setIsLog(false) silences every overload for the whole process. Overloads without a tag use the
 * shared static TAG, which setTAG changes for all later calls.
 */
package com.britenia.aiyu.uikit.http.utils;

import android.util.Log;

public class DLog {
    public static String TAG = "Aiyu";
    /**
     * Defaults to true, so logging stays on until setIsLog(false) is called.
     */
    public static boolean isLog = true;

    public static void setIsLog(boolean isLog) {
        DLog.isLog = isLog;
    }

    public static void setTAG(String TAG) {
        DLog.TAG = TAG;
    }

    public static void v(String tag, String msg) {
        if (isLog)
            Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isLog)
            Log.d(tag, msg);
    }

    public static void d(String msg) {
        if (isLog)
            Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isLog)
            Log.i(tag, msg);
    }

    public static void i(String msg) {
        if (isLog)
            Log.i(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (isLog)
            Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isLog)
            Log.e(tag, msg);
    }

    public static void e(String msg) {
        if (isLog)
            Log.e(TAG, msg);
    }


    /**
     * The throwable must not be null, because getMessage is called on it whenever logging is on.
     */
    public static void e(String tag, Throwable e) {
        if (isLog)
            Log.e(tag, e.getMessage(), e);
    }

    public static void i(String tag, String msg, Throwable e) {
        if (isLog)
            Log.i(tag, msg, e);
    }

    public static void w(String tag, String msg, Throwable e) {
        if (isLog)
            Log.w(tag, msg, e);
    }

    public static void e(String tag, String msg, Throwable e) {
        if (isLog)
            Log.e(tag, msg, e);
    }
}
