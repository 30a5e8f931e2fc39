/*
 * Shows a paged list of the user's withdrawal records for one chosen year and month, filtered by a
 * status picked from four toggle buttons. Every way of loading (filter click, date pick,
 * pull-to-refresh, load-more) calls MyAccountPresenter.requestWithdrawRecordList. The query for
 * each page comes from getWithdrawRecordListViewReqBean, which this class exposes to the presenter
 * through setWithdrawRecordListView. It reads the year and month text views, the status field and
 * the withdrawalsType intent extra. Results arrive in requestWithdrawRecordListSuccess or
 * requestWithdrawRecordListError, which update the CustomReflashListView and close the loading
 * dialog.
 */
package com.britenia.aiyu.act;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.houcheng.aiyu.pickerview.listener.OnTimeSelectListener;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.MyWithdrawRecordAdapter;
import com.britenia.aiyu.been.MyWithdrawRecordBaseRespBean;
import com.britenia.aiyu.been.WithdrawRecordListViewReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.MyAccountPresenter;
import com.britenia.aiyu.utils.CommonUtil;
import com.britenia.aiyu.widget.CustomReflashListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 提现明细
 */

public class MyCashGetActivity extends BaseNoTitleActivity implements MyAccountPresenter.IWithdrawRecordListView, CustomReflashListView.OnCustomRefreshListener {
    /**
     * Created in initData with a null list argument and handed to the list view in initView, so
     * initData has to run before initView for the list to receive it.
     */
    private MyWithdrawRecordAdapter adapter;
    private MyAccountPresenter myAccountPresenter;

    @BindView(R.id.coin_number)
    TextView coinNum;

