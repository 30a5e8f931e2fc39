/*
 * Shows the current user's recharge history for one selected month, with a total. initView puts
 * the current month into the year and month labels, and those two labels are the only record of
 * the chosen period: getRechargeHistoryListReqBean reads them back into every request. The list's
 * refresh and load-more callbacks ask MyAccountPresenter for a page. They pass null for the first
 * page or the last loaded id as a cursor. The presenter answers through the success or error
 * callback, and both close the loading dialog opened after a month pick. onDestroy detaches the
 * activity from the presenter.
 */
package com.britenia.aiyu.act;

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

public class MyRechargeRecordActivity extends BaseNoTitleActivity implements MyAccountPresenter.IRechargeHistoryListView, CustomReflashListView.OnCustomRefreshListener {

    private MyRechargeRecordAdapter adapter;

    @BindView(R.id.coin_number)
    TextView coinNum;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.type)
    TextView type;


    @BindView(R.id.year)
    TextView yearTextView;

    @BindView(R.id.month)
    TextView monthTextView;
    /**
     * Holds the time last used by the picker; showDialog resets it to the current time each time
     * before opening.
     */
    Calendar pickDate;



    private MyAccountPresenter myAccountPresenter;
    private CustomReflashListView clvList;

    @Override
    protected int getContentLayout() {
        return R.layout.act_my_income_record_v1;
    }


    @Override
    protected void initView() {
        clvList = findViewById(R.id.clv_list);
        // The adapter starts with no rows; data arrives later through clvList.setDataChanged.
        adapter = new MyRechargeRecordAdapter(this, null);
        adapter.setType(2);
        clvList.setAdapter(adapter);
        clvList.setOnCustomRefreshListener(this);

        titleText.setText("充值明细");
        type.setText("充值金额（元）");


        // Calendar.MONTH is zero-based, so one is added, and the month is zero-padded to two
        // digits: a value of 2 shows "03", while 11 shows "12".
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        yearTextView.setText(y + "");
        monthTextView.setText((m < 10 ? "0" : "") + m + "");

        setInitStatusBarImg(R.drawable.aiyu_bg_mywallet_shape1);

    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }



    @Override
    protected void initData() {
        // The presenter exists only from here on, so list callbacks that arrive earlier are
        // ignored by the null checks below.
        myAccountPresenter = new MyAccountPresenter(this);
        myAccountPresenter.setRechargeHistoryListView(this);
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public RechargeHistoryListReqBean getRechargeHistoryListReqBean(Long lastId) {
        RechargeHistoryListReqBean rechargeHistoryListReqBean = new RechargeHistoryListReqBean();
        rechargeHistoryListReqBean.setLastId(lastId);
        rechargeHistoryListReqBean.setUserId(SPManager.getUserId() + "");
        rechargeHistoryListReqBean.setYear(yearTextView.getText().toString());
        rechargeHistoryListReqBean.setMonth(monthTextView.getText().toString());
        return rechargeHistoryListReqBean;
    }

    @Override
    public void requestRechargeHistoryListSuccess(RechargeHistoryBaseRespBean baseRespBean) {
        // The list is handed over before the total is set, even when it is null or empty.
        clvList.setDataChanged(baseRespBean.getRechargeList());
        // A missing or empty list shows a total of zero instead of the server's totalCnt.
        if (baseRespBean.getRechargeList() == null || baseRespBean.getRechargeList().size() == 0) {
            coinNum.setText("0");
        } else {
            coinNum.setText(baseRespBean.getTotalCnt() + "");
        }
        LoadingDialog.finish();
    }

    @Override
    public void requestRechargeHistoryListError() {
        clvList.showError();
        LoadingDialog.finish();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // The presenter is null before initData and after onDestroy, and then a pull to refresh
        // does nothing.
        if (myAccountPresenter != null) {
            myAccountPresenter.requestUserRechargeList(null);
        }
    }

    /**
     * lastId is the last loaded id and is passed on as the paging cursor.
     */
    @Override
    public void onLoadmore(RefreshLayout layout, Long lastId) {
        if (myAccountPresenter != null) {
            myAccountPresenter.requestUserRechargeList(lastId);
        }
    }

    @OnClick({R.id.year, R.id.month_layout})
    public void dataClick() {
        showDialog();
    }


    public void showDialog() {

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        pickDate = endDate;
        CommonUtil.getTimerDialog(this, startDate, endDate, pickDate, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Existing rows are cleared when the picked time differs from pickDate, so the new
                // month's first page does not mix with old rows.
                if (!pickDate.getTime().equals(date)) {
                    clvList.clearData();
                }
                // The date is formatted as four year digits followed by two month digits, so a
                // July pick ends in "07". Splitting at index 4 puts the two parts into the labels
                // that the next request reads.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                String str = sdf.format(date);
                yearTextView.setText(str.subSequence(0, 4));
                monthTextView.setText(str.subSequence(4, str.length()));
                clvList.setOptionType(0);
                // The first page for the new month is requested only after the labels are updated,
                // because the request bean is built from them.
                myAccountPresenter.requestUserRechargeList(null);
                // The dialog is closed by either the success or the error callback.
                LoadingDialog.show(MyRechargeRecordActivity.this);
                pickDate.setTime(date);
            }
        }).show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != myAccountPresenter) {
            // Drops this activity as the presenter's view and releases the presenter, which turns
            // later refresh and load-more calls into no-ops.
            myAccountPresenter.setRechargeHistoryListView(null);
            myAccountPresenter = null;
        }
    }
}
