/*
 * Binds task entries to rows showing a message, title, content and an action label whose
 * background reflects the task's status. The message and title views collapse when their text is
 * empty, while content and label are always shown. The constructor keeps the activity, and the
 * setters store a fragment manager and a dialog callback.
 */
package com.britenia.aiyu.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.been.TaskBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class TaskCenterAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    FragmentManager fragmentManager;
    IShowDialog iShowDialog;
    Activity activity;

    public TaskCenterAdapter(Activity activity, RecyclerView recyclerView, int layoutResId, List<TaskBean> data) {
        super(recyclerView, layoutResId, data);
        this.activity = activity;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskBean item, int position, boolean isScrolling) {

        // A row with a null title only has its texts cleared, so a recycled holder shows blanks.
        if (item.getTitle() == null) {
            helper.setText(R.id.tv_msg, "");
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_content, "");
            helper.setText(R.id.tv_state, "");
            return;
        }

        // Text is set before the visibility check, so a row that hides the view still has its text
        // replaced.
        helper.setText(R.id.tv_msg, item.getContentMsg());
        // Both null and empty messages hide the view; any text shows it again on a recycled
        // holder.
        if (TextUtils.isEmpty(item.getContentMsg())) {
            helper.setVisible(R.id.tv_msg, false);

        } else {
            helper.setVisible(R.id.tv_msg, true);

        }

        helper.setText(R.id.tv_title, item.getTitle());
        // Same rule as the message: an empty title hides its view, a non-empty one shows it.
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setVisible(R.id.tv_title, false);

        } else {
            helper.setVisible(R.id.tv_title, true);

        }


        helper.setText(R.id.tv_content, item.getContent());


        // The label text comes from getBottonStr, while its background follows the status below.
        helper.setText(R.id.tv_state, item.getBottonStr());
        // Only statuses 1, 2 and 3 set a background; any other value keeps whatever the recycled
        // holder last showed.
        switch (item.getStatus()) {
            case 1: {
                helper.setBackgroundRes(R.id.tv_state, R.drawable.aiyu_login_normal_pg);
            }
            break;
            case 2: {
                helper.setBackgroundRes(R.id.tv_state, R.drawable.aiyu_task_bg);
            }
            break;
            case 3: {
                helper.setBackgroundRes(R.id.tv_state, R.drawable.aiyu_login_foucsed_pg);
            }
            break;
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
