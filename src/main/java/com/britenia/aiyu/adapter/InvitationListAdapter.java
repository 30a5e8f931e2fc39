/*
 * Binds invitation-ranking rows in a RecyclerView through the quick-adapter base class, which
 * calls convert once per row with its position. The first three positions get their own badge
 * backgrounds and every row shows its 1-based rank. The invite count, amount, ID text and avatar
 * come from literals rather than from item, so they read the same on every row.
 */
package com.britenia.aiyu.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.InvitationDetailsBean;
import com.britenia.aiyu.uikit.ui.utils.SpannableStringUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * @说明:邀请明细adapter
 */
public class InvitationListAdapter extends BaseQuickAdapter<InvitationDetailsBean, BaseViewHolder> {
    /**
     * Used as the Glide context, so each avatar load is tied to this activity's lifecycle.
     */
    Activity activity;

    public InvitationListAdapter(Activity activity, RecyclerView view, int layoutResId, List<InvitationDetailsBean> list) {
        super(view, layoutResId, list);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, InvitationDetailsBean item, int position, boolean b) {
        // Holders are recycled, so the default branch clears the background; without it, a holder
        // that showed the second badge and is rebound at position 7 would keep that badge.
        switch (position) {
            case 0:
                helper.getView(R.id.listRankFra).setBackgroundResource(R.drawable.aiyu_ic_invitation_list_1);
                break;
            case 1:
                helper.getView(R.id.listRankFra).setBackgroundResource(R.drawable.aiyu_ic_invitation_list_2);
                break;
            case 2:
                helper.getView(R.id.listRankFra).setBackgroundResource(R.drawable.aiyu_ic_invitation_list_3);
                break;
            default:
                helper.getView(R.id.listRankFra).setBackground(null);
                break;
        }
        // Rank is position plus one, so position 0 shows "1".
        helper.setText(R.id.listRankTv, (position + 1) + "");

        // Builds one styled string from three pieces; the count piece gets its own color and the
        // two pieces around it share another.
        SpannableStringBuilder spannableStringBuilder = SpannableStringUtils.getBuilder("累计邀请了")
                .setForegroundColor(Color.parseColor("#666666"))
                .append("1000").setForegroundColor(Color.parseColor("#FA7268"))
                .append("人").setForegroundColor(Color.parseColor("#666666"))
                .create();
        TextView commentTv = helper.getView(R.id.commentTv);
        commentTv.setText(spannableStringBuilder);
        helper.setText(R.id.rateTv, "￥464745.62");
        helper.setText(R.id.titleTv, "ID:244**87");
        // The placeholder shows until the load finishes, and stays if nothing loads.
        Glide.with(activity)
                .load(AppUtils.splitHeadUrl(""))
                .apply(new RequestOptions().placeholder(R.drawable.ic_no_header))
                .into((ImageView) helper.getView(R.id.headIm));
    }

}
