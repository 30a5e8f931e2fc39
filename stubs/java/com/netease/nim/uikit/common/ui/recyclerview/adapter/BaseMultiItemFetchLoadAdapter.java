// Stand-in for NetEase's IM UI kit (not served): adapter of the chat messages.
// A list with several item kinds, with the transfer progress of their attachments.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final Map<T, Float> progresses = new HashMap<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, 0, data);
    }

    /** Transfer progress (0 to 1) of the item's attachment. */
    public float getProgress(T item) {
        Float progress = progresses.get(item);
        return progress == null ? 0 : progress;
    }

    public void putProgress(T item, float progress) {
        progresses.put(item, progress);
        notifyDataSetChanged();
    }
}
