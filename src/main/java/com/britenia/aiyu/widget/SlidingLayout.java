/*
 * A panel that starts shifted down by its own height, so it is out of view. slidingPlanel flips
 * the open flag, animates to 0 or back to its height over 300 ms, and tells the listener the new
 * state.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 从底部滑出的面板：关闭时整块移到自身下方不可见，slidingPlanel() 在打开/关闭之间切换
 */
public class SlidingLayout extends FrameLayout {

    public interface OnSlidingListener {
        void onSliding(boolean isOpen);
    }

    private boolean isOpen;
    private OnSlidingListener listener;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlidingListener(OnSlidingListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!isOpen) {
            // The first size pass hides the closed panel without animating. An open panel is left
            // in place when its size changes.
            setTranslationY(h);
        }
    }

    public void slidingPlanel() {
        isOpen = !isOpen;
        // The listener below is called as soon as the animation starts, not when it ends.
        animate().translationY(isOpen ? 0 : getHeight()).setDuration(300).start();
        if (listener != null) {
            listener.onSliding(isOpen);
        }
    }
}
