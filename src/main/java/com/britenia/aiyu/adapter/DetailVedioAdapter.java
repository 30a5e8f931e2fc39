/*
 * Shows the cover image of each video in an anchor detail. The item's vedioImgUrl goes through
 * AppUtils.splitHeadUrl, and Glide loads it into the cell with MyGlideRoundTransform(4) and the
 * aiyu_ic_no_photo placeholder. Nothing else is bound and no click handling is set here.
 */
package com.britenia.aiyu.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.utils.AppUtils;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.other.main.widget.MyGlideRoundTransform;

import java.util.List;

public class DetailVedioAdapter extends BaseQuickAdapter<AnchorDetailMore.VedioListBean, BaseViewHolder> {
    public DetailVedioAdapter(RecyclerView recyclerView, int layoutResId, List<AnchorDetailMore.VedioListBean> data) {
        super(recyclerView, layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AnchorDetailMore.VedioListBean item, int position, boolean isScrolling) {
        final AnchorDetailMore.VedioListBean item2 = item;
        // Null items are skipped and leave the recycled cell with whatever image it last held.
        if (item2 == null)
            return;
        Glide.with(mContext).load(AppUtils.splitHeadUrl(item2.getVedioImgUrl())).apply(new RequestOptions()
                .placeholder(R.drawable.aiyu_ic_no_photo).transform(new MyGlideRoundTransform(mContext, 4)))
                .into((ImageView) helper.getView(R.id.video_image));

    }
}
