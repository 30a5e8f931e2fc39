/*
 * Shows photo URLs as image cells and opens PhotoDetailActivity when a cell is tapped. The click
 * sends the adapter's whole current list under the extra "LIST" and the tapped index under
 * "position". The detail screen therefore receives every photo plus the one to start from.
 */
package com.britenia.aiyu.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.PhotoDetailActivity;
import com.britenia.aiyu.utils.AppUtils;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.other.main.widget.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class DetailPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DetailPhotoAdapter(RecyclerView recyclerView, int layoutResId, List<String> data) {
        super(recyclerView, layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item, int position, boolean isScrolling) {
        final String item2 = item;
        // A null URL skips both the image load and the click listener, so the recycled cell keeps
        // its earlier image and handler.
        if (item2 == null)
            return;

        Glide.with(mContext).load(AppUtils.splitHeadUrl(item2)).apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo))
                .into((CustomRoundAngleImageView) helper.getView(R.id.iv_picture));
        // A new listener replaces the previous one on each bind, so the captured position matches
        // the item bound to this cell.
        helper.getView(R.id.iv_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                // The cast requires getData() to return an ArrayList, since
                // putStringArrayListExtra accepts only that type.
                intent.putStringArrayListExtra("LIST", (ArrayList) getData());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });


    }
}
