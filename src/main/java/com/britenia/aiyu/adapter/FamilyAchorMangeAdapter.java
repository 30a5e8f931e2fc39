/*
 * Renders a table of family anchors in which the row at position 0 acts as a header. That row
 * shows fixed column titles in dark text on grey, and every later row shows an anchor's alias,
 * earnings, ban status and ban reason in lighter text on white. Which earnings field appears, and
 * whether the reason column is visible, depends on mType, which the caller sets with setmType.
 */
package com.britenia.aiyu.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.been.FamilyAchorManageBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class FamilyAchorMangeAdapter extends BaseQuickAdapter<FamilyAchorManageBean, BaseViewHolder> {
    Activity activity;
    FragmentManager fragmentManager;

    /**
     * The new type takes effect only when rows are next bound; this setter does not refresh the
     * list.
     */
    public void setmType(int mType) {
        this.mType = mType;
    }

    /**
     * Mode read in convert: 1 or 2 shows daily diamonds, any other value shows the total, and only
     * 4 shows the ban reason column.
     */
    int mType = 1;

    public FamilyAchorMangeAdapter(Activity activity, RecyclerView recyclerView, int layoutResId, List<FamilyAchorManageBean> data) {
        super(recyclerView, layoutResId, data);
        this.activity = activity;

    }


    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyAchorManageBean item, int position, boolean isScrolling) {
        final FamilyAchorManageBean item2 = item;
        // Text colors are reset on every bind because a recycled row may still carry the header's
        // dark color or a banned row's red.
        if (position == 0) {
            helper.setTextColor(R.id.titleTv, Color.parseColor("#333333"));
            helper.setTextColor(R.id.commentTv, Color.parseColor("#333333"));
            helper.setTextColor(R.id.rateTv, Color.parseColor("#333333"));
            helper.setTextColor(R.id.stateTv, Color.parseColor("#333333"));
        } else {
            helper.setTextColor(R.id.titleTv, Color.parseColor("#999999"));
            helper.setTextColor(R.id.commentTv, Color.parseColor("#999999"));
            helper.setTextColor(R.id.rateTv, Color.parseColor("#999999"));
            helper.setTextColor(R.id.stateTv, Color.parseColor("#999999"));
        }


        // Position 0 always shows the column titles, so the data item at index 0 is never
        // displayed and the list needs an entry there to fill that slot.
        if (position == 0) {
            helper.setText(R.id.titleTv, "主播");
            helper.setText(R.id.commentTv, "收益");
            helper.setText(R.id.rateTv, "状态");
            helper.setText(R.id.stateTv, "封号原因");
            helper.setBackgroundColor(R.id.rootRel, Color.parseColor("#EEEEEE"));
        } else {
            helper.setBackgroundColor(R.id.rootRel, Color.parseColor("#FFFFFF"));
            helper.setText(R.id.titleTv, item2.getAlias());
            // The ban field is a string. Empty, null or "0" means normal, and "-1" means a
            // permanent ban. Any other value is read as a day count, for example "7" shows 封号7天,
            // and the status text turns red.
            String isKill = "正常";
            if (!TextUtils.isEmpty(item2.getIsKill())) {
                if (item2.getIsKill().equalsIgnoreCase("-1")) {
                    isKill = "永久封号";
                    helper.setTextColor(R.id.rateTv, Color.parseColor("#FF350D"));
                } else if (!item2.getIsKill().equalsIgnoreCase("0")) {
                    isKill = "封号" + item2.getIsKill() + "天";
                    helper.setTextColor(R.id.rateTv, Color.parseColor("#FF350D"));
                }
            }

            if (mType == 1 || mType == 2) {
                helper.setText(R.id.commentTv, item2.getDiamonDay());
            } else {
                helper.setText(R.id.commentTv, item2.getDiamondAll());
            }
            helper.setText(R.id.rateTv, isKill);
            helper.setText(R.id.stateTv, item2.getKillReason());

        }
        // This also runs for the header row, so outside mode 4 the reason column's title is hidden
        // along with its values.
        if (mType == 4) {
            helper.setVisible(R.id.stateTv, true);
        } else {
            helper.setVisible(R.id.stateTv, false);
        }

    }
}
