/*
 * Builds and fills the anchor detail screen inside a given FrameLayout. A looping full-size video
 * view is added first, and a SlidingLayout holding a scrolling profile panel is added on top of
 * it. Callers construct it, call initView to create the AnchorSocialView helper, then call
 * bindUserInfoToView and bndUserMoreView; each returns this for chaining. Both bind methods write
 * through that helper, and each list-backed section is shown or hidden by show before it is
 * filled.
 */
package com.britenia.aiyu.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.presenter.AnchorDetailPresenter;
import com.britenia.aiyu.uikit.http.been.AnchorDetailInfoBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.widget.SlidingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播详情页：底层全屏播放主播视频，上层是可从底部滑出的资料面板（相册、动态、小视频、礼物、标签），
 * 面板内容与用户详情同一布局
 */
public class AnchorDetailView {

    public AnchorDetailActivity anchorDetailActivity;
    public CustomVideoView vedioView;
    public SlidingLayout slidingLayout;
    /**
     * 资料面板是否打开
     */
    public boolean isSlidingOpen;
    /**
     * The inflated profile layout; every section view is looked up inside it by id.
     */
    View userView;
    ImageView headImage;
    AnchorSocialView anchorSocialView;

    public AnchorDetailView(AnchorDetailActivity anchorDetailActivity, FrameLayout parentLin) {
        this.anchorDetailActivity = anchorDetailActivity;
        vedioView = new CustomVideoView(anchorDetailActivity);
        // Looping on and back button hidden; the video view's setters chain.
        vedioView.setPayLoop(true).setBackViewVisible(false);
        parentLin.addView(vedioView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Inflated with no parent so it can go into the ScrollView just below, which puts a white
        // background behind the panel.
        userView = anchorDetailActivity.getLayoutInflater().inflate(R.layout.layout_user_detail_view, null);
        headImage = userView.findViewById(R.id.headImage);
        ScrollView scrollView = new ScrollView(anchorDetailActivity);
        scrollView.setBackgroundColor(Color.WHITE);
        scrollView.addView(userView);
        slidingLayout = new SlidingLayout(anchorDetailActivity);
        slidingLayout.addView(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The listener keeps isSlidingOpen in step with the panel's open state.
        slidingLayout.setOnSlidingListener(new SlidingLayout.OnSlidingListener() {
            @Override
            public void onSliding(boolean isOpen) {
                isSlidingOpen = isOpen;
            }
        });
        // Added after the video view, so the panel is drawn over it.
        parentLin.addView(slidingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 每次调用都新建资料模块的视图助手，须在绑定数据前调用
     */
    public AnchorDetailView initView(String userId, AnchorDetailPresenter anchorDetailPresenter) {
        anchorSocialView = new AnchorSocialView(anchorDetailActivity);
        // Without a presenter the helper is still created, but it gets neither the presenter nor
        // the user id.
        if (anchorDetailPresenter != null) {
            anchorSocialView.setmAnchorDetailPresenter(anchorDetailPresenter);
            anchorSocialView.setUid(userId);
        }
        return this;
    }

    /**
     * 主播基本信息：播放主播视频（封面先显示），头像、昵称和标签
     */
    public AnchorDetailView bindUserInfoToView(AnchorDetailInfoBean anchorInfo) {
        // A null bean leaves the views as they were.
        if (anchorInfo == null) {
            return this;
        }
        AnchorDetailMore.VedioListBean video = anchorInfo.getVedioList();
        if (video != null) {
            // The cover image is set before the play path, then playback starts; with no video
            // info nothing plays.
            vedioView.setBg(video.getVedioImgUrl()).setPlayPath(video.getVedioUrl()).playVideo();
        }
        // The head image URL first goes through AppUtils.splitHeadUrl; the placeholder shows until
        // the image loads.
        Glide.with(anchorDetailActivity).load(AppUtils.splitHeadUrl(anchorInfo.getHeadImageUrl()))
                .apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo)).into(headImage);
        anchorSocialView.setUseName(anchorInfo.getAlias());
        // The label section is filled only when the title list is non-empty; otherwise show hides
        // it.
        if (show(R.id.lablelView, anchorInfo.getTitleList())) {
            anchorSocialView.setLabelView(userView.findViewById(R.id.lablelView), anchorInfo.getTitleList());
        }
        return this;
    }

    /**
     * 相册、最新一条动态、小视频、礼物柜；没有内容的模块隐藏
     */
    public AnchorDetailView bndUserMoreView(AnchorDetailMore more) {
        if (more == null) {
            return this;
        }
        // Photo URLs are collected from each media entry; a null media list gives an empty list,
        // which hides the photo section.
        ArrayList<String> photos = new ArrayList<>();
        if (more.getUserMedia() != null) {
            for (AnchorDetailMore.UserMedia media : more.getUserMedia()) {
                photos.add(media.getImgurl());
            }
        }
        if (show(R.id.photoView, photos)) {
            anchorSocialView.setBackImgView(userView.findViewById(R.id.photoView), photos);
        }
        if (show(R.id.dynamicView, more.getStatusList())) {
            // Only the first status entry is shown; show has just confirmed the list is not empty.
            anchorSocialView.setDynamicView(userView.findViewById(R.id.dynamicView), more.getStatusList().get(0));
        }
        if (show(R.id.litteVedioView, more.getmVedioListBeans())) {
            anchorSocialView.setlitteVedioView(userView.findViewById(R.id.litteVedioView), more.getmVedioListBeans());
        }
        if (show(R.id.giftView, more.getGiftList())) {
            anchorSocialView.setGiftView(userView.findViewById(R.id.giftView), more.getGiftList());
        }
        return this;
    }

    /**
     * 列表有内容时显示模块并返回 true，否则隐藏
     */
    private boolean show(int sectionId, List<?> list) {
        // The section is looked up in userView on each call, so the id must exist in that layout.
        boolean has = list != null && !list.isEmpty();
        userView.findViewById(sectionId).setVisibility(has ? View.VISIBLE : View.GONE);
        return has;
    }
}
