/*
 * Lists invited users as a table whose row 0 is a column header, with the last header label chosen
 * by type. Data rows show the alias, invite time and two amounts. Each amount is divided by 100
 * before AiyuAppUtils.formatFloat formats it. type is read only at bind time, and setType just
 * stores it, so rows already drawn change only after a refresh.
 */
package com.britenia.aiyu.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.britenia.aiyu.R;
import com.britenia.aiyu.been.InvitationDetailsBean;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.DateUtils;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class InvitationDetailsAdapter extends BaseQuickAdapter<InvitationDetailsBean, BaseViewHolder> {

    Activity activity;
    /**
     * 15dp converted to pixels once; it is used as the left and right inset of data-row dividers.
     */
    int margin;
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InvitationDetailsAdapter(Activity activity, RecyclerView recyclerView, int itemId, List<InvitationDetailsBean> data) {
        super(recyclerView, itemId, data);
        this.activity = activity;
        margin = activity.getResources().getDimensionPixelSize(R.dimen.dp_15);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvitationDetailsBean item, int position, boolean isScrolling) {
        if (position != 0) {
            // A 1-pixel divider with new params on every bind. A view that last held the header's
            // full-width divider therefore gets the inset back.
            LinearLayout.LayoutParams viewLine = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            viewLine.setMargins(margin, 0, margin, 0);
            holder.getView(R.id.lineView).setLayoutParams(viewLine);
            holder.setText(R.id.titleTv, item.getAlias());
            holder.setText(R.id.timeTv, DateUtils.dateLongToStr(item.getCreateTime()));
            // An empty inviteCash counts as 0; otherwise it must be an integer string. For
            // example, "250" becomes 2.5 before formatting.
            holder.setText(R.id.commentTv, AiyuAppUtils.formatFloat((!TextUtils.isEmpty(item.getInviteCash()) ? Integer.parseInt(item.getInviteCash()) : 0) / 100f) + "");
            holder.setText(R.id.rateTv, AiyuAppUtils.formatFloat(item.getDevoteMoney() / 100f) + "");
            holder.setTextColor(R.id.timeTv, Color.parseColor("#999999"));
        } else {
            // The header divider spans the full width with no inset, unlike the data rows.
            LinearLayout.LayoutParams viewLine = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            holder.getView(R.id.lineView).setLayoutParams(viewLine);
            holder.setText(R.id.titleTv, "邀请用户");
            holder.setText(R.id.timeTv, "邀请时间");
            holder.setText(R.id.commentTv, "邀请奖励");
            // Type 1 labels the last column "充值奖励"; any other value labels it "收益奖励".
            if(type==1){
                holder.setText(R.id.rateTv, "充值奖励");
            }else{
                holder.setText(R.id.rateTv, "收益奖励");
            }
            holder.setTextColor(R.id.timeTv, Color.parseColor("#333333"));
        }
    }
}
