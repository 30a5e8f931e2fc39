/*
 * Binds sections of an anchor detail screen onto views the caller has already inflated.
 * setDynamicView fills one status card. The photo, short-video, gift and label binders all reuse
 * the same section ids (a title, an optional icon and a horizontal list) and differ only in title
 * text, icon visibility and adapter. Only the short-video icon reads uid and useName, and it reads
 * them when clicked, so the setters must run before that click. getAncSocialInfoPriceBean is a
 * separate lookup over price entries and touches no views.
 */
package com.britenia.aiyu.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.FriendStatusActivity;
import com.britenia.aiyu.act.MyVideoAct;
import com.britenia.aiyu.adapter.DetailGiftAdapter;
import com.britenia.aiyu.adapter.DetailLabelAdapter;
import com.britenia.aiyu.adapter.DetailPhotoAdapter;
import com.britenia.aiyu.adapter.DetailVedioAdapter;
import com.britenia.aiyu.presenter.AnchorDetailPresenter;
import com.britenia.aiyu.uikit.http.been.AncSocialInfoPriceBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.DateUtils;
import com.britenia.aiyu.widget.RecyclerSpace;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.other.main.widget.CustomRoundAngleImageView;

import java.util.ArrayList;

public class AnchorSocialView {
    /**
     * Activities are started straight from this context with no FLAG_ACTIVITY_NEW_TASK added, so
     * it needs to be an Activity context.
     */
    Context mContext;

    public void setmAnchorDetailPresenter(AnchorDetailPresenter mAnchorDetailPresenter) {
        this.mAnchorDetailPresenter = mAnchorDetailPresenter;
    }

    AnchorDetailPresenter mAnchorDetailPresenter;

    public void setUseName(String useName) {
        this.useName = useName;
    }

    /**
     * Passed to MyVideoAct together with uid; it stays null until setUseName is called.
     */
    private String useName;

    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public AnchorSocialView(Context context) {
        mContext = context;
    }

    /**
     * The view must contain dynamicMoreIv, iv_picture, contentTv and timeTv. The thumbnail URL
     * goes through AppUtils.splitHeadUrl before loading, and the placeholder shows while the image
     * loads.
     */
    public void setDynamicView(View view, AnchorDetailMore.StatusListBean statusListBean) {
        ImageView moreIv = view.findViewById(R.id.dynamicMoreIv);
        CustomRoundAngleImageView createImag = view.findViewById(R.id.iv_picture);
        Glide.with(mContext).load(AppUtils.splitHeadUrl(statusListBean.getVedioImgUrl())).apply(
                new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo)).into(createImag);
        TextView contentTv = view.findViewById(R.id.contentTv);
        TextView timeTv = view.findViewById(R.id.timeTv);
        contentTv.setText(statusListBean.getSignTitle());
        timeTv.setText(DateUtils.dateLongToStr(statusListBean.getCreateDate()));
        // The listener keeps statusListBean, so a click opens the status list of the user who
        // posted this card, passed under the "user_id_key" extra.
        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FriendStatusActivity.class);
                intent.putExtra("user_id_key", statusListBean.getUserId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Album section: the icon stays hidden and each string in listBeans becomes one horizontally
     * scrolling item.
     */
    public void setBackImgView(View view, ArrayList<String> listBeans) {
        TextView textView = view.findViewById(R.id.litteVediotitle);
        ImageView imageView = view.findViewById(R.id.litteVedioIv);
        RecyclerView recyclerView = view.findViewById(R.id.litteVedioRv);
        recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtil.dip2px(5), false));
        imageView.setVisibility(View.GONE);
        textView.setText("Ta的相册");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new DetailPhotoAdapter(recyclerView, R.layout.item_detail_photo_v1,
                                                       listBeans));
    }

    /**
     * Same section layout as the album, but the icon is shown, and tapping it opens MyVideoAct
     * with uid and useName as they are at click time, not at bind time.
     */
    public void setlitteVedioView(View view, ArrayList<AnchorDetailMore.VedioListBean> listBeans) {
        TextView textView = view.findViewById(R.id.litteVediotitle);
        ImageView imageView = view.findViewById(R.id.litteVedioIv);
        RecyclerView recyclerView = view.findViewById(R.id.litteVedioRv);
        recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtil.dip2px(5), false));
        imageView.setVisibility(View.VISIBLE);
        textView.setText("小视频");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        DetailVedioAdapter detailVedioAdapter = new DetailVedioAdapter(recyclerView,
                                                                       R.layout.item_detail_vedio_v1
                , listBeans);
        recyclerView.setAdapter(detailVedioAdapter);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyVideoAct.start(mContext, uid, useName);
            }
        });
    }

    /**
     * Gift section: the icon is hidden and DetailGiftAdapter shows one horizontal item per
     * GiftListBean.
     */
    public void setGiftView(View view, ArrayList<AnchorDetailMore.GiftListBean> listBeans) {
        TextView textView = view.findViewById(R.id.litteVediotitle);
        ImageView imageView = view.findViewById(R.id.litteVedioIv);
        RecyclerView recyclerView = view.findViewById(R.id.litteVedioRv);
        recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtil.dip2px(5), false));
        imageView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new DetailGiftAdapter(recyclerView, R.layout.item_detail_gift_v1
                , listBeans));
        textView.setText("礼物柜");
    }

    /**
     * Label section: the same pattern, with DetailLabelAdapter showing one item per string.
     */
    public void setLabelView(View view, ArrayList<String> listBeans) {
        TextView textView = view.findViewById(R.id.litteVediotitle);
        ImageView imageView = view.findViewById(R.id.litteVedioIv);
        RecyclerView recyclerView = view.findViewById(R.id.litteVedioRv);
        recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtil.dip2px(5), false));
        imageView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new DetailLabelAdapter(recyclerView, R.layout
                .item_detail_lable_v1, listBeans));
        textView.setText("标签");
    }

    /**
     * Returns the first entry whose config key equals value, ignoring case, after writing socialNo
     * into it, so the caller gets the list's own object changed in place. A null or empty list, or
     * no match, returns null. For example, value "abc" matches key "ABC". value must be non-null
     * whenever the list has entries, while an entry with a null key simply fails to match.
     */
    public AncSocialInfoPriceBean getAncSocialInfoPriceBean(ArrayList<AncSocialInfoPriceBean> infoPriceBeans,
                                                            String value, String socialNo) {
        if (infoPriceBeans != null && infoPriceBeans.size() != 0) {
            for (AncSocialInfoPriceBean ancSocialInfoPriceBean : infoPriceBeans) {
                if (value.equalsIgnoreCase(ancSocialInfoPriceBean.getConfigKey())) {
                    ancSocialInfoPriceBean.setSocialNo(socialNo);
                    return ancSocialInfoPriceBean;
                }
            }
        }
        return null;
    }
}
