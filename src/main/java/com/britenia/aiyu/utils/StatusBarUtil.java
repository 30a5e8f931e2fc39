/*
 * Changes the status bar through window flags and system UI visibility bits on the given Activity.
 * setTranslucent lets content run under the bar, and initStatusBarImg builds on it by adding an
 * image strip to the decor view; setColor and setLightStatusBar set the bar color and icon shade
 * independently.
 */
package com.britenia.aiyu.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.britenia.aiyu.uikit.http.manager.StatusBarView;
import com.britenia.aiyu.uikit.ui.utils.DensityUtils;

/**
 * 状态栏颜色、透明与图标深浅（5.0 以下不处理）
 */
public class StatusBarUtil {

    /**
     * 状态栏透明，内容画到状态栏下面
     */
    public static void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would override the bar color set below, so it is cleared, and the
        // draws-backgrounds flag lets the window paint the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ORed into the current bits, so flags set elsewhere survive.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * @param alpha 0-255，盖在 color 上的黑色深度；0 即原色
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        float keep = 1 - alpha / 255f;
        // Each channel is scaled and rounded, and the alpha of color is dropped: (255,128,64) with
        // alpha 128 keeps 0.498 and gives (127,64,32); alpha 255 gives black.
        int mixed = Color.rgb((int) (Color.red(color) * keep + 0.5), (int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(mixed);
    }

    /**
     * @param dark true 深色图标（浅色背景用），false 白色图标；6.0 以上生效
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light-bar bit.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 白底状态栏配深色图标
     */
    public static void StatusBarLightMode(Activity activity) {
        // Below 6.0 nothing changes, not even the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setColor(activity, Color.WHITE, 0);
            setLightStatusBar(activity, true);
        }
    }

    /**
     * 状态栏透明，在顶部放一条状态栏高的 StatusBarView，背景为图片 rid；多次调用只更新背景
     */
    public static void initStatusBarImg(Activity activity, int rid) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The class object serves as the tag, so an earlier bar is found again.
        View bar = decor.findViewWithTag(StatusBarView.class);
        if (bar == null) {
            setTranslucent(activity);
            bar = new StatusBarView(activity);
            bar.setTag(StatusBarView.class);
            // Height is the status bar height, never negative.
            decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(0, DensityUtils.getStatusHeight())));
        }
        bar.setBackgroundResource(rid);
    }
}