    @BindView(R.id.year)
    TextView yearTextView;
    @BindView(R.id.month)
    TextView monthTextView;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.type)
    TextView type;

    /**
     * Looked up with findViewById in initView instead of being bound, so the binding's unbind does
     * not clear it.
     */
    private CustomReflashListView mclvList;
    /**
     * Date last chosen in the picker. It is null until the first dialog opens; after that the same
     * Calendar object is reused and updated in place by onTimeSelect.
     */
    private Calendar pickDate;

    @BindView(R.id.all)
    RoundTextView all;

    @BindView(R.id.get_cash_in)
    RoundTextView getCashIn;

    @BindView(R.id.get_cash_fail)
    RoundTextView getCashFail;

    @BindView(R.id.get_cash_success)
    RoundTextView getCashSuccess;

    @Override
    protected void initView() {
        mclvList = findViewById(R.id.clv_list);
        mclvList.setAdapter(adapter);
        mclvList.setOnCustomRefreshListener(this);
        // The default period is the current month. Calendar months are zero-based, hence the +1,
        // and the month is padded to two digits: 3 becomes "03", and the request builder strips
        // the zero again.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        yearTextView.setText(year + "");
        monthTextView.setText(month < 10 ? "0" + month : month + "");
        setInitStatusBarImg(R.drawable.aiyu_bg_mywallet_shape1);
    }

    /**
     * Status filter sent with each request: null for "all", and "0", "1" or "2" for the
     * get_cash_in, get_cash_success and get_cash_fail buttons. When it is null or empty, no status
     * is put on the request bean.
     */
    private String status;

    @OnClick({R.id.get_cash_in, R.id.get_cash_success, R.id.get_cash_fail, R.id.all})
    public void setType(View view) {
        // Every button is reset to the unselected look first, and only the clicked one is
        // highlighted below, so exactly one button appears selected.
        setTextDefault(all);
        setTextDefault(getCashIn);
        setTextDefault(getCashFail);
        setTextDefault(getCashSuccess);
        mclvList.setOptionType(0);
        switch (view.getId()) {
            case R.id.all:
                status = null;
                setTextPress(all);
                // Status is assigned before this call, so the query built for this request carries
                // the new filter. A null lastId asks for the first page.
                myAccountPresenter.requestWithdrawRecordList(null);
                // Closed again in both the success and the error callbacks.
                LoadingDialog.show(this);
                break;
            case R.id.get_cash_in:
                status = "0";
                setTextPress(getCashIn);
                myAccountPresenter.requestWithdrawRecordList(null);
                LoadingDialog.show(this);
                break;
            case R.id.get_cash_success:
                status = "1";
                setTextPress(getCashSuccess);
                myAccountPresenter.requestWithdrawRecordList(null);
                LoadingDialog.show(this);
                break;
            case R.id.get_cash_fail://审核失败
                status = "2";
                setTextPress(getCashFail);
                myAccountPresenter.requestWithdrawRecordList(null);
                LoadingDialog.show(this);
                break;
        }
    }

    /**
     * The year text and the month layout both open the same year-month picker.
     */
    @OnClick({R.id.year, R.id.month_layout})
    public void dataClick() {
        showDialog();
    }

    /**
     * Unselected look: white fill, light grey outline and grey text. The stroke width is the same
     * as in setTextPress, so switching between the two changes only the colors.
     */
    public void setTextDefault(RoundTextView view) {
        view.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
        view.getDelegate().setStrokeColor(Color.parseColor("#DDDDDD"));
        view.getDelegate().setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_0_05));
        view.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * Selected look: fill and outline use the same color, and the text turns white.
     */
    public void setTextPress(RoundTextView view) {
        view.getDelegate().setBackgroundColor(Color.parseColor("#FA7268"));
        view.getDelegate().setStrokeColor(Color.parseColor("#FA7268"));
        view.getDelegate().setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_0_05));
        view.setTextColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    protected void initData() {
        adapter = new MyWithdrawRecordAdapter(this, null);
        titleText.setText("提现明细");
        type.setText("提现金额（元）");
        // The presenter is given this activity as its withdraw-record view, which is how it
        // reaches the request builder and the result callbacks.
        myAccountPresenter = new MyAccountPresenter(this);
        myAccountPresenter.setWithdrawRecordListView(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_my_cash_get_v1;
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public WithdrawRecordListViewReqBean getWithdrawRecordListViewReqBean(Long lastId) {
        WithdrawRecordListViewReqBean withdrawRecordListViewReqBean = new WithdrawRecordListViewReqBean();
        withdrawRecordListViewReqBean.setLastId(lastId);
        // The current date is used only by the fallback branches below.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (monthTextView != null && !TextUtils.isEmpty(monthTextView.getText())) {
            if (monthTextView.getText().toString().startsWith("0")) {
                withdrawRecordListViewReqBean.setMonth(monthTextView.getText().toString().substring(1, 2));
            } else {
                withdrawRecordListViewReqBean.setMonth(monthTextView.getText().toString());
            }
        } else {
            withdrawRecordListViewReqBean.setMonth(month + "");
        }
        if (yearTextView != null && !TextUtils.isEmpty(yearTextView.getText())) {
            // substring(0, 4) needs at least four characters. Text set by initView or by the
            // picker always has four.
            withdrawRecordListViewReqBean.setYear(yearTextView.getText().toString().substring(0, 4));
        } else {
            withdrawRecordListViewReqBean.setYear(String.valueOf(year));
        }
        withdrawRecordListViewReqBean.setUserId(SPManager.getUserId() + "");
        // For the "all" filter the status stays unset on the bean.
        if (!TextUtils.isEmpty(status))
            withdrawRecordListViewReqBean.setStatus(status);
        String type = getIntent().getStringExtra("withdrawalsType");
        // withdrawalsType comes from the launching intent and defaults to "1" when that extra is
        // absent or empty.
        withdrawRecordListViewReqBean.setWithdrawalsType(TextUtils.isEmpty(type) ? "1" : type);
        return withdrawRecordListViewReqBean;
    }

    @Override
    public void requestWithdrawRecordListSuccess(MyWithdrawRecordBaseRespBean myWithdrawRecordBaseRespBean) {
        LoadingDialog.finish();
        mclvList.setDataChanged(myWithdrawRecordBaseRespBean.getWithdrawalsCashList());
        if (coinNum != null) {
            if (myWithdrawRecordBaseRespBean.getWithdrawalsCashList() == null || myWithdrawRecordBaseRespBean.getWithdrawalsCashList().size() == 0) {
                coinNum.setText("0");
            } else {
                coinNum.setText(myWithdrawRecordBaseRespBean.getTotalCnt() + "");
            }
        }
    }

    @Override
    public void requestWithdrawRecordListError() {
        // Switches the list to its error state and closes the dialog opened by setType.
        mclvList.showError();
        LoadingDialog.finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the adapter's old rows before asking again for the first page.
        adapter.clear();
        myAccountPresenter.requestWithdrawRecordList(null);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout, Long lastId) {
        // lastId is supplied by the list view, so the next page continues after the last loaded
        // record.
        myAccountPresenter.requestWithdrawRecordList(lastId);
    }

    /**
     * Opens the year-month picker bounded from 1900 up to today. It starts on pickDate, which is
     * today the first time it opens.
     */
    public void showDialog() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        if (pickDate == null) pickDate = endDate;
        CommonUtil.getTimerDialog(this, startDate, endDate, pickDate, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The list is cleared only when the picked date differs from the previous one, so
                // picking the same date again keeps the old rows until the reload replaces them.
                if (!pickDate.getTime().equals(date))
                    mclvList.clearData();


                // "yyyyMM" always gives six characters: the first four become the year text, and
                // the last two, zero-padded like "03", become the month text.
                String dateStr = new SimpleDateFormat("yyyyMM").format(date);

                yearTextView.setText(dateStr.substring(0, 4));
                monthTextView.setText(dateStr.substring(4, 6));
                mclvList.setOptionType(0);
                // The first page is reloaded only after the text views are updated, because the
                // request builder reads the period from them.
                myAccountPresenter.requestWithdrawRecordList(null);
                // Stored last so the next dialog opens on this date and the next equality check
                // compares against it.
                pickDate.setTime(date);
            }
        }).show();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }
}
