/*
 * Binds AnchorAuthHelpInfoModel steps into list rows showing a number, a title, content text and a
 * state button (tv_state). The button's text and background come from three things: the item's
 * completion status, its adapter position and its upload flag. Clicking an unfinished step calls
 * back into AnchorAuthActivity.start with the position. Positions 1 to 3 are the exception: when
 * an upload is already pending, the click is ignored. The fragment manager and the IShowDialog
 * callback are only stored here.
 */
package com.britenia.aiyu.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorAuthActivity;
import com.britenia.aiyu.been.AnchorAuthHelpInfoModel;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class AnchorAuthAdapter extends BaseQuickAdapter<AnchorAuthHelpInfoModel, BaseViewHolder> {
    FragmentManager fragmentManager;
    AnchorAuthActivity activity;
    IShowDialog iShowDialog;

    public AnchorAuthAdapter(AnchorAuthActivity activity, RecyclerView recyclerView,
                             int layoutResId, List<AnchorAuthHelpInfoModel> data) {
        super(recyclerView, layoutResId, data);
        this.activity = activity;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AnchorAuthHelpInfoModel item, final int position, boolean isScrolling) {
        // A model without a title leaves the row unbound and gives it no click listener.
        if (null == item.getTitle()) return;
        helper.setText(R.id.tv_num, "" + item.getNumber());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // Unfinished steps at positions 1, 2 and 3 follow the same rule. For example, position 2
        // with isupload 1 gets the focused background and the text "待审核" (pending review). Any
        // other isupload value gets the normal background and getBottonStr. Every other position
        // always uses the normal background with getBottonStr.
        if (!item.isStatus()) {
            if (position == 1) {
                if (item.getIsupload() == 1) {
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.aiyu_login_foucsed_pg);
                } else {
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.aiyu_login_normal_pg);
                }
                helper.setText(R.id.tv_state, item.getIsupload() == 1 ? "待审核" : item.getBottonStr());
            } else if (position == 2) {
                if (item.getIsupload() == 1) {
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.aiyu_login_foucsed_pg);
                } else {
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.aiyu_login_normal_pg);
                }
                helper.setText(R.id.tv_state, item.getIsupload() == 1 ? "待审核" : item.getBottonStr());
            } else if (position == 3) {
                if (item.getIsupload() == 1) {
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.aiyu_login_foucsed_pg);
                } else {
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.aiyu_login_normal_pg);
                }
                helper.setText(R.id.tv_state, item.getIsupload() == 1 ? "待审核" : item.getBottonStr());
            } else {
                helper.setText(R.id.tv_state, item.getBottonStr());
                helper.setBackgroundRes(R.id.tv_state, R.drawable.aiyu_login_normal_pg);
            }
        } else {
            // A finished step always shows "完成" (done) on the focused background, whatever its
            // position.
            helper.setText(R.id.tv_state, "完成");
            helper.setBackgroundRes(R.id.tv_state, R.drawable.aiyu_login_foucsed_pg);
        }


        // The listener is replaced on each bind and captures this bind's item and position.
        helper.setOnClickListener(R.id.tv_state, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finished steps ignore clicks entirely.
                if (!item.isStatus()) {
                    // Only positions 1 to 3 check the upload flag. A pending upload there
                    // (isupload 1) does nothing, and every other case starts the step for this
                    // position.
                    if (position == 1 || position == 2 || position == 3) {
                        if (1 == item.getIsupload()) {
                            //可以在这里做正在审核中的toast提示
                        } else {
                            activity.start(position);
                        }
                    } else {
                        activity.start(position);
                    }
                }

            }
        });
    }

    public void setiShowDialog(IShowDialog iShowDialog) {
        this.iShowDialog = iShowDialog;
    }

    /**
     * Callback hook stored by setiShowDialog.
     */
    public interface IShowDialog {
        void showDialog();
    }

}
