/*
 * Sets item spacing for a RecyclerView in two modes. With spanCount above 0, offsets come entirely
 * from the grid logic of RecyclerSpace1. With 0 or less, each item gets a gap before it along the
 * scroll axis, plus one after the last item when includeEdge is set. The axis is horizontal only
 * for a horizontal LinearLayoutManager.
 */
package com.britenia.aiyu.widget;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.other.main.widget.RecyclerSpace1;

/**
 * 列表间距。spanCount 大于 0 时按网格处理（同 RecyclerSpace1）；
 * 为 0 或不传时按线性列表，沿列表方向在相邻两项间留 space，includeEdge 时首尾也留
 */
public class RecyclerSpace extends RecyclerSpace1 {

    private final int spanCount;
    private final int space;
    private final boolean includeEdge;

    public RecyclerSpace(int spanCount, int space, boolean includeEdge) {
        // The superclass gets at least 1 span. With spanCount 0 or below, getItemOffsets never
        // calls up to it anyway.
        super(Math.max(1, spanCount), space, includeEdge);
        this.spanCount = spanCount;
        this.space = space;
        this.includeEdge = includeEdge;
    }

    public RecyclerSpace(int space, boolean includeEdge) {
        this(0, space, includeEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spanCount > 0) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // An item being removed or not yet bound has no adapter position, so its layout position
        // is used instead.
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildLayoutPosition(view);
        }
        // With space 10 and three items: without includeEdge the offsets before items 0, 1 and 2
        // are 0, 10 and 10, with nothing after. With includeEdge they are 10, 10 and 10, plus 10
        // after item 2.
        int before = position > 0 || includeEdge ? space : 0;
        int after = includeEdge && position == state.getItemCount() - 1 ? space : 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager, or a vertical LinearLayoutManager, gets the gaps on top and
        // bottom.
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
