/*
 * Popup listing complaint reasons, each row with a checkbox; confirm hands the selected reasons to
 * ComplainCaseCallBack and dismisses. selectNum is the live selection, changed by row taps, direct
 * checkbox taps and pre-selection. Items from selectNumLast are pre-checked by id when first
 * bound, and selectNumApplied records them so rebinding a recycled row does not re-add them. The
 * adapter's flag stops a row tap and the checkbox listener it triggers from both changing the
 * selection.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.britenia.aiyu.R;
import com.other.app.http.resp.ComplainCaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class ComPlainPopWindow extends BasePopupWindow {
    Context mContext;
    @BindView(R.id.popwindowRecyclerView)
    RecyclerView popwindowRecyclerView;
    ArrayList<ComplainCaseRespBean> complainCaseRespBeans = new ArrayList<>();
    ArrayList<ComplainCaseRespBean> selectNum = new ArrayList<>();
    ComPlainPopWindowAdapter comPlainPopWindowAdapter;
    ComplainCaseCallBack complainCaseCallBack;
    ArrayList<ComplainCaseRespBean> selectNumLast;
    ArrayList<ComplainCaseRespBean> selectNumApplied = new ArrayList<>();

    /**
     * Takes a 0.9 screen-width popup; the reasons are copied into this popup's own list while
     * selectNumLast is kept as passed. The recycler view is already bound here because the base
     * constructor binds the views.
     */
    public ComPlainPopWindow(Context context, ArrayList<ComplainCaseRespBean> complainCaseRespBeans, ArrayList<ComplainCaseRespBean> selectNumLast) {
        super(context, 0.9f);
        setOutsideTouchable(false);
        mContext = context;
        this.complainCaseRespBeans.addAll(complainCaseRespBeans);
        this.selectNumLast = selectNumLast;
        comPlainPopWindowAdapter = new ComPlainPopWindowAdapter(this.complainCaseRespBeans);
        popwindowRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        popwindowRecyclerView.setAdapter(comPlainPopWindowAdapter);
    }

    public void setComplainCaseCallBack(ComplainCaseCallBack complainCaseCallBack) {
        this.complainCaseCallBack = complainCaseCallBack;
    }

    @OnClick(R.id.cancleBtn)
    public void cancleBtnOnClick(View view) {
        dismiss();
    }

    @OnClick(R.id.confirmBtn)
    public void confirmBtnOnClick(View view) {
        // complainCaseCallBack must be set before confirm is tapped; the live selectNum list
        // itself is passed, not a copy.
        complainCaseCallBack.ComplainCaseNum(selectNum);
        dismiss();
    }

    @Override
    protected int contentViewResId() {
        return R.layout.layout_report_popwind_v1;
    }

    private class ComPlainPopWindowAdapter extends BaseQuickAdapter<ComplainCaseRespBean, BaseViewHolder> {
        /**
         * Set by a row tap just before it toggles the checkbox, so the checkbox listener skips the
         * one change the tap caused and then clears the flag.
         */
        boolean flag=false;
        public ComPlainPopWindowAdapter(List<ComplainCaseRespBean> data) {
            super(R.layout.item_report_pop_v1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComplainCaseRespBean item) {
            TextView reasonText = helper.getView(R.id.reasonText);
            CheckBox reasonBox = helper.getView(R.id.reasonBox);
            RelativeLayout reasonView = helper.getView(R.id.reasonView);
            if (item!=null) {
                reasonText.setText(item.getReason());
                // Detached before setChecked so restoring a recycled row's state does not fire a
                // listener bound to another item and alter selectNum.
                reasonBox.setOnCheckedChangeListener(null);
                // Check state comes from selectNum rather than the view, since row views are
                // reused for different items.
                reasonBox.setChecked(selectNum.contains(item));
                // Matches previous choices by id; the selectNumApplied guard applies each one only
                // once, so an item the user later unchecks is not re-checked and re-added when its
                // row is bound again.
                if (selectNumLast!=null&&selectNumLast.size()!=0) {
                    for (ComplainCaseRespBean x:selectNumLast) {
                        if (x.getId().equals(item.getId()) && !selectNumApplied.contains(item)) {
                            selectNumApplied.add(item);
                            flag=false;
                            selectNum.add(item);
                            reasonBox.setChecked(true);
                        }
                    }
                }
                // A tap anywhere on the row toggles the box and updates selectNum itself; the flag
                // set first keeps the checkbox listener from adding or removing the item a second
                // time.
                reasonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flag=true;
                        if (reasonBox.isChecked()) {
                            reasonBox.setChecked(false);
                            selectNum.remove(item);
                        }else {
                            reasonBox.setChecked(true);
                            selectNum.add(item);
                        }
                    }
                });


                // Handles taps on the checkbox itself: with flag false, checking adds the item and
                // unchecking removes it.
                reasonBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (flag) {
                            flag=false;
                        }else{
                            if (isChecked) {
                                selectNum.add(item);
                            }else {
                                selectNum.remove(item);
                            }
                        }
                    }
                });

            }
        }
    }
    public interface ComplainCaseCallBack {
        /**
         * Receives the live selection list at the moment confirm is tapped.
         */
        void ComplainCaseNum(ArrayList<ComplainCaseRespBean> selectNum);
    }
}
