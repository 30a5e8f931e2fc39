/*
 * Renders video-call records in a RecyclerView, picking the row format from the current user's
 * role: when SPManager.isAnchor() is true each item is cast to AnchorVideoRecordResp and shows
 * income, otherwise to UserVideoRecordResp and shows spending, so the data list must hold the type
 * that matches the role. Each row shows the other party's avatar, alias, duration, time and coin
 * amount, and is hidden when its record has no user. Tapping a row first checks camera permission,
 * then opens AVChatActivity as an audio or video call to the record's user.
 */
package com.other.main.main.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.utils.DateUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.ui.utils.PermissionUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.other.app.http.req.UserUpdateReqBean;
import com.other.app.http.resp.AnchorVideoRecordResp;
import com.other.app.http.resp.UserVideoRecordResp;
import com.other.main.avchat.activity.AVChatActivity;

import java.util.List;

/**
 * Items are typed as Object because the element class depends on the user's role at bind time.
 */
public class VideoListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public VideoListAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId, List data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position, boolean isScrolling) {

        if (SPManager.isAnchor()) {
            AnchorVideoRecordResp anchorVideoRecordResp = (AnchorVideoRecordResp) item;
            UserUpdateReqBean user = anchorVideoRecordResp.getUser();
            // A record with no user collapses its row instead of being removed, so adapter
            // positions still match the data list.
            if (user != null) {
                helper.convertView.setVisibility(View.VISIBLE);
                // The placeholder shows while the avatar loads; the non-anchor branch below loads
                // without one.
                Glide.with(helper.getContext())
                        .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_no_header))
                        .load(AppUtils.splitHeadUrl(user.getHeadUrl()))
                        .into(((HeadImageView)helper.getView(R.id.head_image)));
                helper.setText(R.id.nick_name, user.getAlias());
                // The duration gets a fixed unit suffix, e.g. a value of 5 shows as "5分钟".
                helper.setText(R.id.time, anchorVideoRecordResp.getVedioTime() + "分钟");
                helper.setText(R.id.time_happen, DateUtil.getInstance().getFormatDate(anchorVideoRecordResp.getRechargeTime(), "yyyy-MM-dd HH:mm"));
                // The income text wraps the coin value in fixed words, e.g. 30 gives "收入30热豆".
                helper.setText(R.id.coin_number, "收入" + anchorVideoRecordResp.getChatCoin() + "热豆");
                ImageView imageView = (ImageView) helper.getView(R.id.sex);
                // A sex value of 1 gets the male icon; any other value gets the female icon.
                if (anchorVideoRecordResp.getUser().getSex() == 1) {
                    imageView.setImageResource(R.drawable.aiyu_ic_man);

                } else {
                    imageView.setImageResource(R.drawable.aiyu_ic_woman);
                }
                // A recharge type of 1 gets the voice icon and, on tap, an audio call; any other
                // value is treated as video in both places.
                if (anchorVideoRecordResp.getRechargeType() == 1) {
                    helper.setImageResource(R.id.matching_sp_btn, R.drawable.aiyu_ic_vioce);
                } else {
                    helper.setImageResource(R.id.matching_sp_btn, R.drawable.aiyu_ic_video);
                }

                helper.getView(R.id.head_image).setOnClickListener(v -> {
                });
                // When camera permission is missing, a tap only requests it and returns without
                // launching, so the user has to tap again after granting it.
                helper.getView(R.id.root_layout).setOnClickListener(v -> {
                if (PermissionUtils.lacksPermissions((Activity) mContext, PermissionUtils.CAMERA_PERMISSIONS)) {
                    PermissionUtils.requestBasicPermission((Activity) mContext, PermissionUtils.CAMERA_PERMISSIONS);
                    return;
                }
                    // item is the record captured for this bind, so the call goes to the user
                    // shown in the row.
                    AnchorVideoRecordResp anchorVideoRecordResp1 = (AnchorVideoRecordResp) item;
                    if (anchorVideoRecordResp1.getRechargeType() == 1) {
                        // Each call launch in this adapter passes 1 as the last argument.
                        AVChatActivity.launch((Activity) mContext, "" + anchorVideoRecordResp1.getVedioUserId(), AVChatType.AUDIO.getValue(), 1);
                    } else {
                        AVChatActivity.launch((Activity) mContext, "" + anchorVideoRecordResp1.getVedioUserId(), AVChatType.VIDEO.getValue(), 1);
                    }
                });
            } else {
                helper.convertView.setVisibility(View.GONE);
            }
            // Returning here keeps anchor rows from falling through into the user-record branch
            // below.
            return;
        }
        UserVideoRecordResp userVideoRecordResp = (UserVideoRecordResp) item;
        UserUpdateReqBean user = userVideoRecordResp.getUser();
        if (user != null) {
            helper.convertView.setVisibility(View.VISIBLE);
            Glide.with(helper.getContext())
                    .load(AppUtils.splitHeadUrl(user.getHeadUrl()))
                    .into(((HeadImageView)helper.getView(R.id.head_image)));
            helper.setText(R.id.nick_name, user.getAlias());
            helper.setText(R.id.time, userVideoRecordResp.getVedioTime() + "分钟");
            // The record's createDate is converted to a long and then formatted to minute
            // precision.
            helper.setText(R.id.time_happen, DateUtil.getInstance().getFormatDate(DateUtil.getInstance().dateToLong(userVideoRecordResp.getCreateDate()), "yyyy-MM-dd HH:mm"));
            DateUtil.getInstance().getFormatDate(userVideoRecordResp.getCreateDate().getTime(), "yyyy-MM-dd HH:mm");
            helper.setText(R.id.coin_number, "支出" + userVideoRecordResp.getExpendCount() + "热豆");
            // The expense type drives the icon and, in the row tap below, the call type: 1 means
            // audio, anything else video.
            if (userVideoRecordResp.getExpendType() == 1) {
                helper.setImageResource(R.id.matching_sp_btn, R.drawable.aiyu_ic_vioce);
            } else {
                helper.setImageResource(R.id.matching_sp_btn, R.drawable.aiyu_ic_video);
            }

            // Tapping the avatar opens the other user's detail page with their id and head URL,
            // after the same camera permission check as the row tap.
            helper.getView(R.id.head_image).setOnClickListener(v -> {
                if (PermissionUtils.lacksPermissions((Activity) mContext, PermissionUtils.CAMERA_PERMISSIONS)) {
                    PermissionUtils.requestBasicPermission((Activity) mContext, PermissionUtils.CAMERA_PERMISSIONS);
                    return;
                }
                AnchorDetailActivity.start(mContext, userVideoRecordResp.getVedioUserId()+"", 1,user.getHeadUrl());
            });
            helper.getView(R.id.root_layout).setOnClickListener(v -> {
                if (PermissionUtils.lacksPermissions((Activity) mContext, PermissionUtils.CAMERA_PERMISSIONS)) {
                    PermissionUtils.requestBasicPermission((Activity) mContext, PermissionUtils.CAMERA_PERMISSIONS);
                    return;
                }
                // The call type is chosen with the same expendType rule that picked the row icon,
                // so the icon and the launched call agree.
                AVChatActivity.launch((Activity) mContext, "" + userVideoRecordResp.getVedioUserId(), userVideoRecordResp.getExpendType() == 1 ? AVChatType.AUDIO.getValue() : AVChatType.VIDEO.getValue(), 1);
            });
        } else {
            helper.convertView.setVisibility(View.GONE);
        }
    }
}
