/*
 * Lists expenditure rows whose date and amount arrive as strings, so both are parsed while
 * binding. The type set through setType decides the amount format, the unit and the text colour.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.graphics.Color;

import com.houcheng.aiyu.framwork.adapter.BaseViewHolder;
import com.houcheng.aiyu.framwork.adapter.CommonAdapter;
import com.houcheng.aiyu.framwork.utils.DateUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.expendRecordListRespBean;

import java.util.List;

public class MyExpenditureRecordAdapter extends CommonAdapter<expendRecordListRespBean> {
    /**
     * 列表类型，决定金额的显示格式和颜色；2 时金额以元为单位显示
     */
    private int type;
    public MyExpenditureRecordAdapter(Context context, List<expendRecordListRespBean> datas) {
        super(context, datas);
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    protected int getItemViewLayoutId(int position, expendRecordListRespBean item) {
        return R.layout.item_my_recharge_record_v1;
    }

    @Override
    public void convert(BaseViewHolder holder, expendRecordListRespBean item, int position) {
        if (type==2){
            holder.setText(R.id.title, item.getExpendProject());
            // createDate must be a numeric epoch value. Non-numeric text makes Long.parseLong
            // throw a NumberFormatException while binding.
            holder.setText(R.id.time, DateUtil.getInstance().getFormatDate(Long.parseLong(item.getCreateDate()), "yyyy-MM-dd HH:mm"));
            // Uses Double's own text form, so "12" shows as "12.0" and "12.5" as "12.5", followed
            // by the unit 元.
            holder.setText(R.id.number, "" + Double.parseDouble(item.getExpendCount()));
            holder.setText(R.id.unit, "元");
        }else {
            holder.setText(R.id.title, item.getExpendProject());
            holder.setText(R.id.time, DateUtil.getInstance().getFormatDate(Long.parseLong(item.getCreateDate()), "yyyy-MM-dd HH:mm"));
            // Other types round to two decimals, so "12.5" becomes "12.50". String.format uses the
            // default locale, which can change the decimal separator.
            holder.setText(R.id.number, "" + String.format("%.2f", Double.parseDouble(item.getExpendCount())));
        }

        // Types 0, 1 and 2 set an explicit colour. Any other value leaves the number's current
        // colour unchanged.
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
            default:
                break;
        }


    }
}
