/*
 * Converts sizes between dp, sp and pixels and reads screen width, height and status bar height,
 * each time from the display metrics of the context DemoCache returns. Nothing is cached, so
 * results follow the current configuration.
 */
package com.britenia.aiyu.uikit.ui.utils;

import android.util.DisplayMetrics;

import com.britenia.aiyu.uikit.http.utils.DemoCache;

import java.lang.reflect.Field;

public final class DensityUtils {

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dipValue
     * @return
     */
    public static int dip2px(float dipValue){
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: at density
        // 3.0, 10.3dp gives 30.9 + 0.5 = 31.4, cast to 31.
        return (int) (dipValue * DemoCache.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param pxValue
     * @return
     */
    public static  int px2dip( float pxValue) {
        return (int) (pxValue / DemoCache.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     *
     * @param pxValue
     * @return
     */
    public static  int px2sp(float pxValue) {
        // scaledDensity includes the user's font scale, so sp conversions change with the system
        // font size while dp ones do not.
        return (int) (pxValue / DemoCache.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param spValue
     * @return
     */
    public static  int sp2px( float spValue) {
        return (int) (spValue * DemoCache.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    //获取弹窗宽度
    public static  int getDialogW(){
        DisplayMetrics dm = new DisplayMetrics();
        // Screen width less a fixed 100 pixels, not 100dp, so the margin takes a smaller share of
        // the width on denser screens.
        return (DemoCache.getContext().getResources().getDisplayMetrics().widthPixels-100);
    }

    //获取屏幕宽度
    public static  int getScreenW(){
        DisplayMetrics dm = new DisplayMetrics();
        return DemoCache.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    // 获取屏幕高度
    public static  int getScreenH(){

        DisplayMetrics dm = new DisplayMetrics();
        return DemoCache.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    // 获取状态栏的高度
    public static  int getStatusHeight() {
        Class<?> c;
        Object obj;
        Field field;
        int x;

        // Stays -1 when any reflective step fails, so callers must treat a negative result as
        // unknown.
        int statusHeight = -1;

        try {
            // Reads the platform's internal status_bar_height dimension id by reflection; the
            // field value is a resource id that getDimensionPixelSize turns into pixels for the
            // current density.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusHeight = DemoCache.getContext().getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
