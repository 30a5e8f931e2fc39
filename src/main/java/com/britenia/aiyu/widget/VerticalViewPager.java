/*
 * Turns ViewPager's horizontal paging into vertical paging. A page transformer cancels each page's
 * horizontal offset and moves it vertically by the same fraction. Each touch event has its axes
 * swapped, with coordinates scaled between width and height, before ViewPager sees it, so a
 * vertical drag reads as a horizontal one.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager：页面按竖直方向排列，触摸事件交换横纵坐标后交给 ViewPager 处理
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // 抵消水平移动，改为竖直移动
                page.setTranslationX(page.getWidth() * -position);
                // A page at position 1 sits one full height below, and at -1 one height above.
                page.setTranslationY(position * page.getHeight());
            }
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth(), h = getHeight();
        // Maps (x, y) to (y/h·w, x/w·h). With w 1080 and h 1920, a touch at (0, 1920) becomes
        // (1080, 0). Applying the mapping twice restores the original point.
        ev.setLocation(ev.getY() / h * w, ev.getX() / w * h);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The second swap restores the event's coordinates, because when it is not intercepted the
        // same event goes on to the children.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
