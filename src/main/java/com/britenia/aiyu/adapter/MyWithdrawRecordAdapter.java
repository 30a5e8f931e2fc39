/*
 * Lists withdrawal records. The title sentence embeds the same formatted creation time that the
 * time line shows, and the amount is shown as returned.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;

import com.houcheng.aiyu.framwork.adapter.BaseViewHolder;
import com.houcheng.aiyu.framwork.adapter.CommonAdapter;
import com.houcheng.aiyu.framwork.utils.DateUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.MyWithdrawRecordRespBean;

import java.util.List;

public class MyWithdrawRecordAdapter extends CommonAdapter<MyWithdrawRecordRespBean> {
    public MyWithdrawRecordAdapter(Context context, List<MyWithdrawRecordRespBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemViewLayoutId(int position, MyWithdrawRecordRespBean item) {
        return R.layout.item_my_recharge_record_v1;
    }

    @Override
    public void convert(BaseViewHolder holder, MyWithdrawRecordRespBean item, int position) {
        holder.setText(R.id.title, "你于" + DateUtil.getInstance().getFormatDate(item.getCreateDate(), "yyyy-MM-dd HH:mm") + "发起了提现");
        holder.setText(R.id.time, DateUtil.getInstance().getFormatDate(item.getCreateDate(), "yyyy-MM-dd HH:mm"));
        // The amount is appended to "" without any rounding or unit.
        holder.setText(R.id.number, "" + item.getWithdrawalsMoney());
    }
}
