/*
 * Renders received gifts in a RecyclerView: each row loads the gift's image with Glide from a URL
 * built from its gift code, showing a placeholder meanwhile, and prints the count after an "X".
 */
package com.other.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.other.app.http.resp.ReceivedGifResp;

import java.util.List;

public class GiftReceivedAdapter1 extends BaseQuickAdapter<ReceivedGifResp, BaseViewHolder> {

    public GiftReceivedAdapter1(RecyclerView recyclerView, int resId, List<ReceivedGifResp> data) {
        super(recyclerView, resId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivedGifResp item, int position, boolean isScrolling) {
        ImageView imageView = helper.getView(R.id.gift_pic);
        // Loads run even while scrolling, since isScrolling is not consulted.
        Glide.with(mContext).load(NimSpManager.GiftImagUrl(mContext, item.getGiftCode())).apply(new RequestOptions().placeholder(R.drawable.gift_img_placeholder)).into(imageView);
        TextView number = helper.getView(R.id.giftNumber);
        // A count of 3 shows as "X3".
        number.setText("X" + item.getGiftCnt());
    }


}
