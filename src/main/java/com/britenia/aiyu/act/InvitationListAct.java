/*
 * Shows a list screen with a title, a recycler view filled through InvitationListAdapter from
 * mListDatas, a pull-to-refresh layout with pull-up enabled, and four tab labels. initView binds
 * the views and builds the list, and initData fills mListDatas, notifying the adapter only if it
 * already exists. A click on back closes the screen. A click on any of the four tabs resets every
 * tab to the default style and then highlights the tapped one.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.InvitationListAdapter;
import com.britenia.aiyu.been.InvitationDetailsBean;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

import java.util.ArrayList;

public class InvitationListAct extends BaseNoTitleActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    ArrayList<InvitationDetailsBean> mListDatas = new ArrayList<>();
    private InvitationListAdapter adapter;


    /**
     * Can be started from any Context. FLAG_ACTIVITY_SINGLE_TOP reuses the running instance,
     * rather than stacking a second copy, when this screen is already at the top of the task.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InvitationListAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        // Adds six entries built with the no-argument constructor, so the list holds six rows of
        // default bean values.
        mListDatas.add(new InvitationDetailsBean());
        mListDatas.add(new InvitationDetailsBean());
        mListDatas.add(new InvitationDetailsBean());
        mListDatas.add(new InvitationDetailsBean());
        mListDatas.add(new InvitationDetailsBean());
        mListDatas.add(new InvitationDetailsBean());
        // The check covers initData running before initRecyclerView has created the adapter. In
        // that case the adapter is later constructed from the already-filled mListDatas, and no
        // notification is needed.
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }


    @BindView(R.id.swipe_refresh)
    PullToRefreshLayout swipeRefreshLayout;

    @Override
    protected void initView() {
        // Binding must come first, because titleText, recyclerView and the other bound fields stay
        // null until it runs.
        ButterKnife.bind(this);
        titleText.setText("邀请排行榜");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A LinearLayoutManager with default settings lays the rows out in a single vertical
        // column.
        linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new InvitationListAdapter(this,recyclerView,R.layout.item_invitation_list_v1,mListDatas);
        recyclerView.setAdapter(adapter);
        // Turns on the pull-up gesture in addition to pull-down, and both gestures report to the
        // listener registered below.
        swipeRefreshLayout.setPullUpEnable(true);
        swipeRefreshLayout.setOnRefreshListener( new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onPullDownToRefresh() {

            }

            @Override
            public void onPullUpToRefresh() {

            }
        });
        // Uses AiyuAppUtils to give the adapter a loading message as its empty view, which shows
        // while there are no rows to display.
        AiyuAppUtils.setEmptyView(adapter,this,"数据加载中....",false);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.act_invitation_list_v1;
    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * One handler serves back and all four tab labels. The binding class routes each listed id
     * here, and the switch picks the action by view id.
     */
    @OnClick({R.id.back, R.id.tvDayList, R.id.tvWeekList, R.id.tvMonthlyList, R.id.tvGeneralList})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;

            case R.id.tvDayList:
                //日榜
                changeTabTextPress(tvDayList);
                break;

            case R.id.tvWeekList:
                //周 榜
                changeTabTextPress(tvWeekList);
                break;

            case R.id.tvMonthlyList:
                //月榜
                changeTabTextPress(tvMonthlyList);
                break;

            case R.id.tvGeneralList:
                //总榜
                changeTabTextPress(tvGeneralList);
                break;
        }
    }

    @BindView(R.id.tvDayList)
    TextView tvDayList;
    @BindView(R.id.tvWeekList)
    TextView tvWeekList;
    @BindView(R.id.tvMonthlyList)
    TextView tvMonthlyList;
    @BindView(R.id.tvGeneralList)
    TextView tvGeneralList;

    /**
     * Resets all four tabs first, so the previously highlighted tab loses its pressed style before
     * the tapped one receives it.
     */
    private void changeTabTextPress(TextView textView) {
        changTabTextDefault();
        AiyuAppUtils.setTabTextPress(textView);
    }

    private void changTabTextDefault() {
        AiyuAppUtils.setTabTextDefault(tvDayList);
        AiyuAppUtils.setTabTextDefault(tvWeekList);
        AiyuAppUtils.setTabTextDefault(tvMonthlyList);
        AiyuAppUtils.setTabTextDefault(tvGeneralList);
    }
}
