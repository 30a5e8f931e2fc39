/*
 * Binds anchor cards in one of two modes, chosen by the type passed to the constructor. Type 1
 * shows online state, an avatar from headImageUrl and a per-minute price that depends on the
 * logged-in user's commonRate from SPManager. Any other type hides the state, price and camera
 * views and marks VIP entries through the name's style and a badge. In both modes Glide loads the
 * avatar, with a placeholder drawable shown until the image arrives.
 */
package com.britenia.aiyu.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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
import com.other.main.widget.CustomRoundAngleImageView;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HomeAnchorBeen, BaseViewHolder> {

    /**
     * This is fixed for the adapter's lifetime; only the value 1 is tested, and every other value
     * takes the second mode.
     */
    private int type;

    public HotAdapter(RecyclerView recyclerView, int layoutResId, List<HomeAnchorBeen> data,int type) {
        super(recyclerView, layoutResId, data);
        this.type =type;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeAnchorBeen item, int position, boolean isScrolling) {
        if (item == null) {
            return;
        }

        if (type==1){
            AiyuAppUtils.setOnLine(item.getIsOnLine(), (TextView) holder.getView(R.id.tv_state), (ImageView) holder.getView(R.id.iv_dot));
            holder.setText(R.id.tv_nick_name, item.getAlias());
            Glide.with(mContext)
                    .load(AppUtils.splitHeadUrl(item.getHeadImageUrl()))
                    .apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo))
                    .into((CustomRoundAngleImageView) holder.getView(R.id.iv_picture));
            String money;
            // A missing or empty rate is shown and computed as "0".
            if(TextUtils.isEmpty(item.getVedioRate())){
                money = "0";
            }else{
                money = item.getVedioRate();
            }
            // When commonRate is above 1, the shown price is the rate times commonRate, followed
            // by the base rate as a VIP price in a coloured HTML font. For example, rate "5" and
            // commonRate 2 give "10热豆(VIP 5热豆)/分". The rate must be a whole-number string, because
            // Integer.parseInt reads it.
            if(SPManager.getLoginRespBean().getCommonRate()>1){
                holder.setText(R.id.tv_money, Html.fromHtml((Integer.parseInt(money) *SPManager.getLoginRespBean().getCommonRate())+"热豆<font color='#F79E12'>(VIP "+money+"热豆)</font>"+ "/分"));
            }else{
                // If commonRate is 1 or less, only the base rate is shown, such as "5热豆/分".
                holder.setText(R.id.tv_money, money+"热豆"+ "/分");
            }
        }else {
            holder.setText(R.id.tv_nick_name, item.getAlias());
            // GONE rather than invisible, so these views take no space on the card.
            holder.getView(R.id.stateRel).setVisibility(View.GONE);
            holder.getView(R.id.tv_money).setVisibility(View.GONE);
            holder.getView(R.id.cameraIv).setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(AppUtils.splitHeadUrl(item.getHeadUrl()))
                    .apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo))
                    .into((CustomRoundAngleImageView) holder.getView(R.id.iv_picture));

            // Only vip equal to 1 counts. Both branches set colour, typeface and badge, so a
            // reused card does not keep the previous entry's VIP look.
            if (item.getVip()==1){
                holder.setTextColor(R.id.tv_nick_name, Color.parseColor("#FFFFDB26"));
                TextView tv_one = (TextView)holder.getView(R.id.tv_nick_name);
                tv_one.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                holder.setVisible(R.id.imVip,true);
            }else {
                holder.setTextColor(R.id.tv_nick_name, Color.parseColor("#FFFFFFFF"));
                TextView tv_one = (TextView)holder.getView(R.id.tv_nick_name);
                tv_one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.setVisible(R.id.imVip,false);
            }
        }
    }
}
