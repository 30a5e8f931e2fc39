/*
 * Forwards to AiyuAppUtils.gotoNotification with the given activity; nothing is checked before the
 * jump.
 */
package com.other.app.utils;

import android.app.Activity;

import com.britenia.aiyu.utils.AiyuAppUtils;

/**
 * 通知权限：打开本应用的通知设置页让用户开启
 */
public class NotificationsUtils {

    public static void requestPermission(Activity activity) {
        AiyuAppUtils.gotoNotification(activity);
    }
}
