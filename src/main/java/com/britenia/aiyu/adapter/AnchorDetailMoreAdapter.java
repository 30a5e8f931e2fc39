/*
 * Adapts a string array to a list, with one TextView per entry that is built in code and reused
 * when the list offers a recycled view.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The rows of a "more" bubble menu: one centred line of text per entry.
 */
public class AnchorDetailMoreAdapter extends BaseAdapter {
    private final String[] items;
    private final Context context;

    public AnchorDetailMoreAdapter(String[] items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids match entries only while the array is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are the TextViews made below, so this cast holds as long as this adapter
        // is the only source of convertView.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            // 12dp converted to pixels: at density 2.0, pad is 24 px, giving 48 px left and right
            // and 24 px top and bottom.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView = new TextView(context);
            textView.setPadding(pad * 2, pad, pad * 2, pad);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            // The float overload of setTextSize takes scaled pixels, so the 14 follows the user's
            // font size.
            textView.setTextSize(14);
        }
        // Set on every call, because a recycled view still shows its previous entry.
        textView.setText(items[position]);
        return textView;
    }
}
