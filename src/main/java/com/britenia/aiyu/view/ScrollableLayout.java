/*
 * A vertical LinearLayout that scrolls itself by up to its header's height before its children
 * scroll. onMeasure sets maxY to the header height and makes the layout that much taller.
 * dispatchTouchEvent turns finger moves into scrollBy while the header still has room to move, and
 * scrollTo clamps every position to 0..maxY. When control passes between the layout and its
 * children, synthetic CANCEL and DOWN events end and restart the child's gesture.
 */
package com.britenia.aiyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 竖直布局，第一个子视图为头部。上滑先把头部滚出去，再滚内容；下滑时内容已到顶（见 ScrollableHelper）才把头部滚回来。
 * 高度比自身多出一个头部高，头部滚出后下面的内容正好占满
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private OnScrollListener onScrollListener;
    /**
     * Header height from the last measure pass, which is also the largest scrollY allowed.
     */
    private int maxY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            // An UNSPECIFIED height lets the header report its full natural height.
            measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxY = header.getMeasuredHeight();
        }
        // Example: a 1000 px slot and a 200 px header measure the layout at exactly 1200 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // dy is positive when the finger moves up; lastY is updated on every move, so each
            // step uses only its own delta.
            float dy = lastY - ev.getY();
            lastY = ev.getY();
            // Moving up shifts the header while it is not fully hidden; moving down shifts it only
            // when the layout is scrolled and the inner view reports that it is at its top.
            boolean headerMoves = dy > 0 ? getScrollY() < maxY : dy < 0 && getScrollY() > 0 && mHelper.isTop();
            if (headerMoves) {
                if (!dragging) {
                    // 头部开始移动，取消子视图正在处理的触摸
                    dragging = true;
                    resend(ev, MotionEvent.ACTION_CANCEL);
                }
                scrollBy(0, (int) dy);
                // Consumed here, so children get no move events while the header is moving.
                return true;
            }
            if (dragging) {
                // 头部到位，把剩下的滑动交还给子视图
                dragging = false;
                // A fresh DOWN at the current point lets the child start a new gesture from here.
                resend(ev, MotionEvent.ACTION_DOWN);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void resend(MotionEvent ev, int action) {
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        // The copy comes from MotionEvent's pool through obtain, so it is recycled once
        // dispatched.
        copy.recycle();
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy also goes through scrollTo, so every scroll is held to 0..maxY; with maxY 200,
        // a request for 250 becomes 200.
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Reports the new vertical offset together with maxY.
            onScrollListener.onScroll(t, maxY);
        }
    }
}
