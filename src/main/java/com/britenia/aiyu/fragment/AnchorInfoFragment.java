/*
 * Shows an anchor's profile details in a scrollable fragment. The layout is inflated once in
 * onCreate, and onCreateView returns that same tree after finding the social-account frames and
 * routing their clicks to onClick. A caller then passes profile data to blindData. It matches each
 * non-empty social number to its price entry by config key, stamps the entry with the uid and
 * stores it as the matching frame's tag; onClick later hands the tagged frame to
 * SocailUtils.showAccountInfo. blindData ends by calling bndUserMoreView, which fills or hides the
 * status, gift and label sections, and getScrollableView exposes the scroll view to
 * ScrollableHelper.
 */
package com.britenia.aiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.FriendStatusActivity;
import com.britenia.aiyu.act.MyVideoAct;
import com.britenia.aiyu.adapter.DetailGiftAdapter;
import com.britenia.aiyu.adapter.DetailLabelAdapter;
import com.britenia.aiyu.adapter.DetailPhotoAdapter;
import com.britenia.aiyu.adapter.DetailVedioAdapter;
import com.britenia.aiyu.uikit.http.been.AncSocialInfoPriceBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailInfoBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.uikit.ui.utils.SocailUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.DateUtils;
import com.britenia.aiyu.view.ScrollableHelper;
import com.britenia.aiyu.widget.RecyclerSpace;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nim.avchatkit.common.TFragment;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.other.main.widget.CustomRoundAngleImageView;

import java.util.ArrayList;

