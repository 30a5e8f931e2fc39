/*
 * Shows a grid of image URLs with rounded corners and a delete icon on each item. setSelected
 * switches the icons for every row at once and redraws the list. Tapping an icon reports that
 * item's position to the ItemDelete listener set through setItemDelete, which does the actual
 * removal.
 */
package com.other.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.adapter.BaseViewHolder;
import com.houcheng.aiyu.framwork.adapter.CommonAdapter;
import com.britenia.aiyu.R;
import com.other.main.widget.MyGlideRoundTransform;

import java.util.List;

public class MyDynamicStateAdapter extends CommonAdapter<String> {
    ItemDelete itemDelete;
    /**
     * Starts true, so delete icons show until setSelected(false).
     */
    public boolean isSelected=true;

    public MyDynamicStateAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, String item, final int position) {
        Glide.with(mContext).load(item).apply(new RequestOptions().transform(new MyGlideRoundTransform(mContext, 5))).into((ImageView) holder.getView(R.id.image_view));
        holder.getView(R.id.delete_image).setVisibility(isSelected ? View.VISIBLE :View.GONE);
        holder.getView(R.id.delete_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, so after a removal the list must
                // be redrawn for later taps to hit the right item; the listener must be set before
                // any tap.
                itemDelete.deleteItem(position);
            }
        });
    }

    public interface ItemDelete {
        public void deleteItem(int position);

    }

    public void setItemDelete(ItemDelete itemDelete) {
        this.itemDelete = itemDelete;
    }

    @Override
    protected int getItemViewLayoutId(int position, String s) {
        // Every item uses the same layout.
        return R.layout.my_dynamic_state_picture_item;
    }
}
