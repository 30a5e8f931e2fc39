/*
 * Renders family revenue-share rules, with the layout chosen by each item's type. Type 0 is a
 * section title in titleTv1, and -1 is a message row showing only msgTv. Types 1 and 2 show a name
 * and title, 5 shows an earnings range with a voice rate, and every other type shows a ban-ratio
 * range with a rate. A second switch on the same type then sets text colors, background and the
 * divider line.
 */
package com.britenia.aiyu.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.been.FamilyDivideRulesBeean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class FamilyDivideRulesAdapter extends BaseQuickAdapter<FamilyDivideRulesBeean, BaseViewHolder> {
    Activity activity;

    public FamilyDivideRulesAdapter(Activity activity, RecyclerView recyclerView, int layoutResId, List<FamilyDivideRulesBeean> data) {
        super(recyclerView, layoutResId, data);
        this.activity = activity;

    }

    int selectPos = 1;

    @Override
    protected void convert(BaseViewHolder helper, FamilyDivideRulesBeean item, int position, boolean isScrolling) {
        final FamilyDivideRulesBeean item2 = item;

        // Every branch sets the visibility of all four text views, so a recycled row never keeps
        // the previous type's layout.
        if (item2.getType() == 0) {
            helper.setText(R.id.titleTv1, item2.getName());
            helper.setVisible(R.id.titleTv1, true);
            helper.setVisible(R.id.titleTv, false);
            helper.setVisible(R.id.commentTv, false);
            helper.setVisible(R.id.msgTv, false);
        } else if (item2.getType() == -1) {
            // The style switch below hides lineView again for type -1; for type 0 the line's
            // visibility is left entirely to that switch.
            helper.setVisible(R.id.lineView, false);
            helper.setVisible(R.id.titleTv1, false);
            helper.setVisible(R.id.titleTv, false);
            helper.setVisible(R.id.commentTv, false);
            helper.setVisible(R.id.msgTv, true);
        } else {

            if (item2.getType() == 1 || item2.getType() == 2) {
                helper.setText(R.id.titleTv, item2.getName());
                helper.setText(R.id.commentTv, item2.getTitle());
            } else {
                if (item2.getType() == 5) {
                    // Example: min 100, max 500 and voice rate 30 show as 100<收益≤500 and 30%.
                    helper.setText(R.id.titleTv, item2.getChatcoinMin() + "<收益≤" + item2.getChatcoinMax());
                    helper.setText(R.id.commentTv, item2.getVoiceRate() + "%");
                } else {
                    // Every type other than 0, -1, 1, 2 and 5 ends up here. Example: min 10 and
                    // max 20 show 10%<封号比例≤20%.
                    helper.setText(R.id.titleTv, item2.getChatcoinMin() + "%<封号比例≤" + item2.getChatcoinMax() + "%");
                    helper.setText(R.id.commentTv, item2.getVoiceRate() + "%");
                }
            }
            helper.setVisible(R.id.titleTv1, false);
            helper.setVisible(R.id.msgTv, false);

            helper.setVisible(R.id.titleTv, true);
            helper.setVisible(R.id.commentTv, true);
        }


        // Types 1 and 2 get tinted text, a tinted background and no line. Type -1 only resets the
        // background, because its text views are hidden. Type 0 and all range rows fall to the
        // last branch, which gives grey text, a white background and a visible line.
        if (item2.getType() == 1) {
            helper.setTextColor(R.id.titleTv, Color.parseColor("#B0973E"));
            helper.setTextColor(R.id.commentTv, Color.parseColor("#B0973E"));
            helper.setBackgroundColor(R.id.rootRel, Color.parseColor("#F0F0DF"));
            helper.setVisible(R.id.lineView, false);
        } else if (item2.getType() == 2) {
            helper.setTextColor(R.id.titleTv, Color.parseColor("#AF8287"));
            helper.setTextColor(R.id.commentTv, Color.parseColor("#AF8287"));
            helper.setBackgroundColor(R.id.rootRel, Color.parseColor("#F1E2E4"));
            helper.setVisible(R.id.lineView, false);
        } else if (item2.getType() == -1) {
            helper.setBackgroundColor(R.id.rootRel, Color.parseColor("#ffffff"));
            helper.setVisible(R.id.lineView, false);
        } else {
            helper.setTextColor(R.id.titleTv, Color.parseColor("#666666"));
            helper.setTextColor(R.id.commentTv, Color.parseColor("#666666"));
            helper.setBackgroundColor(R.id.rootRel, Color.parseColor("#ffffff"));
            helper.setVisible(R.id.lineView, true);
        }

    }
}
