/*
 * Renders leaderboard rows from the fourth rank onward, each with avatar, alias, a score column,
 * VIP and level marks, and a follow button. The type field, set through setType, picks whether the
 * score column shows heroic or charm values and which mode the avatar click opens the detail page
 * in. A follow click checks the caller's role and identity, then sends an add or remove request
 * through a new AttentionPresenter; on success the item's hasAttention flag and the button are
 * updated in place before a full refresh, and on failure the row stays as it was.
 */
package com.britenia.aiyu.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.been.AttentionAddRespBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.AttentionPresenter;
import com.britenia.aiyu.uikit.http.been.AttentionAddReqBean;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.widget.LevelView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class RankSubAdapter extends BaseQuickAdapter<UserDetailRespBean, BaseViewHolder> {

    /**
     * Ranking mode: 2 shows heroic values with their icon, and any other value, including this
     * default 1, shows charm values. It also decides the detail mode and whether the follow button
     * is allowed.
     */
    private int type = 1;

    public RankSubAdapter(RecyclerView recyclerView, int layoutResId, List<UserDetailRespBean> data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailRespBean item, int position, boolean isScrolling) {
        // List positions are offset by 4 for display: position 0 shows "4" and position 6 shows
        // "10".
        helper.setText(R.id.number, "" + (position + 4));
        Glide.with(mContext).load(AppUtils.splitHeadUrl(item.getHeadUrl())).
                apply(
                        new RequestOptions()
                                .placeholder(R.drawable.ic_no_header)
                ).into((ImageView) helper.getView(R.id.head_image));

        helper.setText(R.id.nick_name, item.getAlias());

        if (type == 2) {
            // A null or empty score displays "0"; otherwise the string is shown as it is.
            helper.setText(R.id.rate, TextUtils.isEmpty(item.getHeroic()) ? "0" : "" + item.getHeroic());
            ((ImageView) helper.getView(R.id.ic_charmpoint)).setImageResource(R.drawable.aiyu_ic_charmpt_line1);
        } else {
            helper.setText(R.id.rate, TextUtils.isEmpty(item.getCharm()) ? "0" : "" + item.getCharm());
            ((ImageView) helper.getView(R.id.ic_charmpoint)).setImageResource(R.drawable.aiyu_ic_charmpt_line);
        }


        // A flag of 1 means the user is already followed, which setNoAttention renders as the grey
        // "已关注" label; any other value shows the coral "关注" follow label.
        if (item.getHasAttention() == 1) {
            setNoAttention((TextView) helper.getView(R.id.attention));
        } else {
            setAttention((TextView) helper.getView(R.id.attention));
        }

        // The VIP field is a string here; putting the literal first makes a null value simply hide
        // the mark.
        if ("1".equals(item.getVip())) {
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);
        }
        AiyuAppUtils.setLevel(mContext, "" + item.getLevel(), (LevelView) helper.getView(R.id.iv_second_vip_num));

        // The listener reads this.type when tapped, so heroic rankings open the detail page in
        // mode 0 and all others in mode 1.
        helper.getView(R.id.head_image).setOnClickListener(v -> {
            DLog.d("榜单类型", this.type + "");
            AnchorDetailActivity.start(mContext, item.getId() + "", this.type == 2 ? 0 : 1, item.getHeadUrl());
        });


        helper.getView(R.id.attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In ranking type 0 only anchor accounts may follow; everyone else gets a "not
                // supported" toast.
                if (type == 0 && !SPManager.isAnchor()) {
                    ToastUtil.show(mContext, "暂不支持该功能");
                } else {
                    // The stored user id is unboxed, so a null id would throw here; a match with
                    // the row's id blocks following oneself.
                    if (SPManager.getUserId().longValue() == item.getId()) {
                        ToastUtil.show(mContext, "自己不能关注自己哦");
                    } else {
                        // The item's flag is read at click time, so after a successful request the
                        // next tap performs the opposite action.
                        if (item.getHasAttention() == 1) {
                            itemRemoveAttention(item, (TextView) helper.getView(R.id.attention));
                        } else {
                            itemAddAttention(item, (TextView) helper.getView(R.id.attention));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the removal request from the row's user id and the current user's id, both as
     * strings, and sends it through a presenter created with no view.
     */
    public void itemRemoveAttention(final UserDetailRespBean userDetailRespBean, final TextView textView) {
        AttentionAddReqBean attentionAddReqBean = new AttentionAddReqBean();
        attentionAddReqBean.setAttentionId(userDetailRespBean.getId() + "");
        attentionAddReqBean.setUserId(SPManager.getUserId() + "");
        AttentionPresenter attentionPresenter = new AttentionPresenter(null);
        attentionPresenter.requestAttentionRemove(attentionAddReqBean,
                new AttentionPresenter.CallBack() {
                    @Override
                    public void onSuss(AttentionAddRespBean message) {
                        ToastUtil.show(mContext, "取消关注成功");
                        // Updating the model keeps the new state across later rebinds, the direct
                        // TextView change gives immediate feedback, and notifyDataSetChanged then
                        // rebinds every row.
                        userDetailRespBean.setHasAttention(0);
                        setAttention(textView);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                    }
                }, true);
    }

    /**
     * Mirror of itemRemoveAttention: the same request fields are sent to the add endpoint, and
     * success marks the row as followed.
     */
    public void itemAddAttention(final UserDetailRespBean userDetailRespBean, final TextView textView) {
        AttentionAddReqBean attentionAddReqBean = new AttentionAddReqBean();
        attentionAddReqBean.setAttentionId(userDetailRespBean.getId() + "");
        attentionAddReqBean.setUserId(SPManager.getUserId() + "");
        AttentionPresenter attentionPresenter = new AttentionPresenter(null);
        attentionPresenter.requestAttentionAdd(attentionAddReqBean,
                new AttentionPresenter.CallBack() {
                    @Override
                    public void onSuss(AttentionAddRespBean message) {
                        ToastUtil.show(mContext, "关注成功");
                        userDetailRespBean.setHasAttention(1);
                        setNoAttention(textView);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                    }
                }, true);
    }

    /**
     * Renders the not-yet-followed state: the "关注" label in coral.
     */
    private void setAttention(TextView tv_attention) {
        tv_attention.setText("关注");
        tv_attention.setTextColor(Color.parseColor("#FA7268"));
    }

    /**
     * Renders the already-followed state: the "已关注" label in grey.
     */
    private void setNoAttention(TextView tv_attention) {
        tv_attention.setText("已关注");
        tv_attention.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Rebinds all rows so scores, icons and click behavior switch to the new ranking type at once.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

}
