/*
 * Item decoration that gives every RecyclerView item the same pixel offsets on each side, read
 * from a caller-supplied map each time offsets are requested.
 */
package com.other.main.main.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * 每项四周留固定间距（像素），键为 top_decoration、bottom_decoration、left_decoration、right_decoration，缺的按 0
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The map is held by reference, so later changes to the caller's map apply on the next layout
     * pass.
     */
    private final HashMap<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    private int get(String key) {
        Integer value = spaces.get(key);
        // A missing key counts as 0. For example, a map with only top_decoration=10 yields Rect(0,
        // 10, 0, 0).
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(get("left_decoration"), get("top_decoration"), get("right_decoration"), get("bottom_decoration"));
    }
}
