/*
 * Shows text labels as rounded text views and gives each one a background color picked at random
 * from a fixed palette of eight hex colors.
 */
package com.britenia.aiyu.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class DetailLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Hex strings in a form Color.parseColor accepts; the random index is drawn from the array's
     * length, so entries can be added or removed without touching convert.
     */
    String[] colors = {"#79CE40", "#FF74AC", "#C274FF", "#6094FF", "#FCA768", "#FA7268", "#6AD0C2", "#68A2FA"};

    public DetailLabelAdapter(RecyclerView recyclerView, int layoutResId, List<String> data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position, boolean isScrolling) {
        final String item2 = item;
        if (item2 == null)
            return;
        helper.setText(R.id.label_layout, item);
        // A new Random is created on every bind, so a label's color can change whenever its row is
        // bound again, for example after scrolling back to it.
        int indexColor = new Random().nextInt(colors.length);
        ((RoundTextView) helper.getView(R.id.label_layout)).getDelegate().setBackgroundColor(Color.parseColor(colors[indexColor]));

    }
}
