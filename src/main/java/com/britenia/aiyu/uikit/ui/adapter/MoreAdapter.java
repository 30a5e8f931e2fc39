/*
 * Adapter over a fixed string array: each position maps to one padded TextView showing that
 * string, and the item id is the position itself.
 */
package com.britenia.aiyu.uikit.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 聊天界面“更多”菜单的条目，一行一个文字
 */
public class MoreAdapter extends BaseAdapter {
    private final String[] list;
    private final Context context;

    public MoreAdapter(String[] list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView; otherwise a new one is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        // 12 dp vertically and twice that horizontally; at density 2.0 that is 24 px and 48 px.
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setTextColor(0xFF333333);
        view.setText(list[position]);
        return view;
    }
}
