/*
 * Holds the container of the current page's scrolling view and answers whether that view is at its
 * top; ScrollableLayout asks it before pulling the header back down.
 */
package com.britenia.aiyu.view;

import android.view.View;

/**
 * 记录 ScrollableLayout 当前页里可滚动的视图，用来判断它是否已滚到顶
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    /**
     * 没有可滚动视图，或它已不能再向上滚时为 true
     */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
