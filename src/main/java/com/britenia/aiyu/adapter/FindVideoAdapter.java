/*
 * Binds a grid of video previews, each showing its praise count and a cover image loaded from the
 * item's image URL after AppUtils.splitHeadUrl. Tapping a preview opens VideoPlayActivity with the
 * tapped position, the whole data list, and the user id and sex stored by blindUserData. That
 * method has to run before any tap for those two values to be non-null.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.VideoPlayActivity;
import com.britenia.aiyu.been.FindVideoBean;
import com.britenia.aiyu.utils.AppUtils;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页附近页Adapter
 */
public class FindVideoAdapter extends BaseQuickAdapter<FindVideoBean, BaseViewHolder> {

    // 视频页面数据
    ArrayList<FindVideoBean> mData;
    // 正常模特id（切换模式用）
    private String userId;
    private String sex;

    /**
     * Stores the values forwarded to VideoPlayActivity on each preview tap. Until this is called,
     * both are null.
     */
    public void blindUserData(String userId, String sex) {
        this.userId = userId;
        this.sex = sex;
    }

    private Context context;
    public FindVideoAdapter(RecyclerView recyclerView, int layoutResId, List<FindVideoBean> data, Context context) {
        super(recyclerView, layoutResId, data);
        this.context = context;
        // The cast requires the list passed in to be an ArrayList. It keeps the same reference, so
        // later changes to the adapter's list are seen by later taps.
        mData = (ArrayList<FindVideoBean>) data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FindVideoBean item, final int position, boolean isScrolling) {
        helper.getView(R.id.iv_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转共用同一个Activity
                VideoPlayActivity.start(context, position, mData, userId, sex);
            }
        });
        helper.setText(R.id.tv_heart_num, item.getPraiseCnt() + "");
        Glide.with(mContext)
                .load(AppUtils.splitHeadUrl(item.getImgurl()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.aiyu_ic_no_photo))
                .into((ImageView) helper.getView(R.id.iv_preview));
    }
}
