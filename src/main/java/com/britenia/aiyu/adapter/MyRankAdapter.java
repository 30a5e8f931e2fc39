/*
 * Renders a table of user levels from UserLevelBean rows. Backgrounds alternate by position. The
 * row whose level matches the current level is highlighted, and the rate column is shown only when
 * SPManager reports an anchor. setType and setCurLevel both call notifyDataSetChanged, so every
 * row is re-bound with the new values.
 */
package com.britenia.aiyu.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.been.UserLevelBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class MyRankAdapter extends BaseQuickAdapter<UserLevelBean, BaseViewHolder> {
    int type;//为4时比例以%显示
    FragmentManager fragmentManager;
    /**
     * With the default -1, no row is highlighted unless a bean's level is itself -1.
     */
    private int level =-1;
    Activity activity;
    public MyRankAdapter(Activity activity,RecyclerView recyclerView, int layoutResId, List<UserLevelBean> data) {
        super(recyclerView, layoutResId, data);
        this.activity=activity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }
    public void setCurLevel(int level) {
        this.level = level;
        notifyDataSetChanged();
    }
    public void setFragmentManager(FragmentManager fragmentManager){
        this.fragmentManager=fragmentManager;
    }
    @Override
    protected void convert(BaseViewHolder helper, UserLevelBean item, int position, boolean isScrolling) {
        // Even positions get one background and odd positions the other, so the stripes follow
        // position, not level.
        if (position%2==0){
            helper.setBackgroundColor(R.id.rootRel,Color.parseColor("#EEEEEE"));
        }else{
            helper.setBackgroundColor(R.id.rootRel,Color.parseColor("#FFFFFF"));
        }
        // des is the unit suffix for the rate text. It stays empty for the row at position 0 when
        // that row is not the current level, so that row's rate shows without a unit.
        String des="";
        helper.setText(R.id.titleTv, item.getName());
        // Matching the current level is checked first, so position 0 gets the highlight colours if
        // its level matches.
        if (item.getLevel()==level){
            helper.setTextColor(R.id.titleTv, Color.parseColor("#FCA768"));
            helper.setTextColor(R.id.commentTv, Color.parseColor("#FCA768"));
            helper.setTextColor(R.id.rateTv, Color.parseColor("#FCA768"));
            // Type 4 uses "%" as the unit, and every other type uses the per-minute unit.
            des=type!=4?"热豆/分钟":"%";
        }else if (position==0){
            helper.setTextColor(R.id.titleTv, Color.parseColor("#333333"));
            helper.setTextColor(R.id.commentTv, Color.parseColor("#333333"));
            helper.setTextColor(R.id.rateTv, Color.parseColor("#333333"));
        }else {
            helper.setTextColor(R.id.titleTv, Color.parseColor("#999999"));
            helper.setTextColor(R.id.commentTv, Color.parseColor("#999999"));
            helper.setTextColor(R.id.rateTv, Color.parseColor("#999999"));
            des=type!=4?"热豆/分钟":"%";
        }

        // Both branches bind the same views in the same way, so type 3 does not change the output.
        // For example, with type 4 and a current-level row whose voiceRate is "5|8", rateTv shows
        // "8%".
        if (type==3){
            helper.setText(R.id.commentTv,item.getChatcoinMin() );
            if (!TextUtils.isEmpty(item.getVoiceRate())) {
                String voiceRate = item.getVoiceRate();
                // voiceRate is "|"-separated and only the last part is shown, e.g. "10|20|30"
                // shows "30" plus the unit. When voiceRate is empty, rateTv is cleared.
                String[] strings = voiceRate.split("\\|");
                helper.setText(R.id.rateTv,strings[strings.length - 1] + des);
            } else {
                helper.setText(R.id.rateTv, "");
            }
        }else{
            helper.setText(R.id.commentTv,item.getChatcoinMin() );
            if (!TextUtils.isEmpty(item.getVoiceRate())) {
                String voiceRate = item.getVoiceRate();
                String[] strings = voiceRate.split("\\|");
                helper.setText(R.id.rateTv,strings[strings.length - 1] + des);
            } else {
                helper.setText(R.id.rateTv, "");
            }
        }

        // The anchor flag is read from SPManager at bind time. A change to it only shows after the
        // rows are bound again.
        if (SPManager.isAnchor()){
            helper.setVisible(R.id.rateTv,true);
        }else {
            helper.setVisible(R.id.rateTv,false);
        }

    }
    IShowDialog iShowDialog;
    public void setiShowDialog(IShowDialog iShowDialog) {
        this.iShowDialog = iShowDialog;
    }

    public interface IShowDialog{
        void showDialog();
    }

}
