/*
 * Reads the screen's width and height in pixels from the given context's display metrics.
 */
package com.houcheng.aiyu.framwork.utils;

import android.content.Context;

/**
 * Screen size of the given context. Other sizes are in com.britenia.aiyu.uikit.ui.utils.DensityUtils.
 */
public class DensityUtil {
    private static final DensityUtil INSTANCE = new DensityUtil();

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    public static int getScreenWidth(Context context) {
        // This is read on each call, so after rotation it reflects the current orientation's
        // width.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
