/*
 * Binds a grid of photo models where an item flagged as the add slot becomes a button that asks
 * the hosting edit-profile activity to pick a picture, and every other item shows its image with a
 * delete control and an optional verification badge. Both click paths call back into that activity
 * with the row's position, so the activity owns the list and its changes. The fragment manager and
 * dialog callback are only stored by their setters.
 */
package com.britenia.aiyu.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.EditPersonInfoActivity;
import com.britenia.aiyu.been.PhotoImageModel;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class PhotoListAdapter extends BaseQuickAdapter<PhotoImageModel, BaseViewHolder> {
    FragmentManager fragmentManager;
    IShowDialog iShowDialog;
    EditPersonInfoActivity editPersonInfoActivity;

    public PhotoListAdapter(Activity activity, RecyclerView recyclerView, int layoutResId, List<PhotoImageModel> data) {
        super(recyclerView, layoutResId, data);
        // The cast requires the caller to pass an EditPersonInfoActivity; any other Activity fails
        // here with a ClassCastException, so the adapter can only be built from that screen.
        this.editPersonInfoActivity = (EditPersonInfoActivity) activity;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    @Override
    protected void convert(BaseViewHolder helper, PhotoImageModel item, int position, boolean isScrolling) {

        // Holders are recycled between add and photo rows, so each branch sets the visibility of
        // the delete and badge views itself rather than relying on the layout defaults.
        if (item.isAddImg()) {
            helper.getView(R.id.delete_item).setVisibility(View.GONE);
            helper.getView(R.id.img_auth).setVisibility(View.GONE);
            helper.setOnClickListener(R.id.item_image_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isAddImg()) { //＋号按钮
                        if (editPersonInfoActivity != null) {
                            // Passes the fixed value 6 together with the position that was bound
                            // to this holder.
                            editPersonInfoActivity.selectPicture(6, position);
                        }
                    }
                }
            });
        } else {
            helper.setVisible(R.id.image_show, true);
            // The same drawable serves as the placeholder while loading and as the error image
            // when the URL cannot be loaded.
            Glide.with(mContext)
                    .load(item.getImgUrl())
                    .apply(new RequestOptions()
                            .centerInside()
                            .error(R.drawable.aiyu_sfz_front)
                            .centerCrop()
                            .placeholder(R.drawable.aiyu_sfz_front))
                    .into((ImageView) helper.getView(R.id.image_show));
            helper.setVisible(R.id.delete_item, true);
            // Clears any listener the add-slot branch left on a recycled holder, so tapping a
            // photo tile no longer starts picture selection.
            helper.getView(R.id.item_image_layout).setOnClickListener(null);

            // The badge appears only when the flag is exactly 1; any other value hides it.
            if (item.getIsAnchorVerify() == 1) {
                helper.setVisible(R.id.img_auth, true);
            } else {
                helper.setVisible(R.id.img_auth, false);
            }

            helper.setOnClickListener(R.id.delete_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the position captured at bind time to the activity's delete method.
                    editPersonInfoActivity.delete(position);
                }
            });
        }
    }

    public void setiShowDialog(IShowDialog iShowDialog) {
        this.iShowDialog = iShowDialog;
    }

    /**
     * One-method callback that a caller can register to have a dialog shown.
     */
    public interface IShowDialog {
        void showDialog();
    }
}
