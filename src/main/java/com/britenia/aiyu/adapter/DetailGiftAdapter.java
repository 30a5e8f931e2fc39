/*
 * Binds the gift entries of an anchor detail to cells that show a count prefixed with x beside the
 * gift's image. The image URL is not stored in the item. It is looked up from the gift code
 * through NimSpManager using the context from DemoCache, then passed through AppUtils.splitHeadUrl
 * and loaded by Glide.
 */
package com.britenia.aiyu.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.utils.AppUtils;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.other.main.widget.MyGlideRoundTransform;

import java.util.List;

public class DetailGiftAdapter extends BaseQuickAdapter<AnchorDetailMore.GiftListBean, BaseViewHolder> {
    public DetailGiftAdapter(RecyclerView recyclerView, int layoutResId, List<AnchorDetailMore.GiftListBean> data) {
        super(recyclerView, layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AnchorDetailMore.GiftListBean item, int position, boolean isScrolling) {
        final AnchorDetailMore.GiftListBean item2 = item;
        // A null item returns early and leaves the reused cell showing what it was last bound to.
        if (item2 == null)
            return;

        String imageUrl = NimSpManager.GiftImagUrl(DemoCache.getContext(), item2.getGiftCode());

        // For example, a giftCnt of 3 is shown as x3.
        helper.setText(R.id.totleText, "x" + item2.getGiftCnt());
        // The request applies MyGlideRoundTransform with argument 4 and shows aiyu_ic_no_photo
        // while the image loads.
        Glide.with(mContext).load(AppUtils.splitHeadUrl(imageUrl)).apply(new RequestOptions()
                .placeholder(R.drawable.aiyu_ic_no_photo).transform(new MyGlideRoundTransform(mContext, 4)))
                .into((ImageView) helper.getView(R.id.gift_image));


    }
}
