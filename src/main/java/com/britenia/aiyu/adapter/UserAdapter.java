/*
 * Binds home-page anchor cards: online state, alias with VIP coloring, avatar, age with a sex
 * icon, heroic count, level, address and last modification time, plus three action buttons. The
 * video and voice buttons start an AVChatActivity call to the row's user id, and the greet button
 * opens a one-to-one chat session; voice and greet also record analytics events. The supplied
 * Activity provides the drawables and is the launch context for every action.
 */
package com.britenia.aiyu.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.HomeAnchorBeen;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.DateUtils;
import com.britenia.aiyu.widget.LevelView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.other.main.avchat.activity.AVChatActivity;
import com.other.main.session.SessionHelper;
import com.other.main.widget.CustomRoundAngleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<HomeAnchorBeen, BaseViewHolder> {

    Activity activity;

    public UserAdapter(RecyclerView recyclerView, int layoutResId, List<HomeAnchorBeen> data, Activity activity) {
        super(recyclerView, layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAnchorBeen item, int position, boolean isScrolling) {

        // A null entry skips binding completely, so a recycled holder keeps the previous row's
        // contents.
        if (item == null) {
            return;
        }


        ImageView imageView = (ImageView) helper.getView(R.id.ivDot);
        TextView onlineTv = (TextView) helper.getView(R.id.tv_state);
        // The dot and the state text are handed to AiyuAppUtils.setOnLine together, so the two
        // stay in step.
        AiyuAppUtils.setOnLine(item.getOnLine(), onlineTv, imageView);

        helper.setText(R.id.tv_username, item.getAlias());
        // VIP is an int here; only 1 gives the gold name color and flag, and any other value gives
        // black text with no flag.
        if (item.getVip() == 1) {
            helper.setTextColor(R.id.tv_username, Color.parseColor("#ffffdb26"));
            helper.setVisible(R.id.img_vip_flag, true);
        } else {
            helper.setTextColor(R.id.tv_username, Color.parseColor("#ff000000"));
            helper.setVisible(R.id.img_vip_flag, false);
        }

        Glide.with(mContext).load(AppUtils.splitHeadUrl(item.getHeadUrl())).
                apply(
                        new RequestOptions()
                                .placeholder(R.drawable.aiyu_ic_no_photo))
                .into((CustomRoundAngleImageView) helper.getView(R.id.iv_picture));

        // The age is set as text on the same RoundTextView that then receives the sex icon on its
        // left.
        helper.setText(R.id.age, item.getAge() + "");
        RoundTextView roundTextView = (RoundTextView) helper.getView(R.id.age);
        // Sex 1 shows the male icon; every other value, including 0, shows the female icon.
        if (item.getSex() != 1) {
            roundTextView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.aiyu_ic_woman), null,
                    null, null);
        } else {
            roundTextView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.aiyu_ic_man), null, null,
                    null);
        }

        helper.setText(R.id.tv_t_num, item.getHeroic() + "");
        // The level is passed as a string built from the item's value.
        AiyuAppUtils.setLevel(mContext, TextUtils.isEmpty(item.getLevel() + "") ? "0" : item.getLevel() + "", (LevelView) helper.getView(R.id.img_level));
        helper.setText(R.id.tv_addreess, item.getAddress());
        // The modification time is formatted by DateUtils.dateLongToStr before display.
        helper.setText(R.id.tv_last_time, DateUtils.dateLongToStr(item.getModifyTime()));
        helper.setOnClickListener(R.id.re_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a video call to this row's user, with the id passed as a string along
                // with the VIDEO type value.
                AVChatActivity.launch(activity, item.getId() + "", AVChatType.VIDEO.getValue(), 1);
            }
        });

        helper.setOnClickListener(R.id.re_voice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch with the AUDIO type value, followed by an analytics event for the
                // voice action.
                AVChatActivity.launch(activity, item.getId() + "", AVChatType.AUDIO.getValue(), 1);
                MobclickAgent.onEvent(activity, "mj_anchorDetailSendAudio");
            }
        });

        helper.setOnClickListener(R.id.re_greet, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is recorded before the chat screen is opened for this user's id.
                MobclickAgent.onEvent(activity, "mj_anchorDetailSendMessage");
                SessionHelper.startP2PSession(activity, String.valueOf(item.getId()));//发起聊天
            }
        });
    }
}
