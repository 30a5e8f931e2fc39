/*
 * Adapts one page of a shared gift list for a grid, where position p maps to list index page *
 * pageSize + p. Each cell is a vertical LinearLayout built once with an image, a name line and a
 * price line, and it is reused through convertView with its children found by index. setConfigKey
 * only stores the key, so the framed gift changes on the next getView.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

/**
 * One page of the gift grid: gifts page * pageSize up to the next page, each with its picture,
 * name and price. The gift whose configKey equals the set key is framed as selected.
 */
public class PredestinationGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<GetChargeCfgListsRespBean> listDatas;
    private final int page;
    private final int pageSize;
    private String configKey;

    public PredestinationGridViewAdapter(Context context, List<GetChargeCfgListsRespBean> listDatas, int page, int pageSize) {
        this.context = context;
        this.listDatas = listDatas;
        this.page = page;
        this.pageSize = pageSize;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    @Override
    public int getCount() {
        // The items left after earlier pages, capped at pageSize and floored at 0. With 20 gifts
        // and pageSize 8, page 2 holds min(8, 20 - 16) = 4, and page 3 gives 0 rather than -4.
        return Math.max(0, Math.min(pageSize, listDatas.size() - page * pageSize));
    }

    @Override
    public GetChargeCfgListsRespBean getItem(int position) {
        return listDatas.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in the whole list, so ids stay distinct across pages.
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells come from this method, so the cast holds and children 0 to 2 keep the
        // layout built below.
        LinearLayout item = (LinearLayout) convertView;
        if (item == null) {
            item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            // Sizes are given in dp and passed through ScreenUtil.dip2px.
            int padding = ScreenUtil.dip2px(6);
            item.setPadding(padding, padding, padding, padding);
            item.addView(new ImageView(context), new LinearLayout.LayoutParams(ScreenUtil.dip2px(48), ScreenUtil.dip2px(48)));
            // Child 1 is the white name line and child 2 the grey price line; the setText calls
            // below rely on this order.
            item.addView(text(Color.WHITE));
            item.addView(text(Color.parseColor("#FFB0B0B0")));
        }
        GetChargeCfgListsRespBean gift = getItem(position);
        // The image URL is looked up through NimSpManager from the gift's configKey.
        Glide.with(context).load(NimSpManager.GiftImagUrl(context, gift.getConfigKey())).into((ImageView) item.getChildAt(0));
        ((TextView) item.getChildAt(1)).setText(gift.getConfigDesc());
        ((TextView) item.getChildAt(2)).setText(gift.getConfigValue() + "热豆");
        // The frame stays null for every unselected cell, so a recycled cell that was framed
        // before loses its frame.
        GradientDrawable frame = null;
        // The comparison starts from the gift's key, so a null key on the adapter leaves every
        // cell unframed, and a gift with a null key is never framed.
        if (gift.getConfigKey() != null && gift.getConfigKey().equals(configKey)) {
            frame = new GradientDrawable();
            frame.setCornerRadius(ScreenUtil.dip2px(6));
            frame.setStroke(ScreenUtil.dip2px(1), Color.parseColor("#FFFF4E8C"));
        }
        item.setBackground(frame);
        return item;
    }

    private TextView text(int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(11);
        textView.setTextColor(color);
        // Names and prices stay on one line each.
        textView.setSingleLine();
        return textView;
    }
}
