/*
 * Wraps an Activity so a caller can chain with(activity).init(), which hands it to
 * StatusBarUtil.setTranslucent; the activity is the only state kept.
 */
package com.britenia.aiyu.utils;

import android.app.Activity;

/**
 * 链式设置状态栏：StatusBarUtils.with(activity).init() 使状态栏透明
 */
public class StatusBarUtils {

    private final Activity activity;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public void init() {
        StatusBarUtil.setTranslucent(activity);
    }
}
