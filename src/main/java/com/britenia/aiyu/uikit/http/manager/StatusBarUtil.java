package com.britenia.aiyu.uikit.http.manager;

import android.content.Context;

import com.britenia.aiyu.uikit.ui.utils.DensityUtils;

public class StatusBarUtil {
    /**
     * Height of the status bar in px, -1 if unknown (as DensityUtils.getStatusHeight()).
     */
    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusHeight();
    }
}
