/*
 * Adds grid spacing to each item from its column, position % spanCount, so every cell gives up an
 * equal share of width. For spanCount 3 and spacing 30 with includeEdge, the left/right insets per
 * column are 30/10, 20/20 and 10/30. Without it they are 0/20, 10/10 and 20/0. Both layouts leave
 * 30 between neighbours.
 */
package com.other.main.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerSpace1 extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public RecyclerSpace1(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    //在getItemOffsets方法中对内嵌view设置偏移量
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // During pending adapter changes the adapter position can be unknown, so the layout
        // position stands in.
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildLayoutPosition(view);
        }
        // Assumes every item spans exactly one column.
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets top spacing; every row gets bottom spacing, so the gap
            // between rows is spacing.
            if (position < spanCount)
                outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Here rows after the first get top spacing instead, leaving the outer top and bottom
            // edges at 0.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
