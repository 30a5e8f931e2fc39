/*
 * Shows a paged list of the user's expenditure records for one year and month, which the user
 * picks with a year-month picker. initData sets up the adapter, the list, the default period and
 * the presenter. Refresh, load-more and date picks all call requestExpendRecordList, and
 * getExpendRecordListViewReqBean builds each query from the year and month text. The success or
 * error callback updates the list and closes the loading dialog. There is no status filter: the
 * query carries only user id, paging id, year and month.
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
import com.britenia.aiyu.adapter.MyExpenditureRecordAdapter;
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

/**
 * 支出明细
 */

public class MyExpendRecordActivity extends BaseNoTitleActivity implements
        CustomReflashListView.OnCustomRefreshListener,
        MyAccountPresenter.IExpendRecordListView {

    private MyExpenditureRecordAdapter adapter;

    @BindView(R.id.coin_number)
    TextView coinNum;

    /**
     * Bound by the binding class and nulled again by its unbind, which is why the callbacks check
     * it for null.
     */
    @BindView(R.id.clv_list)
    CustomReflashListView mClvList;

    @BindView(R.id.year)
    TextView yearTextView;
    @BindView(R.id.month)
    TextView monthTextView;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.type)
    TextView type;

    private MyAccountPresenter myAccountPresenter;

    /**
     * Replaced by today's date each time the picker opens.
     */
    Calendar pickDate;

    @Override
    protected void initView() {
        // Only the status bar is set here. All view setup is in initData, which relies on the
        // bound fields.
        setInitStatusBarImg(R.drawable.aiyu_bg_mywallet_shape1);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void initData() {
        adapter = new MyExpenditureRecordAdapter(this, null);
        adapter.setType(1);
        mClvList.setAdapter(adapter);
        // The list view drives paging through this activity's onRefresh and onLoadmore.
        mClvList.setOnCustomRefreshListener(this);
        titleText.setText("支出明细");
        type.setText("支出金额（热豆）");
        // The default period is the current month. The month is shifted from zero-based and
        // padded, so 3 is shown as "03".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        yearTextView.setText(year + "");
        monthTextView.setText(month < 10 ? "0" + month : month + "");
        mClvList.setEmptyView("还没有任何记录");
        // Registers this activity as the presenter's expend-record view, so results come back to
        // the callbacks below.
        myAccountPresenter = new MyAccountPresenter(this);
        myAccountPresenter.setExpendRecordListView(this);
        setInitStatusBarImg(R.drawable.aiyu_bg_mywallet_shape1);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_my_income_record_v1;
    }

    @Override
    public void onClickListener(View v) {

    }

    @OnClick({R.id.year, R.id.month_layout})
    public void dataClick() {
        showDialog();
    }

    /**
     * pickDate is reassigned to today on every open, so the picker always starts on the current
     * month. The check in onTimeSelect then compares the pick against today.
     */
    public void showDialog() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        pickDate = endDate;
        CommonUtil.getTimerDialog(this, startDate, endDate, pickDate, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The old rows are cleared only when the picked date differs from pickDate.
                if (!pickDate.getTime().equals(date))
                    mClvList.clearData();
                // "yyyyMM" gives six characters, split into a four-character year and a
                // zero-padded two-character month such as "03".
                String dateStr = new SimpleDateFormat("yyyyMM").format(date);
                yearTextView.setText(dateStr.substring(0, 4));
                monthTextView.setText(dateStr.substring(4, 6));
                mClvList.setOptionType(0);
                // A null lastId reloads from the first page. The text views are set above because
                // the request builder reads the period from them.
                myAccountPresenter.requestExpendRecordList(null);
                // Closed in requestExpendRecordListSuccess or requestExpendRecordListError.
                LoadingDialog.show(MyExpendRecordActivity.this);
                pickDate.setTime(date);
            }
        }).show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A null lastId requests the first page again.
        myAccountPresenter.requestExpendRecordList(null);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout, Long lastId) {
        // lastId comes from the list view and marks where the next page starts.
        myAccountPresenter.requestExpendRecordList(lastId);
    }

    @Override
    public RechargeHistoryListReqBean getExpendRecordListViewReqBean(Long lastId) {
        RechargeHistoryListReqBean rechargeHistoryListReqBean = new RechargeHistoryListReqBean();
        rechargeHistoryListReqBean.setLastId(lastId);
        rechargeHistoryListReqBean.setUserId(SPManager.getUserId() + "");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (monthTextView != null && !TextUtils.isEmpty(monthTextView.getText())) {
            if (monthTextView.getText().toString().startsWith("0")) {
                rechargeHistoryListReqBean.setMonth(monthTextView.getText().toString().substring(1, 2));
            } else {
                rechargeHistoryListReqBean.setMonth(monthTextView.getText().toString());
            }
        } else {
            rechargeHistoryListReqBean.setMonth(month + "");
        }
        if (yearTextView != null && !TextUtils.isEmpty(yearTextView.getText())) {
            rechargeHistoryListReqBean.setYear(yearTextView.getText().toString().substring(0, 4));
        } else {
            rechargeHistoryListReqBean.setYear(String.valueOf(year));
        }
        return rechargeHistoryListReqBean;
    }

    @Override
    public void requestExpendRecordListSuccess(RechargeHistoryBaseRespBean rechargeHistoryBaseRespBean) {
        // The header shows "0" for a null or empty list. Otherwise it shows the response's
        // getTotalCnt, which is not the page size. The null checks cover views that unbind has
        // cleared.
        if (rechargeHistoryBaseRespBean.getExpendRecordList() == null || rechargeHistoryBaseRespBean.getExpendRecordList().size() == 0) {
            if (coinNum != null) coinNum.setText("0");
        } else {
            if (coinNum != null) {
                coinNum.setText(rechargeHistoryBaseRespBean.getTotalCnt() + "");
            }
        }
        if (mClvList != null) {
            mClvList.setDataChanged(rechargeHistoryBaseRespBean.getExpendRecordList());
        }
        LoadingDialog.finish();
    }

    @Override
    public void requestExpendRecordListError() {
        // Closes the dialog even when the list view has already been unbound.
        LoadingDialog.finish();
        if (mClvList != null) mClvList.showError();
    }
}
