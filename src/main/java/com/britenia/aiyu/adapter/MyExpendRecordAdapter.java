/*
 * Lists expense records, one row each, showing the project title, the creation time as yyyy-MM-dd
 * HH:mm, and the expended count with a leading minus sign.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;

import com.houcheng.aiyu.framwork.adapter.BaseViewHolder;
import com.houcheng.aiyu.framwork.adapter.CommonAdapter;
import com.houcheng.aiyu.framwork.utils.DateUtil;
import com.britenia.aiyu.R;
import com.other.app.http.resp.MyExpendRecordRespBean;

import java.util.List;

public class MyExpendRecordAdapter extends CommonAdapter<MyExpendRecordRespBean> {
    public MyExpendRecordAdapter(Context context, List<MyExpendRecordRespBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemViewLayoutId(int position, MyExpendRecordRespBean item) {
        return R.layout.adapter_my_recharge_record;
    }

    @Override
    public void convert(BaseViewHolder holder, MyExpendRecordRespBean item, int position) {
        holder.setText(R.id.title, item.getExpendProject());
        holder.setText(R.id.time, DateUtil.getInstance().getFormatDate(item.getCreateDate(), "yyyy-MM-dd HH:mm"));
        // The minus sign is added as text in front of whatever getExpendCount returns. The value
        // itself is not negated.
        holder.setText(R.id.number, "-" + item.getExpendCount());
    }
}
