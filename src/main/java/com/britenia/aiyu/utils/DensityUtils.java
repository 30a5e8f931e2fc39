/*
 * Forwards each call unchanged to the uikit DensityUtils method of the same name and returns its
 * result.
 */
package com.britenia.aiyu.utils;

/**
 * 本包调用方用的尺寸工具，数值取自 uikit 的 DensityUtils
 */
public class DensityUtils {

    public static int dip2px(float dipValue) {
        return com.britenia.aiyu.uikit.ui.utils.DensityUtils.dip2px(dipValue);
    }

    public static int getScreenW() {
        return com.britenia.aiyu.uikit.ui.utils.DensityUtils.getScreenW();
    }

    public static int getScreenH() {
        return com.britenia.aiyu.uikit.ui.utils.DensityUtils.getScreenH();
    }
}
