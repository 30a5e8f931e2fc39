/*
 * Shows a paged list of withdrawal records for one year and month, optionally filtered by a status
 * tab, together with a total amount. initView reads withdrawalsType from the launching intent,
 * wires the adapter and list view, writes the current year and month into two TextViews and loads
 * the first page. Those TextViews and the status field are the shared query state: tab clicks in
 * setType, the date dialog in showDialog, refresh, load-more and the adapter's operation callback
 * all change or read them and then call fechDate. fechDate builds the request from that state and
 * sends it to one of two presenter endpoints, and the response callbacks fill the list and the
 * total.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.houcheng.aiyu.pickerview.listener.OnTimeSelectListener;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.FramilyGashAdapter;
import com.britenia.aiyu.been.FamilyGashBaseBean;
import com.britenia.aiyu.been.FamilyGashGetBean;
import com.britenia.aiyu.been.OperatorBean;
import com.britenia.aiyu.been.WithdrawRecordListViewReqBean;
import com.britenia.aiyu.been.request.OperatorAnchorReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.FamilyPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;
import com.britenia.aiyu.utils.CommonUtil;
import com.britenia.aiyu.widget.CustomReflashListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements the list view's refresh listener so pulling to refresh calls onRefresh and paging
 * calls onLoadmore with the last record id.
 */
