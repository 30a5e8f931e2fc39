/*
 * Lists the family's income records. initData puts one empty entry first for the adapter's header,
 * then asks FamilyPresenter for the current user's records and appends them after it. The adapter
 * holds the same list, so appending and notifying is enough to show the new rows.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.FramilyFlowingAdapter;
import com.britenia.aiyu.been.FamilyFlowingBean;
import com.britenia.aiyu.been.FamilyFlowingReq;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.FamilyPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 流水明细: the family's daily income, under the header row the adapter draws at position 0.
 */
public class FamilyFlowingAct extends BaseNoTitleActivity {
    FramilyFlowingAdapter adapter;
    List<FamilyFlowingBean.IncomeListBean> mListDatas = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, FamilyFlowingAct.class));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_family_flowing_v1;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_text)).setText("流水明细");
        findViewById(R.id.back).setOnClickListener(this);
        // Placeholder for the header row.
        mListDatas.add(new FamilyFlowingBean.IncomeListBean());
        adapter = new FramilyFlowingAdapter(this, mListDatas);
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        FamilyFlowingReq req = new FamilyFlowingReq();
        // The request is keyed on the signed-in user's id from SPManager.
        req.setUserId(SPManager.getUserId());
        FamilyPresenter.newInstance(this).familyIncomeList(req, new PrsenterCallBack<FamilyFlowingBean>() {
            @Override
            public void onSuss(FamilyFlowingBean bean) {
                // A null response or a null list leaves only the header row. Nothing is cleared
                // here, so rows are only ever appended.
                if (bean != null && bean.getIncomeList() != null) {
                    mListDatas.addAll(bean.getIncomeList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.back) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FamilyPresenter.onDestory();
    }
}
