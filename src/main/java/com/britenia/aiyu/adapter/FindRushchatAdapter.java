/*
 * Binds quick-chat rows that show an avatar, the alias and the item's ext1 text, and starts a
 * video call when the row's button is tapped. checkMatch first makes sure camera permissions are
 * granted. It then asks ChatPresent whether the target user can be called, and launches
 * AVChatActivity only when the check reports status 0. Each bind also attaches a freshly loaded
 * slide-right animation to the row's parent layout.
 */
package com.britenia.aiyu.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.CheckChatBean;
import com.britenia.aiyu.been.FindRushchatBean;
import com.britenia.aiyu.been.request.UserBean;
import com.britenia.aiyu.presenter.ChatPresent;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.ui.utils.PermissionUtils;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.other.main.avchat.activity.AVChatActivity;

import java.util.List;

public class FindRushchatAdapter extends BaseQuickAdapter<FindRushchatBean, BaseViewHolder> {

    public FindRushchatAdapter(Context context, RecyclerView recyclerView, int layoutResId, List<FindRushchatBean> data) {
        super(recyclerView, layoutResId, data);
    }

    /**
     * Overwritten on every bind, so it only ever refers to the animation of the row bound last.
     */
    private Animation animation;

    @Override
    protected void convert(BaseViewHolder helper, final FindRushchatBean item, int position, boolean isScrolling) {
        Glide.with(mContext)
                .load(item.getHeadImgUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.aiyu_ic_no_photo))
                .into((HeadImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_title, item.getAlias());
        helper.setText(R.id.tv_content, item.getExt1());

        helper.getView(R.id.tv_rushchat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkMatch(item.getUserId());
            }
        });

        animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_right);
        helper.getView(R.id.ll_parent).setAnimation(animation);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String empoyeeId);
    }

    public void checkMatch(final long userId) {
        // mContext is cast to Activity throughout, so the adapter must be created from an
        // Activity. When permissions are missing they are requested and the method returns. The
        // call is not retried, so the user has to tap again after granting.
        if (PermissionUtils.lacksPermissions(((Activity) mContext), PermissionUtils.CAMERA_PERMISSIONS)) {
            PermissionUtils.requestBasicPermission(((Activity) mContext), PermissionUtils.CAMERA_PERMISSIONS);
            return;
        }

        ChatPresent chatPresent = new ChatPresent(((Activity) mContext));
        UserBean userBean = new UserBean();
        userBean.setUserId(userId + "");
        // The user id is sent as a string, and the callback chooses among a null result, status 0,
        // status 1 and any other status.
        chatPresent.requestCheckQuickChat(userBean, new ChatPresent.CheckCallBack() {
            @Override
            public void onSuss(CheckChatBean mCheckChatBean) {
                // A null bean is treated as an invalid user and only a toast is shown. Status 0
                // launches a video call to the peer id, while status 1 and every other value are
                // only logged.
                if (mCheckChatBean != null) {
                    if (mCheckChatBean.getSendStatus() == 0) {
                        AVChatActivity.launch(((Activity) mContext), userId + "", AVChatType.VIDEO.getValue(), 1);
                    } else if (mCheckChatBean.getSendStatus() == 1){
                        DLog.i("已接听", "订单已销毁");
                    }else {
                        DLog.i("超时", "订单响应超时");
                    }
                } else {
                    //userId无效
                        ToastUtil.show(((Activity) mContext), "订单已销毁");
                }

            }

            @Override
            public void onFail(int code, String message) {
                // Failures show the message returned with the error.
                ToastUtil.show(((Activity) mContext), message);
            }
        });
    }

}
