/*
 * Lists recharge records. setType selects which fields are read: type 2 reads item name, a string
 * creation time, amount and the unit 元. Other types read project, recharge time and chat coin. The
 * type also sets the amount colour. setType does not refresh the list, so it should be set before
 * the rows bind.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.graphics.Color;

import com.houcheng.aiyu.framwork.adapter.BaseViewHolder;
import com.houcheng.aiyu.framwork.adapter.CommonAdapter;
import com.houcheng.aiyu.framwork.utils.DateUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.RechargeHistoryListRespBean;

import java.util.List;

public class MyRechargeRecordAdapter extends CommonAdapter<RechargeHistoryListRespBean> {
    /**
     * 列表类型，决定显示的字段和金额颜色；2 时金额以元为单位显示
     */
    private int type;

    public MyRechargeRecordAdapter(Context context, List<RechargeHistoryListRespBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemViewLayoutId(int position, RechargeHistoryListRespBean item) {
        return R.layout.item_my_recharge_record_v1;
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder holder, RechargeHistoryListRespBean item, int position) {
        // createTime is a string here and is parsed with Long.parseLong. Non-numeric text throws a
        // NumberFormatException while binding.
        if (type==2){
            holder.setText(R.id.title, item.getItemName());
            holder.setText(R.id.time, DateUtil.getInstance().getFormatDate(Long.parseLong(item.getCreateTime()), "yyyy-MM-dd HH:mm"));
            holder.setText(R.id.number, "" + item.getAmount());
            holder.setText(R.id.unit, "元");
        }else {
            holder.setText(R.id.title, item.getRechargeProject());
                holder.setText(R.id.time, DateUtil.getInstance().getFormatDate(item.getRechargeTime(), "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.number, "" + item.getChatCoin());
        }
        // With no default case, a type outside 0–2 leaves the number's colour unchanged.
        switch (type){
            case 0:
                holder.setTextColor(R.id.number, Color.parseColor("#FA7268"));
                break;
            case 1:
                holder.setTextColor(R.id.number, Color.parseColor("#333333"));
                break;
            case 2:
                holder.setTextColor(R.id.number, Color.parseColor("#333333"));
                break;
        }
    }
}
