/*
 * Keeps the notification settings in a private SharedPreferences file named "UserPreferences". The
 * status-bar config is stored as a fastjson string and read back into a
 * StatusBarNotificationConfig, and the ring toggle is stored as a boolean. Each call fetches the
 * preferences again through DemoCache's context.
 */
package com.other.main.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 消息提醒设置，存在本地
 */
public class UserPreferences {

    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";
    private static final String KEY_RING_TOGGLE = "KEY_RING_TOGGLE";

    private static SharedPreferences prefs() {
        return DemoCache.getContext().getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时为默认设置
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = prefs().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        // An absent key skips parsing, and a parse that yields null also falls back to a new
        // default config.
        StatusBarNotificationConfig config = json == null ? null : JSON.parseObject(json, StatusBarNotificationConfig.class);
        return config == null ? new StatusBarNotificationConfig() : config;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // apply() writes to disk in the background, but a later read already sees the new value.
        prefs().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, JSON.toJSONString(config)).apply();
    }

    public static void setRingToggle(boolean on) {
        prefs().edit().putBoolean(KEY_RING_TOGGLE, on).apply();
    }
}
