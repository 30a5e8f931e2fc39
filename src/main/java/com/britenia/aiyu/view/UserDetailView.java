/*
 * Inflates a user detail layout into a given FrameLayout and fills the activity's profile sections
 * from an AnchorDetailInfoBean. The constructor attaches the layout and finds the avatar. initView
 * then creates the AnchorSocialView helper, which is shared state for the next step.
 * bindUserInfoToView passes each non-empty list to that helper and hides each empty section. It
 * then loads the avatar and name, and adds an empty-state message when no section had content.
 * Calls must run in that order: constructor, initView, bindUserInfoToView.
 */
package com.britenia.aiyu.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.presenter.AnchorDetailPresenter;
import com.britenia.aiyu.uikit.http.been.AnchorDetailInfoBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.AppUtils;

import java.util.ArrayList;

/**
 * 用户信息详情页
 */
public class UserDetailView implements View.OnClickListener {
    /**
     * 获取上下文
     */
    public AnchorDetailActivity anchorDetailActivity;
    /**
     * Root of the inflated layout; it is attached in the constructor and searched only for the
     * avatar.
     */
    View userView;
    /***
     * 用户id
     */
    String userId;
    /**
     * 每个模块的ui视图
     */
    AnchorSocialView anchorSocialView;
    /**
     * 头像
     */
    ImageView headImage;

    /**
     * 构造方法
     *
     * @param anchorDetailActivity
     * @param parentLin
     */
    public UserDetailView(AnchorDetailActivity anchorDetailActivity, FrameLayout parentLin) {
        this.anchorDetailActivity = anchorDetailActivity;
        // With a null parent, the layout's root XML layout attributes are ignored, so addView
        // gives it the FrameLayout's default layout params.
        userView = this.anchorDetailActivity.getLayoutInflater().inflate(R.layout.layout_user_detail_view, null);
        parentLin.addView(userView);
        // This must come after inflation because findView searches userView.
        findView();
    }

    private void findView() {
        headImage = (ImageView) userView.findViewById(R.id.headImage);
    }

    /**
     * 从外部传递参数过来
     */
    private AnchorDetailInfoBean anchorInfo;

    /**
     * 给详情视图初始化数据
     *
     * @param userId 用户id
     *               anchorDetailPresenter 主播详情数据处理类
     */
    public UserDetailView initView(String userId, AnchorDetailPresenter anchorDetailPresenter) {
        // Call this before bindUserInfoToView, which uses anchorSocialView without a null check.
        this.userId = userId;
        // A fresh helper is built on each call, so calling initView again discards any earlier
        // helper.
        anchorSocialView = new AnchorSocialView(anchorDetailActivity);
        // Without a presenter, the helper gets neither presenter nor uid, though userId is still
        // stored on this object.
        if (anchorDetailPresenter != null) {
            anchorSocialView.setmAnchorDetailPresenter(anchorDetailPresenter);
            anchorSocialView.setUid(userId);
        }
        return this;
    }

    /**
     * 把数据绑定到视图
     *
     * @param anchorInfo
     */
    public UserDetailView bindUserInfoToView(AnchorDetailInfoBean anchorInfo) {
        // This is stored before the null check, so passing null clears the earlier info and leaves
        // every section view untouched.
        this.anchorInfo = anchorInfo;
        if (anchorInfo == null) {
            return this;
        }
        // This stays true only if album, status, short video and labels are all empty; showing any
        // one section clears it.
        boolean isForUserInfo = true;
        //相册
        if (anchorInfo.getUserMedia() != null && anchorInfo.getUserMedia().size() > 0) {
            // Image URLs are collected in media order, so two media entries give a list of two
            // URLs.
            ArrayList<String> mpicArray = new ArrayList<>();
            for (AnchorDetailMore.UserMedia userMedia : anchorInfo.getUserMedia()) {
                mpicArray.add(userMedia.getImgurl());
            }
            // Sections are found through the activity, so they are searched across its whole view
            // hierarchy, not only in userView.
            View photoView = anchorDetailActivity.findViewById(R.id.photoView);
            anchorSocialView.setBackImgView(photoView, mpicArray);
            isForUserInfo = false;
        } else {
            anchorDetailActivity.findViewById(R.id.photoView).setVisibility(View.GONE);
        }
        if (anchorInfo.getStatusList() != null && anchorInfo.getStatusList().size() > 0) {
            View dynamicView = anchorDetailActivity.findViewById(R.id.dynamicView);
            // Only the first status entry is displayed, however long the list is.
            anchorSocialView.setDynamicView(dynamicView, anchorInfo.getStatusList().get(0));
            isForUserInfo = false;
        } else {
            anchorDetailActivity.findViewById(R.id.dynamicView).setVisibility(View.GONE);
        }
        if (anchorInfo.getmVedioListBeans() != null && anchorInfo.getmVedioListBeans().size() > 0) {
            View litteVedioView = anchorDetailActivity.findViewById(R.id.litteVedioView);
            anchorSocialView.setlitteVedioView(litteVedioView, anchorInfo.getmVedioListBeans());
            isForUserInfo = false;
        } else {
            anchorDetailActivity.findViewById(R.id.litteVedioView).setVisibility(View.GONE);
        }
        if (anchorInfo.getTitleList() != null && anchorInfo.getTitleList().size() > 0) {
            View lablelView = anchorDetailActivity.findViewById(R.id.lablelView);
            anchorSocialView.setLabelView(lablelView, anchorInfo.getTitleList());
            isForUserInfo = false;
        } else {
            anchorDetailActivity.findViewById(R.id.lablelView).setVisibility(View.GONE);
        }
        // The gift section is hidden in every case, whatever the data.
        anchorDetailActivity.findViewById(R.id.giftView).setVisibility(View.GONE);
        //设置用户头像和昵称
        Glide.with(anchorDetailActivity).load(AppUtils.splitHeadUrl(anchorInfo.getHeadImageUrl())).apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo)).into(headImage);
        anchorSocialView.setUseName(anchorInfo.getAlias());
        // The avatar and name are still set above even when this empty-state message is added.
        if (isForUserInfo) {
            LinearLayout parentLin = (LinearLayout) anchorDetailActivity.findViewById(R.id.rootLin);
            AiyuAppUtils.setEmptyView(parentLin, anchorDetailActivity, "这个人很懒，什么也没留下...");
        }
        return this;
    }

    @Override
    public void onClick(View v) {
    }
}
