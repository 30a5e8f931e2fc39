/*
 * One shared instance with no fields; each call attaches an anonymous layout listener to the decor
 * view, and that listener keeps its own shown flag, comparing the visible frame with the root
 * height on every global layout.
 */
package com.britenia.aiyu.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起：窗口可见区域底部被遮住超过根布局高度的 1/4 即视为键盘弹出
 */
public class KeyBordChageUtil {

    private static final KeyBordChageUtil INSTANCE = new KeyBordChageUtil();

    public static KeyBordChageUtil instance() {
        return INSTANCE;
    }

    public interface OnCallBack {
        void onKeyChage(boolean isShow, int keyBoardHeight);
    }

    /**
     * 每次调用注册一个监听，只在状态变化时回调；收起时高度为 0
     */
    public void getkeyBoardHeight(Activity activity, final OnCallBack callBack) {
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a first layout without a keyboard reports nothing.
            boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int rootHeight = decor.getRootView().getHeight();
                int keyboard = rootHeight - visible.bottom;
                // Root 2000 px and visible bottom 1200 px give 800 > 500, so it reports shown with
                // height 800; a 120 px navigation bar stays below the quarter.
                boolean show = keyboard > rootHeight / 4;
                if (show != shown) {
                    shown = show;
                    callBack.onKeyChage(show, show ? keyboard : 0);
                }
            }
        });
    }
}
