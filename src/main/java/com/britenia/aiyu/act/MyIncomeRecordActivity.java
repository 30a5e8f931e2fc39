/*
 * Shows the signed-in user's record list and its total count for a year and month picked in a date
 * dialog. initData sets the year and month labels to the current month and registers this screen
 * as the list's refresh listener and as the presenter's view. Refresh, load-more and a date pick
 * each ask the presenter for a page, with a null last id for a first page.
 * getRechargeHistoryListReqBean builds each request from the two labels, so those labels are the
 * state every request reads. The success and error callbacks update the total, feed the list and
 * close the loading dialog.
 */
package com.britenia.aiyu.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.houcheng.aiyu.pickerview.listener.OnTimeSelectListener;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.MyRechargeRecordAdapter;
import com.britenia.aiyu.been.RechargeHistoryBaseRespBean;
import com.britenia.aiyu.been.request.RechargeHistoryListReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.MyAccountPresenter;
import com.britenia.aiyu.utils.CommonUtil;
import com.britenia.aiyu.widget.CustomReflashListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyIncomeRecordActivity extends BaseNoTitleActivity implements CustomReflashListView.OnCustomRefreshListener, MyAccountPresenter.IRechargeHistoryListView {
    private MyRechargeRecordAdapter adapter;
    /**
     * True only between a load-more request and its reply, so a successful reply leaves the
     * total from the first page untouched.
     */
    private boolean isLoadmore = false;
    /**
     * Last date chosen in the dialog. It is null until the dialog first opens; after that it is
     * the same object as that call's end date, and setTime moves it on each pick.
     */
    Calendar pickDate;

    @BindView(R.id.coin_number)
    TextView coinNum;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.clv_list)
    CustomReflashListView mclvList;

    @BindView(R.id.year)
    TextView yearTextView;

    @BindView(R.id.month)
    TextView monthTextView;



    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    private MyAccountPresenter myAccountPresenter;

    @Override
    protected void initView() {
        setInitStatusBarImg(R.drawable.aiyu_bg_mywallet_shape1);
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void initData() {
        adapter = new MyRechargeRecordAdapter(this, null);
        adapter.setType(0);
        mclvList.setAdapter(adapter);
        mclvList.setEmptyView("还没有任何记录");
        mclvList.setOnCustomRefreshListener(this);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        yearTextView.setText("" + year + "");
        // Pads single-digit months to two characters, e.g. 3 becomes "03" and 11 stays "11";
        // getRechargeHistoryListReqBean strips the zero again.
        String monthString = (month < 10 ? "0" + month : month) + "";
        monthTextView.setText(monthString);
        myAccountPresenter = new MyAccountPresenter(this);
        myAccountPresenter.setRechargeHistoryListView(this);
        titleText.setText("收入明细");

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A null last id asks for the first page; isLoadmore is not changed here.
        myAccountPresenter.requestRechargeHistoryList(null);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout, Long lastId) {
        isLoadmore = true;
        myAccountPresenter.requestRechargeHistoryList(lastId);
    }

    @Override
    public RechargeHistoryListReqBean getRechargeHistoryListReqBean(Long lastId) {
        RechargeHistoryListReqBean bean = new RechargeHistoryListReqBean();
        bean.setLastId(lastId);
        Calendar calendar=Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Falls back to the current month only if the label is missing or empty. A leading zero is
        // dropped, e.g. "03" becomes "3", while "10" passes whole.
        if (monthTextView!=null&&!TextUtils.isEmpty(monthTextView.getText())){
            if (monthTextView.getText().toString().startsWith("0")){
                bean.setMonth(monthTextView.getText().toString().substring(1, 2));
            }else{
                bean.setMonth(monthTextView.getText().toString());
            }
        }else{
            bean.setMonth("" + month);
        }
        if (yearTextView!=null&&!TextUtils.isEmpty(yearTextView.getText())){
            // Keeps the first four characters; initData and onTimeSelect both write a four-digit
            // year here.
            bean.setYear(yearTextView.getText().toString().substring(0, 4));
        }else{
            bean.setYear(String.valueOf(year));
        }

        bean.setUserId(SPManager.getUserId() + "");
        return bean;
    }
    @OnClick({R.id.year,R.id.month_layout})
    public void dataClick(){
        showDialog();
    }

    public void showDialog(){
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        // On the first open pickDate becomes this same endDate object, so the dialog starts at
        // now.
        if (pickDate == null) {
            pickDate = endDate;
        }
        CommonUtil.getTimerDialog(MyIncomeRecordActivity.this, startDate, endDate, pickDate, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Clears the list only when the pick differs from the previous one; Date.equals
                // compares the exact instant.
                if (!pickDate.getTime().equals(date)){
                    mclvList.clearData();
                }
                // yyyyMM splits into a four-digit year and a zero-padded month, e.g. a March date
                // ends in "03", matching the label format initData uses.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
                String text=simpleDateFormat.format(date);
                yearTextView.setText(text.substring(0,4));
                monthTextView.setText(text.substring(4,6));
                mclvList.setOptionType(0);
                myAccountPresenter.requestRechargeHistoryList(null);
                // Closed again by whichever reply callback runs.
                LoadingDialog.show(MyIncomeRecordActivity.this);
                // Stored after the request so the next dialog opens on this date and the next
                // comparison uses it.
                pickDate.setTime(date);
            }
        }).show();
    }

    @Override
    public void requestRechargeHistoryListSuccess(RechargeHistoryBaseRespBean bean) {
        // Replies that arrive while the screen is finishing are dropped.
        if (isFinishing()) return;
        if (bean!=null){
            if (!isLoadmore){
                coinNum.setText(bean.getTotalCnt()+"");
            }
            isLoadmore = false;
            mclvList.setDataChanged(bean.getRechargeList());
        }else{
            coinNum.setText("0");
        }
        LoadingDialog.finish();
    }

    @Override
    public void requestRechargeHistoryListError() {
        // Cleared before the finishing check, so a failed load-more never leaves the flag set.
        isLoadmore = false;
        if (isFinishing()) return;
        mclvList.showError();
        LoadingDialog.finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_my_income_record_v1;
    }
}