public class AnchorInfoFragment extends TFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Set in onCreateView and released in onDestroyView, which would throw a NullPointerException
     * if onCreateView had never run.
     */
    Unbinder unbinder;

    /**
     * These seven frames stay null until onCreateView, which is why blindData checks each before
     * tagging it; calling blindData earlier leaves every tag unset.
     */
    FrameLayout weixiFra;
    FrameLayout qqFra;
    FrameLayout phoneFra;
    FrameLayout musicFra;
    FrameLayout veidoFra;
    FrameLayout otherFra;
    FrameLayout quanminnoFra;
    LinearLayout dragView;
    ScrollView scrollView;
    /**
     * Set only by blindData; bndUserMoreView and the video icon's click handler read both, so they
     * must be set before either runs.
     */
    AnchorDetailInfoBean mUserInfo;
    String uid;

    /**
     * The position goes into the arguments bundle, but nothing in this class reads it back.
     */
    public static AnchorInfoFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        AnchorInfoFragment fragment = new AnchorInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here rather than in onCreateView keeps one view tree for the fragment's whole
        // life: onCreateView returns it each time, and bndUserMoreView can fill it as soon as
        // onCreate has run.
        view = getLayoutInflater().inflate(R.layout.layout_detail_info_v1, null);
        // Registered here and unregistered in onDestroy, so the bus subscription spans the
        // fragment's whole life, not just its view's.
        RxBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation because onDestroyView unbinds; the fields below are still
        // looked up by hand.
        unbinder = ButterKnife.bind(this, view);
        weixiFra = view.findViewById(R.id.weixiFra);
        qqFra = view.findViewById(R.id.qqFra);
        // The comment section is always forced visible for this screen.
        view.findViewById(R.id.comment).setVisibility(View.VISIBLE);
        phoneFra = view.findViewById(R.id.phoneFra);
        musicFra = view.findViewById(R.id.musicFra);
        veidoFra = view.findViewById(R.id.veidoFra);
        otherFra = view.findViewById(R.id.otherFra);
        quanminnoFra = view.findViewById(R.id.quanminnoFra);
        dragView = view.findViewById(R.id.dragView);
        scrollView = view.findViewById(R.id.scrollView);
        // All seven frames share onClick, which dispatches on the clicked view's id.
        weixiFra.setOnClickListener(this::onClick);
        qqFra.setOnClickListener(this::onClick);
        phoneFra.setOnClickListener(this::onClick);
        musicFra.setOnClickListener(this::onClick);
        veidoFra.setOnClickListener(this::onClick);
        otherFra.setOnClickListener(this::onClick);
        quanminnoFra.setOnClickListener(this::onClick);

        return view;
    }

    /**
     * mUserInfo must not be null. A frame whose number is empty keeps whatever tag it had, and a
     * frame whose number has no matching price entry gets a null tag. For example, a QQ number
     * "123" and a price list holding configKey "SOCIAL_QQNO" give a case-insensitive match:
     * socialNo becomes "123", account becomes uid, and the entry is set as qqFra's tag.
     */
    public void blindData(AnchorDetailInfoBean mUserInfo, String uid) {
        this.mUserInfo = mUserInfo;
        this.uid = uid;
        // When social info is null, no tags change, but the extra sections are still bound at the
        // end.
        if (mUserInfo.getAncSocialInfo() != null) {
            if (!TextUtils.isEmpty(mUserInfo.getAncSocialInfo().getWchatNo())) {
                AncSocialInfoPriceBean ancSocialInfoPriceBean = getAncSocialInfoPriceBean(mUserInfo.getAncSocialInfoPrice(), "social_wchatNo", mUserInfo.getAncSocialInfo().getWchatNo());
                // This overwrites the account on the shared list entry itself, so the profile bean
                // sees the change too.
                if (ancSocialInfoPriceBean != null) ancSocialInfoPriceBean.setAccount(uid);
                if (weixiFra != null) {
                    weixiFra.setTag(ancSocialInfoPriceBean);
                }
            }

            if (!TextUtils.isEmpty(mUserInfo.getAncSocialInfo().getQqNo())) {
                AncSocialInfoPriceBean ancSocialInfoPriceBean = getAncSocialInfoPriceBean(mUserInfo.getAncSocialInfoPrice(), "social_qqNo", mUserInfo.getAncSocialInfo().getQqNo());
                if (ancSocialInfoPriceBean != null) ancSocialInfoPriceBean.setAccount(uid);
                if (qqFra != null) qqFra.setTag(ancSocialInfoPriceBean);
            }

            if (!TextUtils.isEmpty(mUserInfo.getAncSocialInfo().getPhoneNo())) {
                AncSocialInfoPriceBean ancSocialInfoPriceBean = getAncSocialInfoPriceBean(mUserInfo.getAncSocialInfoPrice(), "social_phoneNo", mUserInfo.getAncSocialInfo().getPhoneNo());
                if (ancSocialInfoPriceBean != null) ancSocialInfoPriceBean.setAccount(uid);
                if (phoneFra != null)
                    phoneFra.setTag(ancSocialInfoPriceBean);
            }

            if (!TextUtils.isEmpty(mUserInfo.getAncSocialInfo().getDouyinNo())) {
                AncSocialInfoPriceBean ancSocialInfoPriceBean = getAncSocialInfoPriceBean(mUserInfo.getAncSocialInfoPrice(), "social_douyinNo", mUserInfo.getAncSocialInfo().getDouyinNo());
                if (ancSocialInfoPriceBean != null) ancSocialInfoPriceBean.setAccount(uid);
                if (musicFra != null) {
                    musicFra.setTag(ancSocialInfoPriceBean);
                }
            }
            if (!TextUtils.isEmpty(mUserInfo.getAncSocialInfo().getHuoshanNo())) {
                AncSocialInfoPriceBean ancSocialInfoPriceBean = getAncSocialInfoPriceBean(mUserInfo.getAncSocialInfoPrice(), "social_huoshanNo", mUserInfo.getAncSocialInfo().getHuoshanNo());
                if (ancSocialInfoPriceBean != null) ancSocialInfoPriceBean.setAccount(uid);
                if (veidoFra != null) {
                    veidoFra.setTag(ancSocialInfoPriceBean);
                }
            }

            if (!TextUtils.isEmpty(mUserInfo.getAncSocialInfo().getKuaishouNo())) {
                AncSocialInfoPriceBean ancSocialInfoPriceBean = getAncSocialInfoPriceBean(mUserInfo.getAncSocialInfoPrice(), "social_kuaishouNo", mUserInfo.getAncSocialInfo().getKuaishouNo());
                if (ancSocialInfoPriceBean != null) ancSocialInfoPriceBean.setAccount(uid);
                if (otherFra != null) {
                    otherFra.setTag(ancSocialInfoPriceBean);
                }
            }

            if (!TextUtils.isEmpty(mUserInfo.getAncSocialInfo().getQuanminNo())) {
                AncSocialInfoPriceBean ancSocialInfoPriceBean = getAncSocialInfoPriceBean(mUserInfo.getAncSocialInfoPrice(), "social_quanminNo", mUserInfo.getAncSocialInfo().getQuanminNo());
                if (ancSocialInfoPriceBean != null) ancSocialInfoPriceBean.setAccount(uid);
                if (quanminnoFra != null) {
                    quanminnoFra.setTag(ancSocialInfoPriceBean);
                }
            }
        }
        // Runs whether or not any social tag was set.
        bndUserMoreView();
    }

    /**
     * Returns the first entry whose configKey equals configKey ignoring case, after writing
     * socialNo into it. The list entry itself is changed, so a later call with the same key
     * overwrites it. A null or empty list, or no match, gives null.
     */
    public AncSocialInfoPriceBean getAncSocialInfoPriceBean(ArrayList<AncSocialInfoPriceBean> ancSocialInfoPriceBean, String configKey, String socialNo) {
        if (ancSocialInfoPriceBean != null && ancSocialInfoPriceBean.size() != 0) {
            for (AncSocialInfoPriceBean priceBean : ancSocialInfoPriceBean) {
                if (configKey.equalsIgnoreCase(priceBean.getConfigKey())) {
                    priceBean.setSocialNo(socialNo);
                    return priceBean;
                }
            }
        }
        return null;
    }

    public void onClick(View view) {
        // Ids not listed here are ignored. Each case passes the frame field for the clicked id, so
        // the tag set by blindData is what SocailUtils reads.
        switch (view.getId()) {
            case R.id.musicFra:
                SocailUtils.showAccountInfo(musicFra, true, null);
                break;
            case R.id.otherFra:
                SocailUtils.showAccountInfo(otherFra, true, null);
                break;
            case R.id.phoneFra:
                SocailUtils.showAccountInfo(phoneFra, true, null);
                break;
            case R.id.qqFra:
                SocailUtils.showAccountInfo(qqFra, true, null);
                break;
            case R.id.quanminnoFra:
                SocailUtils.showAccountInfo(quanminnoFra, true, null);
                break;
            case R.id.veidoFra:
                SocailUtils.showAccountInfo(veidoFra, true, null);
                break;
            case R.id.weixiFra:
                SocailUtils.showAccountInfo(weixiFra, true, null);
                break;
        }
    }


    public void bndUserMoreView() {
        // Returns early if onCreate has not inflated the layout yet; otherwise mUserInfo must
        // already be set or the reads below throw.
        if (view == null) {
            return;
        }
        // The photo and small-video sections are always hidden here, whatever the data holds.
        view.findViewById(R.id.photoView).setVisibility(View.GONE);

        if (mUserInfo.getStatusList() != null && mUserInfo.getStatusList().size() > 0) {
            // Only the first status in the list is shown; an empty or null list hides the whole
            // section.
            setDynamicView(view.findViewById(R.id.dynamicView), mUserInfo.getStatusList().get(0));
        } else {
            view.findViewById(R.id.dynamicView).setVisibility(View.GONE);
        }

        view.findViewById(R.id.litteVedioView).setVisibility(View.GONE);

        // The gift and label sections are shown only for a non-empty list and hidden otherwise, so
        // stale content never shows for an anchor without them.
        if (mUserInfo.getGiftList() != null && mUserInfo.getGiftList().size() > 0) {
            setGiftView(view.findViewById(R.id.giftView), mUserInfo.getGiftList());
        } else {
            view.findViewById(R.id.giftView).setVisibility(View.GONE);
        }

        if (mUserInfo.getLabelList() != null && mUserInfo.getLabelList().size() > 0) {
            setLabelView(view.findViewById(R.id.lablelView), mUserInfo.getLabelList());
        } else {
            view.findViewById(R.id.lablelView).setVisibility(View.GONE);
        }

    }

    /**
     * 动态
     */
    public void setDynamicView(View resultView, AnchorDetailMore.StatusListBean statusListBean) {
        ImageView moreIv = (ImageView) resultView.findViewById(R.id.dynamicMoreIv);
        View itemViews = resultView.findViewById(R.id.linDynamic);
        CustomRoundAngleImageView iv = resultView.findViewById(R.id.iv_picture);
        // The image URL is passed through AppUtils.splitHeadUrl first, and the placeholder shows
        // while it loads. getActivity must be non-null, so this needs the fragment to be attached.
        Glide.with(getActivity())
                .load(AppUtils.splitHeadUrl(statusListBean.getVedioImgUrl()))
                .apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo))
                .into(iv);
        TextView contentTv = resultView.findViewById(R.id.contentTv);
        TextView timeTv = resultView.findViewById(R.id.timeTv);
        contentTv.setText(statusListBean.getSignTitle());
        // createDate is a long that DateUtils turns into display text.
        timeTv.setText(DateUtils.dateLongToStr(statusListBean.getCreateDate()));
        // The more icon and the whole item do the same thing: they open FriendStatusActivity with
        // the status author's user id under "user_id_key".
        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FriendStatusActivity.class);
                intent.putExtra("user_id_key", statusListBean.getUserId());
                getActivity().startActivity(intent);
            }
        });

        itemViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FriendStatusActivity.class);
                intent.putExtra("user_id_key", statusListBean.getUserId());
                getActivity().startActivity(intent);
            }
        });


    }

    /**
     * 背景相册
     */
    public void setBackImgView(View resultView, ArrayList<String> strs) {
        TextView titleTv = resultView.findViewById(R.id.litteVediotitle);
        ImageView iconIv = resultView.findViewById(R.id.litteVedioIv);
        RecyclerView recyclerView = resultView.findViewById(R.id.litteVedioRv);
        // Items are spaced 5dp apart; decorations add up with each call on the same RecyclerView.
        recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtil.dip2px(5f), false));
        iconIv.setVisibility(View.GONE);
        titleTv.setText("Ta的相册");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A horizontal list with one DetailPhotoAdapter item per image string.
        DetailPhotoAdapter adapter = new DetailPhotoAdapter(recyclerView, R.layout.item_detail_photo_v1, strs);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 小视频
     */
    public void setlitteVedioView(View resultView, ArrayList<AnchorDetailMore.VedioListBean> strs) {
        TextView titleTv = resultView.findViewById(R.id.litteVediotitle);
        ImageView iconIv = resultView.findViewById(R.id.litteVedioIv);
        RecyclerView recyclerView = resultView.findViewById(R.id.litteVedioRv);
        recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtil.dip2px(5f), false));
        // Only the video section shows its icon, which opens the full video list.
        iconIv.setVisibility(View.VISIBLE);
        titleTv.setText("小视频");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DetailVedioAdapter adapter = new DetailVedioAdapter(recyclerView, R.layout.item_detail_vedio_v1, strs);
        recyclerView.setAdapter(adapter);

        iconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // uid and mUserInfo are read when the icon is clicked, not when the section is set
                // up, so they reflect the latest blindData call.
                MyVideoAct.start(getContext(), uid, mUserInfo.getAlias());
            }
        });

    }

    /**
     * 礼物柜
     */
    public void setGiftView(View resultView, ArrayList<AnchorDetailMore.GiftListBean> strs) {
        // The gift and label sections reuse the video section's child ids, but the lookups are
        // scoped to resultView, so each section finds its own copies.
        TextView titleTv = resultView.findViewById(R.id.litteVediotitle);
        ImageView iconIv = resultView.findViewById(R.id.litteVedioIv);
        RecyclerView recyclerView = resultView.findViewById(R.id.litteVedioRv);
        recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtil.dip2px(5f), false));
        iconIv.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A horizontal list with one DetailGiftAdapter item per gift entry; the icon stays hidden
        // because gifts have no detail screen here.
        DetailGiftAdapter adapter = new DetailGiftAdapter(recyclerView, R.layout.item_detail_gift_v1, strs);
        recyclerView.setAdapter(adapter);
        titleTv.setText("礼物柜");
    }

    /**
     * 个人标签
     */
    public void setLabelView(View resultView, ArrayList<String> strs) {
        TextView titleTv = resultView.findViewById(R.id.litteVediotitle);
        ImageView iconIv = resultView.findViewById(R.id.litteVedioIv);
        RecyclerView recyclerView = resultView.findViewById(R.id.litteVedioRv);
        recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtil.dip2px(5f), false));
        iconIv.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // One DetailLabelAdapter item per label string, laid out in a single horizontal row.
        DetailLabelAdapter adapter = new DetailLabelAdapter(recyclerView, R.layout.item_detail_lable_v1, strs);
        recyclerView.setAdapter(adapter);
        titleTv.setText("标签");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate, so the bus holds no reference to the fragment
        // after destruction.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending callbacks and messages on the handler from getHandler are dropped with the view,
        // so none touch views after they are gone.
        getHandler().removeCallbacksAndMessages(null);
        // The retained view tree is bound again in the next onCreateView, so each bind is paired
        // with exactly one unbind.
        unbinder.unbind();
    }

    @Override
    public View getScrollableView() {
        // Null until onCreateView has run.
        return scrollView;
    }


}
