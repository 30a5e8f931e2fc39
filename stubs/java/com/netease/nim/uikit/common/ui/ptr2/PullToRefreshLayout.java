// Stand-in for NetEase's IM UI kit (not served): pull-to-refresh layout.
// Pull down to refresh, pull up to load more, around one scrolling child.
package com.netease.nim.uikit.common.ui.ptr2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    private OnRefreshListener listener;
    private boolean pullDownEnable = true, pullUpEnable = true, refreshing, loadingMore;
    private float downY;
    private final int touchSlop;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    /** Marks a pull-down refresh as running or (false) finished. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** Marks a pull-up load as running or (false) finished. */
    public void setLoadMore(boolean loadMore) {
        this.loadingMore = loadMore;
    }

    /** Starts a pull-down refresh from code; this works even where the user may not pull down.
     * The listener hears of it once the pull has shown, after the caller's code has run. */
    public void autoRefresh() {
        refreshing = true;
        post(() -> {
            if (listener != null) {
                listener.onPullDownToRefresh();
            }
        });
    }

    private void loadMore() {
        if (pullUpEnable && !loadingMore && !refreshing) {
            loadingMore = true;
            if (listener != null) {
                listener.onPullUpToRefresh();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && child != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !child.canScrollVertically(-1) && pullDownEnable && !refreshing) {
                downY = ev.getY();
                autoRefresh();
            } else if (dy < -touchSlop && !child.canScrollVertically(1)) {
                downY = ev.getY();
                loadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
