/*
 * Shows photo slots for one of two hosts, AuthPhotoActivity or CompleteUserInfoActivity, and
 * routes slot actions back to that host. A filled slot loads its image with Glide and shows a
 * delete button that calls the host's delete with the position. It also shows a verification badge
 * when isAnchorVerify is 1. An empty slot hides those views and, on tap, asks the host to pick a
 * picture: AuthPhotoActivity gets 1 and CompleteUserInfoActivity gets 6, each along with the slot
 * position. The fragment manager and the IShowDialog callback are only stored.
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
import com.britenia.aiyu.act.AuthPhotoActivity;
import com.britenia.aiyu.act.CompleteUserInfoActivity;
import com.britenia.aiyu.been.ImageModel;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class AuthPhotoAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {
    AuthPhotoActivity activity;
    CompleteUserInfoActivity mCompleteUserInfoActivity;
    FragmentManager fragmentManager;
    IShowDialog iShowDialog;

    public AuthPhotoAdapter(Activity activity, RecyclerView recyclerView,
                            int layoutResId, List<ImageModel> data) {
        super(recyclerView, layoutResId, data);
        // Any activity that is not an AuthPhotoActivity is cast to CompleteUserInfoActivity, which
        // throws ClassCastException for other types. Exactly one of the two host fields ends up
        // set.
        if (activity instanceof AuthPhotoActivity)
            this.activity = (AuthPhotoActivity) activity;
        else
            mCompleteUserInfoActivity = (CompleteUserInfoActivity) activity;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageModel item, final int position, boolean isScrolling) {
        if (item.isUploadImg()) {
            // Clearing the slot listener stops a recycled holder, last bound as an empty slot,
            // from opening the picker when a filled photo is tapped.
            helper.getView(R.id.item_image_layout).setOnClickListener(null);
            helper.setVisible(R.id.image_show, true);
            Glide.with(mContext)
                    .load(item.getImgUrl())
                    .apply(new RequestOptions().centerInside().error(R.drawable.aiyu_sfz_front).centerCrop()
                            .placeholder(R.drawable.aiyu_sfz_front))
                    .into((ImageView) helper.getView(R.id.image_show));
            helper.setVisible(R.id.delete_item, true);
            helper.setOnClickListener(R.id.delete_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both hosts are checked, but only the one set in the constructor is non-null,
                    // so just one delete call runs.
                    if (activity != null)
                        activity.delete(position);
                    if (mCompleteUserInfoActivity != null)
                        mCompleteUserInfoActivity.delete(position);
                }
            });
            helper.getView(R.id.img_auth).setVisibility(item.getIsAnchorVerify() == 1 ? View.VISIBLE : View.GONE);

        } else {
            // Each view is reset so a recycled holder that showed a photo does not keep its badge,
            // image or delete button.
            helper.getView(R.id.img_auth).setVisibility(View.GONE);
            helper.setVisible(R.id.image_show, false);
            helper.setVisible(R.id.delete_item, false);
            helper.setOnClickListener(R.id.item_image_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null)
                        activity.selectPicture(1, position);
                    if (mCompleteUserInfoActivity != null)
                        mCompleteUserInfoActivity.selectPicture(6, position);
                }
            });
        }

    }

    public void setiShowDialog(IShowDialog iShowDialog) {
        this.iShowDialog = iShowDialog;
    }

    public interface IShowDialog {
        void showDialog();
    }

}
