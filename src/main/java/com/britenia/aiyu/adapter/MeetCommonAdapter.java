/*
 * Binds anchor rows with an avatar, online state, nickname and per-minute price text. When the
 * logged-in user's common rate is above 1, the price shows the base rate multiplied by that rate,
 * followed by the base price in a highlighted VIP span. Otherwise only the base price is shown.
 * The fragment manager and dialog callback are only stored here.
 */
package com.britenia.aiyu.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.HomeAnchorBeen;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class MeetCommonAdapter extends BaseQuickAdapter<HomeAnchorBeen, BaseViewHolder> {

    FragmentManager fragmentManager;
    IShowDialog iShowDialog;

    public MeetCommonAdapter(RecyclerView view, int layoutResId, List<HomeAnchorBeen> list) {
        super(view, layoutResId, list);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAnchorBeen item, int position, boolean b) {

        // A null item leaves the row showing whatever the holder last held.
        if (item == null) return;
        Glide.with(mContext)
                .load(AppUtils.splitHeadUrl(item.getHeadImageUrl()))
                .apply(new RequestOptions().placeholder(R.drawable.boy_default_icon))
                .into((ImageView) helper.getView(R.id.iv_picture));
        AiyuAppUtils.setOnLine(item.getIsOnLine(), (TextView) helper.getView(R.id.tv_state), (ImageView) helper.getView(R.id.ivDot));
        // Empty or null rate text is shown as 0.
        String allPrice = TextUtils.isEmpty(item.getVedioRate()) ? "0" : item.getVedioRate();
        // getLoginRespBean is dereferenced without a null check, so a login response must be
        // stored before rows bind.
        if (SPManager.getLoginRespBean().getCommonRate() > 1) {
            // 应该要算上倍率
            float gradePrice = Integer.parseInt(allPrice) * SPManager.getLoginRespBean().getCommonRate();
            String gradeText = "热豆<font color='#F79E12'>VIP " + allPrice + "热豆</font>";
            // Html.fromHtml turns the font tag into a colored span, so only the VIP part takes the
            // highlight color.
            Spanned spanned = Html.fromHtml(gradePrice + gradeText + "/分");
            helper.setText(R.id.tv_money, spanned);
        } else {
            helper.setText(R.id.tv_money, allPrice + "热豆/分");
        }
        helper.setText(R.id.tv_nick_name, item.getAlias());
    }


    public void setiShowDialog(IShowDialog iShowDialog) {
        this.iShowDialog = iShowDialog;
    }

    public interface IShowDialog {
        void showDialog();
    }
}
