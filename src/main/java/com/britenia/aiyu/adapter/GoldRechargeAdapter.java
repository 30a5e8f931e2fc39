/*
 * Shows recharge packages as a single-choice list. The row at curPos gets a highlight drawable
 * with its divider hidden, while every other row gets a white background and a divider. Tapping a
 * row makes it the selection, redraws all rows and reports the package and its position to the
 * listener set with setmOnCallBack. setCurPos lets the caller preselect a row without firing the
 * listener.
 */
package com.britenia.aiyu.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.britenia.aiyu.R;
import com.britenia.aiyu.been.GoldRechargeBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class GoldRechargeAdapter extends BaseQuickAdapter<GoldRechargeBean, BaseViewHolder> {
    Activity activity;
    FragmentManager fragmentManager;

    public GoldRechargeAdapter(Activity activity, RecyclerView recyclerView, int layoutResId, List<GoldRechargeBean> data) {
        super(recyclerView, layoutResId, data);
        this.activity = activity;
    }

    OnCallBack mOnCallBack;
    /**
     * The initial value -1 matches no position, so no row is highlighted until one is chosen.
     */
    int curPos=-1;

    /**
     * A full refresh is needed because the previously highlighted row must be redrawn white as
     * well.
     */
    public void setCurPos(int curPos) {
        this.curPos = curPos;
        notifyDataSetChanged();
    }

    public void setmOnCallBack(OnCallBack mOnCallBack) {
        this.mOnCallBack = mOnCallBack;
    }

    public void setFragmentManager(FragmentManager mFragmentManager) {
        this.fragmentManager = mFragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoldRechargeBean item, int position, boolean isScrolling) {
        if (item == null) {
            return;
        }
        if (position==curPos){
            holder.setBackgroundRes(R.id.rootRel, R.drawable.aiyu_gold_charge_ed_bg);
            holder.setVisible(R.id.lineView,false);
        }else {
            holder.setBackgroundColor(R.id.rootRel,Color.parseColor("#FFFFFF"));
            holder.setVisible(R.id.lineView,true);
        }
       // For example, configCharge 100, configExt1 120 and configValue 6 show as "100热豆",
       // "VIP120热豆" and "6元".
       holder.setText(R.id.titleTv,item.getConfigCharge()+"热豆");
        holder.setText(R.id.commentTv, "VIP"+item.getConfigExt1()+"热豆");
       holder.setText(R.id.moneyTv,item.getConfigValue()+"元");
        holder.getView(R.id.rootRel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time. The listener is replaced on each
                // bind, so it stays current for that view.
                curPos =position;
                notifyDataSetChanged();
                if(mOnCallBack!=null)mOnCallBack.onCallBack(item,position);
            }
        });
    }

    public interface OnCallBack{
        void onCallBack(GoldRechargeBean item,int position);
    }
}
