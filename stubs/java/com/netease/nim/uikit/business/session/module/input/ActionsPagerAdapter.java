// Stand-in for NetEase's IM UI kit (not served): pages of the "more" panel's actions, eight a page.
package com.netease.nim.uikit.business.session.module.input;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

public class ActionsPagerAdapter extends PagerAdapter {
    private static final int ROW = 4, PAGE = 8;

    public interface OnActionClickListener {
        void actionClick(List<BaseAction> data, int position);
    }

    private final List<BaseAction> actions;
    private final OnActionClickListener listener;

    public ActionsPagerAdapter(List<BaseAction> actions, OnActionClickListener listener) {
        this.actions = actions;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return (actions.size() + PAGE - 1) / PAGE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup pager, int page) {
        Context context = pager.getContext();
        LinearLayout pageView = new LinearLayout(context);
        pageView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = page * PAGE; i < Math.min(actions.size(), (page + 1) * PAGE); i++) {
            if (row == null || row.getChildCount() == ROW) {
                row = new LinearLayout(context);
                row.setWeightSum(ROW);
                pageView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(item(context, i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addView(pageView);
        return pageView;
    }

    private View item(Context context, final int index) {
        BaseAction action = actions.get(index);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        int pad = ScreenUtil.dip2px(8);
        item.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        icon.setImageResource(action.getIconResId());
        item.addView(icon, new LinearLayout.LayoutParams(ScreenUtil.dip2px(56), ScreenUtil.dip2px(56)));
        TextView title = new TextView(context);
        title.setText(action.getTitleId());
        title.setGravity(Gravity.CENTER);
        item.addView(title);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.get(index).onClick();
                if (listener != null) {
                    listener.actionClick(actions, index);
                }
            }
        });
        return item;
    }

    @Override
    public void destroyItem(ViewGroup pager, int page, Object object) {
        pager.removeView((View) object);
    }
}
