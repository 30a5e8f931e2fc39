/*
 * Binds family withdrawal requests into a table whose row 0 is a column header, and lets a pending
 * request be paid or refused from its own row. The list-wide filter mStatus, set through
 * setmStatus, decides which columns show and what the last column holds. Each item's own status
 * decides that column's default text and colour. When the filter is "0", tapping a data row's last
 * cell opens OperationDialog. That choice, or the reason typed into RefuseDialog, goes to the
 * listener set with setmOnCallBack. setmStatus only stores the value, so the caller must redraw
 * the list after changing it.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.adapter.BaseViewHolder;
import com.houcheng.aiyu.framwork.adapter.CommonAdapter;
import com.houcheng.aiyu.framwork.utils.DateUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.FamilyGashGetBean;
import com.britenia.aiyu.dialog.OperationDialog;
import com.britenia.aiyu.dialog.RefuseDialog;
import com.britenia.aiyu.uikit.library.flyco.dialog.widget.popup.BubblePopup;

import java.util.List;

public class FramilyGashAdapter extends CommonAdapter<FamilyGashGetBean> {

    public FramilyGashAdapter(Context context, List<FamilyGashGetBean> datas) {
        super(context, datas);
    }

    /**
     * This is the same layout that FramilyFlowingAdapter uses, so both tables share cell ids and
     * column positions.
     */
    @Override
    protected int getItemViewLayoutId(int position, FamilyGashGetBean item) {
        return R.layout.item_framily_gash_v1;
    }

    /**
     * This is read on every bind. A null or empty value keeps all columns visible and shows each
     * item's own status text.
     */
    private String mStatus;//提现状态：0申请中（待处理）1提现成功（已处理），2提现失败(已处理)

    public void setmStatus(String status) {
        this.mStatus = status;
    }

    @Override
    public void convert(BaseViewHolder holder, FamilyGashGetBean item, int position) {
        // The listener is cleared first. A view last bound as a pending row would otherwise keep
        // its pay listener when reused for the header or under another filter.
        holder.getView(R.id.operationTv).setOnClickListener(null);
        // Header row. The item at position 0 is not displayed; the row only carries fixed labels
        // and filter-dependent visibility.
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
            holder.setText(R.id.nameTv,"主播");
            holder.setText(R.id.timeTv,"日期");
            holder.setText(R.id.statusTv,"主播状态");
            holder.setText(R.id.moneyTv,"提现金额");
            holder.setText(R.id.operationTv,"提现状态");
            // With filter "2" the last header label becomes "reason", because data rows then show
            // the item's ext1 text in that column.
            if (mStatus!=null&&mStatus.equalsIgnoreCase("2")){
                holder.setText(R.id.operationTv,"原因");
            }
            holder.setBackgroundColor(R.id.operationTv,Color.parseColor("#EEEEEE"));
            // Status and last columns are hidden only for filter "1". For example, null, "0" or
            // "2" give showAll true, and "1" gives false, matching the data-row branch further
            // down.
            boolean showAll = mStatus==null||!mStatus.equalsIgnoreCase("1");
            holder.setVisible(R.id.statusTv,showAll);
            holder.setVisible(R.id.operationTv,showAll);
        }else {
            // Data row: every cell is first reset to grey, normal-weight text on white. The status
            // and last-column branches below then override colours where needed.
            holder.setTextColor(R.id.nameTv, Color.parseColor("#666666"));
            holder.setTextColor(R.id.timeTv, Color.parseColor("#666666"));
            holder.setTextColor(R.id.statusTv, Color.parseColor("#666666"));
            holder.setTextColor(R.id.moneyTv, Color.parseColor("#666666"));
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
            holder.setText(R.id.nameTv,item.getAlias());
            holder.setText(R.id.timeTv,DateUtil.getInstance().getFormatDate(item.getCreateTime(),"MM-dd"));

            String statusText;
            // isKill -1 shows a permanent ban in red and 0 shows normal in grey. Any other value
            // is taken as a number of days, so 3 becomes "封号3天" in red.
            if (item.getIsKill() == -1) {
                statusText = "永久封号";
                holder.setTextColor(R.id.statusTv, Color.parseColor("#FF350D"));
            } else if (item.getIsKill() == 0) {
                statusText = "正常";
                holder.setTextColor(R.id.statusTv, Color.parseColor("#666666"));
            } else {
                statusText = "封号" + item.getIsKill() + "天";
                holder.setTextColor(R.id.statusTv, Color.parseColor("#FF350D"));
            }
            holder.setText(R.id.statusTv,statusText);

            holder.setText(R.id.moneyTv,item.getWithdrawalsMoney()+"");

            // "申请中" is the default, which also covers an empty status or a value other than "0",
            // "1" or "2". In those cases the colour stays the grey set above; for example "7"
            // shows "申请中" in #666666.
            String status = "申请中";
            if (!TextUtils.isEmpty(item.getStatus())) {
                if (item.getStatus().equalsIgnoreCase("0")) {
                    status = "申请中";
                    holder.setTextColor(R.id.operationTv, Color.parseColor("#666666"));
                } else if (item.getStatus().equalsIgnoreCase("1")) {
                    status = "提现成功";
                    holder.setTextColor(R.id.operationTv, Color.parseColor("#3DC636"));
                } else if (item.getStatus().equalsIgnoreCase("2")) {
                    status = "提现失败";
                    holder.setTextColor(R.id.operationTv, Color.parseColor("#FF350D"));
                }
            }

            holder.setText(R.id.operationTv,status);

            // The filter has the last word on the last column and can replace the per-item text
            // and colour set just above.
            if (TextUtils.isEmpty(mStatus)){
                holder.setVisible(R.id.operationTv,true);
                holder.setVisible(R.id.statusTv,true);
                holder.setBackgroundColor(R.id.operationTv,Color.parseColor("#ffffff"));
            }else if (mStatus.equalsIgnoreCase("0")){
                //申请
                holder.setVisible(R.id.operationTv,true);
                holder.setVisible(R.id.statusTv,true);
                // Pending filter: the last cell becomes a pay button with its own drawable and
                // white text, and a tap opens the pay/refuse choice for this row.
                if (position!=0){
                    holder.setText(R.id.operationTv,"打款");
                    holder.setBackgroundResource(R.id.operationTv, R.drawable.aiyu_ic_operation_bg);
                    holder.setTextColor(R.id.operationTv, Color.parseColor("#FFFFFF"));
                    holder.getView(R.id.operationTv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // item is captured at bind time, so the dialog and the later callback
                            // act on this row's request.
                            showOperationDialog(holder.getView(R.id.operationTv),item);
                        }
                    });
                }
            }else if (mStatus.equalsIgnoreCase("1")){
                //成功
                holder.setVisible(R.id.operationTv,false);
                // Success filter hides the status and last columns, in step with the header row's
                // showAll rule.
                holder.setVisible(R.id.statusTv,false);
                holder.setBackgroundColor(R.id.operationTv,Color.parseColor("#ffffff"));
            }else if (mStatus.equalsIgnoreCase("2")){
                //拒绝
                holder.setVisible(R.id.operationTv,true);
                holder.setVisible(R.id.statusTv,true);
                holder.setBackgroundColor(R.id.operationTv,Color.parseColor("#ffffff"));
                // Failure filter puts the item's ext1 text under the "reason" header, in place of
                // the status text set earlier.
                holder.setText(R.id.operationTv,item.getExt1());
            }
         }
    }

    /**
     * Opens OperationDialog anchored at the tapped cell. Choice 0 reports type 1 with empty
     * content. Choice 1 opens RefuseDialog and reports type 2 with the text entered there. Any
     * other choice only dismisses the popup.
     */
    private void showOperationDialog(View mView, FamilyGashGetBean item) {
        new OperationDialog(mContext, mView, new OperationDialog.OnItemClickBack() {
            @Override
            public void callBack(int position, BubblePopup mBubblePopup) {
                // The bubble is dismissed before acting, so it does not stay on screen under
                // RefuseDialog.
                mBubblePopup.dismiss();
                if (position==0){
                    if (mOnCallBack!=null){
                        mOnCallBack.onCallBack("",item,1);
                    }
                }else if (position==1){
                    new RefuseDialog(mContext).setmCallBack(new RefuseDialog.CallBack() {
                        @Override
                        public void onCallBack(String content) {
                            if (mOnCallBack!=null){
                                mOnCallBack.onCallBack(content,item,2);
                            }
                        }
                    }).showDialog();
                }
            }
        });
    }

    public void setmOnCallBack(OnCallBack mOnCallBack) {
        this.mOnCallBack = mOnCallBack;
    }

    /**
     * This is null until setmOnCallBack is called. Every use checks for null, so without a
     * listener a pay or refuse choice is dropped.
     */
    OnCallBack mOnCallBack;

    /**
     * content is empty for a pay choice and carries the text from RefuseDialog for a refusal.
     */
    public interface OnCallBack{
        void onCallBack(String content,FamilyGashGetBean item,int type);//1打款，2拒绝
    }
}
