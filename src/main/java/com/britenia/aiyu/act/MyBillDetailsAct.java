/*
 * Menu of the user's record lists. initView wires every id in ROWS to this screen's click handler
 * and hides the income and withdrawal rows for non-anchors. onClickListener then maps the tapped
 * id to the record screen it opens.
 */
package com.britenia.aiyu.act;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;

/**
 * 账单明细: opens the monthly record lists. Income and withdrawals are shown to anchors only, as the
 * wallet offers withdrawals only to them.
 */
public class MyBillDetailsAct extends BaseNoTitleActivity {

    /**
     * Each id must exist in the layout, because initView calls setOnClickListener on every view it
     * finds.
     */
    private static final int[] ROWS = {R.id.back, R.id.recharge_record, R.id.expend_record, R.id.income_record, R.id.cash_record};

    @Override
    protected int getContentLayout() {
        return R.layout.act_my_bill_details_v1;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("账单明细");
        for (int id : ROWS) findViewById(id).setOnClickListener(this);
        // The hidden rows keep their listeners, but a GONE view cannot be tapped.
        if (!NimSpManager.isAnchor(this)) {
            findViewById(R.id.income_record).setVisibility(View.GONE);
            findViewById(R.id.cash_record).setVisibility(View.GONE);
        }
        setInitStatusBarImg(R.drawable.aiyu_bg_mywallet_shape1);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClickListener(View v) {
        // Stays null for an id that is not handled, so such a click starts nothing.
        Class<?> target = null;
        switch (v.getId()) {
            case R.id.back: finish(); return;
            case R.id.recharge_record: target = MyRechargeRecordActivity.class; break;
            case R.id.expend_record: target = MyExpendRecordActivity.class; break;
            case R.id.income_record: target = MyIncomeRecordActivity.class; break;
            case R.id.cash_record: target = MyCashGetActivity.class; break;
        }
        if (target != null) startActivity(new Intent(this, target));
    }
}
