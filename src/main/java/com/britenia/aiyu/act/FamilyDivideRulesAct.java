/*
 * Shows one of two rule tables of a family, picked by the type extra. initData reads type, sets up
 * the list and asks FamilyPresenter for the rules. The callback hands the list that matches type
 * to blind, which rebuilds mListDatas around it. The adapter draws each row according to that
 * row's own type, so blind stamps a type on every row before adding it.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.FamilyDivideRulesAdapter;
import com.britenia.aiyu.been.FamilyDivideRulesBeean;
import com.britenia.aiyu.been.FamilyRespBeen;
import com.britenia.aiyu.been.request.FamilyReqBean;
import com.britenia.aiyu.presenter.FamilyPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 分成规则. type 1 shows the income split table, 0 the ban-ratio table; each gets a section title,
 * a highlighted column header and a closing note row around the server's rows.
 */
public class FamilyDivideRulesAct extends BaseNoTitleActivity {
    RecyclerView recyclerView;
    /**
     * The adapter holds this same list, so blind edits it in place instead of replacing it.
     */
    List<FamilyDivideRulesBeean> mListDatas = new ArrayList<>();
    FamilyDivideRulesAdapter adapter;
    int type;

    /**
     * Only a type of 1 gives the income table; initData and blind treat any other value as the
     * ban-ratio table.
     */
    public static void start(Context context, int chargeType, int type) {
        Intent intent = new Intent(context, FamilyDivideRulesAct.class);
        intent.putExtra("chargeType", chargeType);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_family_divide_rules_v1;
    }

    @Override
    protected void initData() {
        // Defaults to 1, so an intent without the extra shows the income table.
        type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.title_text)).setText(type == 1 ? "分成规则" : "封号分成规则");
        findViewById(R.id.back).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FamilyDivideRulesAdapter(this, recyclerView, R.layout.item_family_divide_rules_v1, mListDatas);
        recyclerView.setAdapter(adapter);
        // famliyModel 1: the rules of the family this owner created.
        FamilyReqBean req = new FamilyReqBean();
        req.setFamliyModel(1);
        FamilyPresenter.newInstance(this).famliyDevideRole(req, new PrsenterCallBack<FamilyRespBeen>() {
            @Override
            public void onSuss(FamilyRespBeen bean) {
                // A null response still reaches blind, with null rows, so the title, header and
                // closing rows show with nothing between them.
                blind(bean == null ? null : (type == 1 ? bean.getDevideRateList() : bean.getKillRateList()));
            }
        });
    }

    void blind(List<FamilyDivideRulesBeean> rows) {
        // Cleared first, so a repeated call does not append a second table.
        mListDatas.clear();
        // The synthetic rows use type 0 for the title, 1 or 2 for the header and -1 for the
        // closing row. For type 1 with n server rows the list becomes title, header, n range rows
        // and closing row, which is n + 3 entries.
        mListDatas.add(row(0, type == 1 ? "家族分成规则" : "封号分成规则", null));
        mListDatas.add(row(type == 1 ? 1 : 2, type == 1 ? "家族收益" : "封号比例", "分成比例"));
        if (rows != null) {
            for (FamilyDivideRulesBeean r : rows) {
                // 5 is an income range row; 6 falls to the ban-ratio row in the adapter.
                r.setType(type == 1 ? 5 : 6);
                mListDatas.add(r);
            }
        }
        mListDatas.add(row(-1, null, null));
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a row with no server data. The parameter type shadows the field, so it sets the row's
     * type, not the screen's.
     */
    private FamilyDivideRulesBeean row(int type, String name, String title) {
        FamilyDivideRulesBeean b = new FamilyDivideRulesBeean();
        b.setType(type);
        b.setName(name);
        b.setTitle(title);
        return b;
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
        // Called statically, so it acts on presenter state that is not tied to the instance made
        // in initData.
        FamilyPresenter.onDestory();
    }
}
