/*
 * Displays photo URLs in a RecyclerView, each loaded by Glide into photo_pic with a placeholder
 * while loading.
 */
package com.other.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class PhotoAumbAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAumbAdapter(RecyclerView recyclerView, int resId, List<String> data) {
        super(recyclerView, resId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position, boolean isScrolling) {
        ImageView imageView = holder.getView(R.id.photo_pic);
        // centerInside keeps the aspect ratio and shrinks large images to fit entirely within the
        // view.
        Glide.with(mContext).load(item).apply(new RequestOptions().centerInside().placeholder(R.drawable.aiyu_ic_no_photo)).into(imageView);
    }
}
