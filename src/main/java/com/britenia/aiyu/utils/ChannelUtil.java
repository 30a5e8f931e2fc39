/*
 * Looks up the app's own ApplicationInfo with meta-data and turns one entry into a string, falling
 * back to "" at every failure point.
 */
package com.britenia.aiyu.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号：读取清单里 UMENG_CHANNEL 的 meta-data，没有时为空串
 */
public class ChannelUtil {

    public static String getChannel2(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            // toString also covers meta-data values that Android parses as numbers.
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
