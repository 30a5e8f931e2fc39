/*
 * Shows a report form's photo strip with two row kinds: type 1 rows use the picker layout and type
 * 2 rows show a selected local image with a delete mark. Both clicks are forwarded to the
 * PhotoCallBack, which decides how items are added or removed; convert itself never changes the
 * list.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.britenia.aiyu.R;
import com.other.main.widget.MyMultipleItem;

import java.util.List;

public class ReportAdapter extends BaseMultiItemQuickAdapter<MyMultipleItem, BaseViewHolder> {

    private Context context; // 上下文
    private PhotoCallBack photoCallBack; // 监听

    public ReportAdapter(List<MyMultipleItem> data, Context context) {
        super(data);
        // Layouts are keyed by the item type each MyMultipleItem reports; convert binds only these
        // two types.
        addItemType(1, R.layout.item_report_photo_select_v1);
        addItemType(2, R.layout.item_report_img_v1);
        this.context = context;
    }

    public void setPhotoCallBack(PhotoCallBack photoCallBack) {
        this.photoCallBack = photoCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMultipleItem item) {
        if (helper.getItemViewType() == 1) {
            // photoCallBack must be set before the user taps, or the click throws a
            // NullPointerException.
            helper.getView(R.id.photoLayout).setOnClickListener(v -> photoCallBack.addPhotoImg());
        } else if (helper.getItemViewType() == 2) {
            ImageView photoAlbum = (ImageView) helper.getView(R.id.photoAlbum);
            ImageView photoDetel = (ImageView) helper.getView(R.id.photoDetel);
            // Loads the file path from the item's LocalMedia, using the default avatar drawable
            // while loading.
            Glide.with(context)
                    .load(item.getLocalMedia().getPath())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_no_header))
                    .into(photoAlbum);

            photoDetel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item object rather than its position, leaving the callback to
                    // locate and remove it.
                    photoCallBack.deletPhotoImg(item);
                }
            });

        }
    }

    public interface PhotoCallBack { // 回调

        void addPhotoImg();

        void deletPhotoImg(MyMultipleItem item);
    }
}