public class FamilyGashGetAct extends BaseNoTitleActivity implements CustomReflashListView.OnCustomRefreshListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.clv_list)
    CustomReflashListView mclvList;
    FramilyGashAdapter mFramilyGashAdapter;
    @BindView(R.id.coin_number)
    TextView coinNum;
    @BindView(R.id.year)
    TextView yearTextView;
    @BindView(R.id.month)
    TextView monthTextView;
    @BindView(R.id.all)
    RoundTextView all;
    @BindView(R.id.get_cash_in)
    RoundTextView getCashIn;
    @BindView(R.id.get_cash_fail)
    RoundTextView getCashFail;
    @BindView(R.id.get_cash_success)
    RoundTextView getCashSuccess;
    /**
     * Stays null until the date dialog first opens; from then on this one Calendar is updated in
     * place with each picked date.
     */
    private Calendar pickDate;
    /**
     * Null means all records; tab clicks set "0", "1" or "2", and fechDate sends it only when
     * non-empty.
     */
    private String status;
    /**
     * Defaults to 1 and is replaced by the launching intent's extra; the value 5 sends fechDate to
     * getCashlist instead of familyGetCashAnchors.
     */
    int withdrawalsType = 1;
    @BindView(R.id.type)
    TextView type;
    /**
     * Set by fechDate. Each response callback uses the value captured for its own request to
     * decide whether the empty row at position 0 is added and the total is refreshed.
     */
    boolean isLoadMore = false;
    @Override
    protected int getContentLayout() {
        return R.layout.act_family_gash_get_v1;
    }

    @Override
    protected void initView() {
        titleText.setText("提现明细");
        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when the key is absent, so extras without this key give 0,
            // not the default 1.
            withdrawalsType = getIntent().getExtras().getInt("withdrawalsType");
        }

        mFramilyGashAdapter = new FramilyGashAdapter(this, null);
        mFramilyGashAdapter.setmStatus(status);
        // Each adapter action becomes an operation request: the record id as a String, the action
        // type as its status, and the text as refused reason only when it is non-empty.
        mFramilyGashAdapter.setmOnCallBack(new FramilyGashAdapter.OnCallBack() {
            @Override
            public void onCallBack(String txt, FamilyGashGetBean data, int type) {
                OperatorAnchorReqBean operatorAnchorReqBean = new OperatorAnchorReqBean();
                if (!TextUtils.isEmpty(txt)) {
                    operatorAnchorReqBean.setRefusedReason(txt);
                }
                operatorAnchorReqBean.setCashId(data.getId() + "");
                operatorAnchorReqBean.setStatus(type);
                operator(operatorAnchorReqBean);
            }
        });
        mclvList.setAdapter(mFramilyGashAdapter);
        mclvList.setOnCustomRefreshListener(this);
        mclvList.setOptionType(0);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        yearTextView.setText(year + "");
        // Pads the month to two digits, so 3 shows as "03"; fechDate strips the zero again before
        // sending.
        monthTextView.setText((month < 10 ? ("0" + month) : (month + "")));
        // Calendar.MONTH is zero-based, which is why one is added above before the initial
        // first-page load.
        fechDate(null);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * Every tab is reset to the default style before one is highlighted, so exactly one tab looks
     * selected after a filter click; back only finishes the activity.
     */
    @OnClick({R.id.back, R.id.all, R.id.get_cash_in, R.id.get_cash_fail, R.id.get_cash_success})
    public void setType(View view) {
        setTextDefault(all);
        setTextDefault(getCashIn);
        setTextDefault(getCashFail);
        setTextDefault(getCashSuccess);
        mclvList.setOptionType(0);
        switch (view.getId()) {
            case R.id.all:
                status = null;
                // The adapter gets the same status as the request so it can render rows for the
                // chosen filter.
                mFramilyGashAdapter.setmStatus(status);
                setTextPress(all);
                fechDate(null);
                mclvList.setOptionType(0);
                mclvList.autoRefresh();
                break;
            case R.id.get_cash_in:
                status = "0";
                setTextPress(getCashIn);
                mFramilyGashAdapter.setmStatus(status);
                fechDate(null);
                mclvList.setOptionType(0);
                mclvList.autoRefresh();
                break;
            case R.id.get_cash_fail:
                status = "2";
                setTextPress(getCashFail);
                mFramilyGashAdapter.setmStatus(status);
                fechDate(null);
                mclvList.setOptionType(0);
                mclvList.autoRefresh();
                break;
            case R.id.get_cash_success:
                status = "1";
                setTextPress(getCashSuccess);
                mFramilyGashAdapter.setmStatus(status);
                fechDate(null);
                mclvList.setOptionType(0);
                mclvList.autoRefresh();
                break;
            case R.id.back:
                finish();
                break;
        }

    }

    /**
     * Selected-tab look: coral fill and stroke with white text, the counterpart of setTextDefault.
     */
    public void setTextPress(RoundTextView textView) {
        textView.getDelegate().setBackgroundColor(Color.parseColor("#FA7268"));
        textView.getDelegate().setStrokeColor(Color.parseColor("#FA7268"));
        textView.getDelegate().setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_0_05));
        textView.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Launches the screen with the withdrawalsType extra that initView reads back.
     */
    public static void start(Context context, int withdrawalsType) {
        Intent intent = new Intent(context, FamilyGashGetAct.class);
        Bundle bundle = new Bundle();
        bundle.putInt("withdrawalsType", withdrawalsType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.month_layout, R.id.year})
    public void dataClick() {
        showDialog();
    }

    /**
     * Unselected-tab look: white fill, light grey stroke and grey text.
     */
    public void setTextDefault(RoundTextView textView) {
        textView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
        textView.getDelegate().setStrokeColor(Color.parseColor("#DDDDDD"));
        textView.getDelegate().setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_0_05));
        textView.setTextColor(Color.parseColor("#666666"));
    }

    public void showDialog() {
        Calendar minDate = Calendar.getInstance();
        // Calendar months are zero-based, so this lower bound is 1 February 1900.
        minDate.set(1900, 1, 1);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        // On the first open pickDate becomes this same Calendar object; on later opens it keeps
        // the last picked date, so the dialog reopens there.
        if (pickDate == null) {
            pickDate = selectedDate;
        }
        CommonUtil.getTimerDialog(this, minDate, selectedDate, pickDate, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The list is cleared only when the picked instant differs from the previous pick;
                // this check must run before pickDate is updated below.
                if (!pickDate.getTime().equals(date)) {
                    mclvList.clearData();
                }
                // Formats to six characters, four for the year and two for the zero-padded month,
                // which the substrings split into the two TextViews that fechDate reads.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
                String mDate = dateFormat.format(date);
                yearTextView.setText(mDate.substring(0, 4));
                monthTextView.setText(mDate.substring(4, 6));
                mclvList.setOptionType(0);
                mclvList.autoRefresh();
                pickDate.setTime(date);
                // The TextViews have already been updated, so this fetch uses the newly picked
                // period.
                fechDate(null);
            }
        }).show();
    }

    /**
     * Sends the adapter's operation; on success a result of "failed" in any letter case shows a
     * failure toast, anything else a success toast, and either way the first page is reloaded.
     * Failure only runs the base callback.
     */
    void operator(OperatorAnchorReqBean operatorAnchorReqBean) {
        FamilyPresenter.newInstance(this).operatorAnchorGetCash(operatorAnchorReqBean, new PrsenterCallBack<OperatorBean>() {
            @Override
            public void onSuss(OperatorBean data) {
                super.onSuss(data);
                if (data.getResult().equalsIgnoreCase("failed")) {
                    ToastUtil.show(FamilyGashGetAct.this, "操作失败");
                } else {
                    ToastUtil.show(FamilyGashGetAct.this, "操作成功");
                }
                fechDate(null);
            }

            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
            }
        });
    }

    /**
     * A null lastId requests the first page; a non-null id requests the page after that record and
     * marks the call as load-more.
     */
    public void fechDate(Long lastId) {
        WithdrawRecordListViewReqBean bean = new WithdrawRecordListViewReqBean();
        if (lastId != null) {
            bean.setLastId(lastId);
            isLoadMore = true;
        } else {
            isLoadMore = false;
        }
        // Copied into a final local so the anonymous callbacks can capture it.
        final boolean loadMore = isLoadMore;
        // The family id sent is the logged-in user's user name.
        bean.setFamilyId(SPManager.getLoginRespBean().getUserName());
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Strips one leading zero, so "03" becomes "3" and "12" stays; if the TextView is null (it
        // is nulled on unbind) or empty, the current month is sent.
        if (monthTextView != null && !TextUtils.isEmpty(monthTextView.getText())) {
            if (monthTextView.getText().toString().startsWith("0")) {
                bean.setMonth(monthTextView.getText().toString().substring(1, 2));
            } else {
                bean.setMonth(monthTextView.getText().toString());
            }
        } else {
            bean.setMonth(month + "");
        }
        if (yearTextView != null && !TextUtils.isEmpty(yearTextView.getText())) {
            // Takes the first four characters, so a non-empty year text must have at least four; a
            // null or empty view falls back to the current year.
            bean.setYear(yearTextView.getText().toString().substring(0, 4));
        } else {
            bean.setYear(year + "");
        }
        if (!TextUtils.isEmpty(status)) {
            bean.setStatus(status);
        }
        bean.setUserId(SPManager.getUserId() + "");
        bean.setWithdrawalsType(withdrawalsType + "");
        // Both endpoints take the same request and their success callbacks handle the response the
        // same way.
        if (withdrawalsType == 5) {
            FamilyPresenter.newInstance(this).getCashlist(bean, new PrsenterCallBack<FamilyGashBaseBean>() {
                @Override
                public void onSuss(FamilyGashBaseBean data) {
                    super.onSuss(data);
                    // On a first page with a non-null list a blank FamilyGashGetBean is placed at
                    // position 0 ahead of the records; with a null list the view receives an empty
                    // list.
                    ArrayList mList = new ArrayList<>();
                    if (!loadMore) {
                        if (data.getWithdrawalsCashList() != null) {
                            mList.add(new FamilyGashGetBean());
                        }
                    }
                    if (data.getWithdrawalsCashList() != null) {
                        mList.addAll(data.getWithdrawalsCashList());
                    }
                    if (mclvList != null) {
                        mclvList.setDataChanged(mList);
                    }
                    // Only a first page updates the total: totalCash when the list has records,
                    // "0" when it is null or empty.
                    if (!loadMore) {

                        if (coinNum != null) {
                            if (data.getWithdrawalsCashList() != null && data.getWithdrawalsCashList().size() != 0) {
                                coinNum.setText("" + data.getTotalCash());
                            } else {
                                coinNum.setText("0");
                            }
                        }
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    // Unlike the success path, this does not check mclvList for null.
                    mclvList.showError();
                }
            });
        } else {
            FamilyPresenter.newInstance(this).familyGetCashAnchors(bean, new PrsenterCallBack<FamilyGashBaseBean>() {
                @Override
                public void onSuss(FamilyGashBaseBean data) {
                    super.onSuss(data);
                    ArrayList mList = new ArrayList<>();
                    if (!loadMore) {
                        if (data.getWithdrawalsCashList() != null) {
                            mList.add(new FamilyGashGetBean());
                        }
                    }
                    if (data.getWithdrawalsCashList() != null) {
                        mList.addAll(data.getWithdrawalsCashList());
                    }
                    if (mclvList != null){
                        mclvList.setDataChanged(mList);
                    }
                    if (!loadMore) {
                        if (coinNum != null) {
                            if (data.getWithdrawalsCashList() != null && data.getWithdrawalsCashList().size() != 0) {
                                coinNum.setText("" + data.getTotalCash());
                            } else {
                                coinNum.setText("0");
                            }
                        }
                    }

                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    mclvList.showError();
                }
            });
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the adapter before requesting the first page again.
        mFramilyGashAdapter.clear();
        fechDate(null);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout, Long lastId) {
        // The list view supplies the last record id, which fechDate turns into a load-more
        // request.
        fechDate(lastId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the presenter's static teardown after the activity's own destroy.
        FamilyPresenter.onDestory();
    }
}
