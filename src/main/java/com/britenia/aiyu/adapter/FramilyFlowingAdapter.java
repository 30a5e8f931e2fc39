/*
 * Binds a list of daily family income records into rows that share one layout, and draws row 0 as
 * a column header instead of data. convert chooses between the header and data styling by position
 * alone, so the item passed for position 0 is never displayed. Both branches set text colour,
 * typeface, background and text on the four visible cells. A reused row view therefore takes on
 * the right look whichever branch bound it last. The fifth cell is hidden for every row.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.adapter.BaseViewHolder;
import com.houcheng.aiyu.framwork.adapter.CommonAdapter;
import com.houcheng.aiyu.framwork.utils.DateUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.FamilyFlowingBean;

import java.util.List;

public class FramilyFlowingAdapter extends CommonAdapter<FamilyFlowingBean.IncomeListBean> {
    public FramilyFlowingAdapter(Context context, List<FamilyFlowingBean.IncomeListBean> datas) {
        super(context, datas);
    }

    /**
     * Header and data rows use the same layout, so the header labels line up with the data
     * columns.
     */
    @Override
    protected int getItemViewLayoutId(int position, FamilyFlowingBean.IncomeListBean item) {
        return R.layout.item_framily_gash_v1;
    }

    @Override
    public void convert(BaseViewHolder holder, FamilyFlowingBean.IncomeListBean item, int position) {
        // This cell is hidden before the branch, and neither branch shows it again, so every row
        // has exactly four columns.
        holder.setVisible(R.id.operationTv,false);
        // Header row: bold dark text on a grey background with fixed labels for date, anchors who
        // went live, total amount and commission.
        if (position==0){
            holder.setTextColor(R.id.nameTv, Color.parseColor("#333333"));
            holder.setTextColor(R.id.timeTv, Color.parseColor("#333333"));
            holder.setTextColor(R.id.statusTv, Color.parseColor("#333333"));
            holder.setTextColor(R.id.moneyTv, Color.parseColor("#333333"));
            holder.setTextColor(R.id.operationTv, Color.parseColor("#333333"));
            TextView mTextView1 = (TextView)holder.getView(R.id.nameTv);
            TextView mTextView2 = (TextView)holder.getView(R.id.timeTv);
            TextView mTextView3 = (TextView)holder.getView(R.id.statusTv);
            TextView mTextView4 = (TextView)holder.getView(R.id.moneyTv);
            TextView mTextView5 = (TextView)holder.getView(R.id.operationTv);
            mTextView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            mTextView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            mTextView3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            mTextView4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            mTextView5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗

            holder.setBackgroundColor(R.id.rootRel,Color.parseColor("#EEEEEE"));
            holder.setText(R.id.nameTv,"日期");
            holder.setText(R.id.timeTv,"开播人数");
            holder.setText(R.id.statusTv,"总收益");
            holder.setText(R.id.moneyTv,"提成");
        }else {
            // Data row: normal weight on a white background, with the commission column in its own
            // colour so it stands out from the rest.
            holder.setTextColor(R.id.nameTv, Color.parseColor("#333333"));
            holder.setTextColor(R.id.timeTv, Color.parseColor("#333333"));
            holder.setTextColor(R.id.statusTv, Color.parseColor("#333333"));
            holder.setTextColor(R.id.moneyTv, Color.parseColor("#FA7268"));
            holder.setTextColor(R.id.operationTv, Color.parseColor("#666666"));
            TextView mTextView1 = (TextView)holder.getView(R.id.nameTv);
            TextView mTextView2 = (TextView)holder.getView(R.id.timeTv);
            TextView mTextView3 = (TextView)holder.getView(R.id.statusTv);
            TextView mTextView4 = (TextView)holder.getView(R.id.moneyTv);
            TextView mTextView5 = (TextView)holder.getView(R.id.operationTv);
            mTextView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常
            mTextView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常
            mTextView3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常
            mTextView4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常
            mTextView5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常

            holder.setBackgroundColor(R.id.rootRel,Color.parseColor("#FFFFFF"));
            // createDate is formatted by DateUtil with the pattern "MM-dd", so only month and day
            // appear, for example "03-05".
            holder.setText(R.id.nameTv, DateUtil.getInstance().getFormatDate(item.getCreateDate(),"MM-dd"));
            // Each numeric value is joined with "" to turn it into a string, so the cell shows the
            // value's plain Java string form with no added unit or rounding.
            holder.setText(R.id.timeTv,item.getLiveAnchorCnt()+"");
            holder.setText(R.id.statusTv,item.getDayTotalAmount()+"");
            holder.setText(R.id.moneyTv,item.getDayTotalIncome()+"");
        }
    }
}
