/*
 * Reads the installed package info of the running app itself; both getters share one private
 * lookup.
 */
package com.other.main.util.sys;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的版本号与版本名
 */
public class InstallUtil {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null here tells both getters to use their fallbacks.
            return null;
        }
    }

    /**
     * 取不到时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 取不到时为空串
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // versionName can itself be null when the manifest sets none, so it is checked separately.
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
