/*
 * Shows invitation earnings with two tabs: code 1 uses the invited-user figures and code 2 uses
 * the invited-anchor figures. A header view holds the totals with an animated circle and the tab
 * buttons. The list below it is paged by the last item's id. Choosing a tab stores its code in the
 * sex field, loads that tab's totals, clears the list and loads its first page; list replies for a
 * tab that is no longer selected are dropped. Data is loaded in initView, after the recycler view
 * and header exist, since both loaders use the adapter and the header views.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.InvitationDetailsAdapter;
import com.britenia.aiyu.been.InvitationDetailsBean;
import com.britenia.aiyu.been.InviteCashTotalBean;
import com.britenia.aiyu.been.request.InviteCashListReqBean;
import com.britenia.aiyu.been.request.InviteCashTotalReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.InvitationAwardPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.view.CircleBarView;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

import java.util.ArrayList;

/**
 * 邀请收益明细
 */
public class InvitationDetailsAct extends BaseNoTitleActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.back)
    RelativeLayout back;
    private InvitationDetailsAdapter adapter;
    @BindView(R.id.swipe_refresh)
    PullToRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list handed to the adapter; the pull-up handler reads its last element to build the
     * next page's cursor.
     */
    ArrayList<InvitationDetailsBean> mListDatas = new ArrayList<>();
    View headView, topView;
    TextView tvCharmLevel, tvHotBeanLevel;
    CircleBarView circleBarView;
    TextView totalRewardTv, callRewardTv, rechargeAwardTv, titletv;

    @Override
    protected int getContentLayout() {
        return R.layout.act_invitation_details_v1;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * Starts the screen with FLAG_ACTIVITY_SINGLE_TOP, so if it is already at the top of the stack
     * no second copy is created.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, InvitationDetailsAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);

    }

    @Override
    protected void initView() {

        titleText.setText("邀请明细");

        initRecyclerView();

        initHeadView();

        // The sex field starts at 0, so this first call with 1 passes the duplicate check and
        // loads the user tab.
        feachData(1);
    }

    /**
     * 拉取数据
     */
    void feachData(int sex) {
        // Tapping the tab that is already selected returns here without reloading either the
        // totals or the list.
        if (this.sex == sex) {
            return;
        }
        this.sex = sex;
        InviteCashTotalReqBean bean = new InviteCashTotalReqBean();
        bean.setSex(sex);
        InvitationAwardPresenter.newInstance(this).getInviteCashTotalList(bean, new PrsenterCallBack<InviteCashTotalBean>() {
            @Override
            public void onSuss(InviteCashTotalBean inviteCashTotal) {
                setData(inviteCashTotal);
            }

            @Override
            public void onFail(int ret, String errmsg) {
                setData(null);
            }
        });
        // Passing null makes feachList clear the current rows and request the first page of the
        // newly selected tab.
        feachList(null);
    }

    int sex;

    /**
     * A non-empty id is sent as lastId to fetch the page after that item; a null or empty id
     * clears the adapter and starts over. sex picks which of the two list endpoints is called.
     */
    public void feachList(String id) {
        InviteCashListReqBean bean = new InviteCashListReqBean();
        if (!TextUtils.isEmpty(id)) {
            bean.setLastId(id);
        } else {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        // reqSex captures the tab at request time; callbacks compare it with the current sex so a
        // late reply from the old tab is not appended after switching.
        final int reqSex = sex;
        bean.setUserId(SPManager.getUserId());
        adapter.setType(sex);
        if (sex == 1) {
            InvitationAwardPresenter.newInstance(this).getInviteUserCashList(bean, new PrsenterCallBack<ArrayList<InvitationDetailsBean>>() {
                @Override
                public void onSuss(ArrayList<InvitationDetailsBean> list) {
                    if (reqSex != sex) {
                        return;
                    }
                    if (list != null && list.size() > 0 && adapter != null) {
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            // When the adapter holds no rows yet, a blank InvitationDetailsBean is
                            // added to mListDatas before the first page is appended.
                            mListDatas.add(new InvitationDetailsBean());
                        }
                        adapter.addData(list);
                    }
                    // Refresh and load-more indicators are reset whether or not the page had any
                    // rows, so an empty last page still ends the spinner.
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setLoadMore(false);
                    adapter.closeLoadAnimation();
                }

                @Override
                public void onFail(int ret, String errmsg) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setLoadMore(false);
                    adapter.closeLoadAnimation();
                }
            });

        } else {
            InvitationAwardPresenter.newInstance(this).getInviteAnchorCashList(bean, new PrsenterCallBack<ArrayList<InvitationDetailsBean>>() {
                @Override
                public void onSuss(ArrayList<InvitationDetailsBean> list) {
                    if (reqSex != sex) {
                        return;
                    }
                    if (list != null && list.size() > 0 && adapter != null) {
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            mListDatas.add(new InvitationDetailsBean());
                        }
                        adapter.addData(list);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setLoadMore(false);
                    adapter.closeLoadAnimation();
                }

                @Override
                public void onFail(int ret, String errmsg) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setLoadMore(false);
                    adapter.closeLoadAnimation();
                }
            });
        }
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new InvitationDetailsAdapter(this, recyclerView, R.layout.item_invitation_details_v1, mListDatas);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setPullUpEnable(true);
        // Only pull-up is enabled: pulling up loads the next page, and there is no pull-down
        // refresh.
        swipeRefreshLayout.setPullDownEnable(false);
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {

            }

            @Override
            public void onPullUpToRefresh() {
                if (mListDatas != null && mListDatas.size() > 0) {
                    // The id of the last loaded row becomes the cursor; with no rows there is
                    // nothing to page from, so the load-more state is simply cleared.
                    String id = mListDatas.get(mListDatas.size() - 1).getId() + "";
                    feachList(id);
                } else {
                    swipeRefreshLayout.setLoadMore(false);
                }
            }
        });
    }

    /**
     * Inflates the summary header, wires the two tab buttons to switch the data set and the
     * caption, and adds the header to the adapter, so it needs the adapter built in
     * initRecyclerView.
     */
    private void initHeadView() {
        headView = getLayoutInflater().inflate(R.layout.layout_invitation_details_head_v1, null);
        topView = headView.findViewById(R.id.topView);
        circleBarView = headView.findViewById(R.id.circleView);
        titletv = headView.findViewById(R.id.titletv);
        totalRewardTv = headView.findViewById(R.id.totalRewardTv);
        callRewardTv = headView.findViewById(R.id.callRewardTv);
        rechargeAwardTv = headView.findViewById(R.id.rechargeAwardTv);
        tvCharmLevel = headView.findViewById(R.id.tvCharmLevel);
        tvHotBeanLevel = headView.findViewById(R.id.tvHotBeanLevel);
        tvCharmLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTabTextPress(tvCharmLevel);
                feachData(1);
                titletv.setText("充值奖励(元)");
            }
        });
        tvHotBeanLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTabTextPress(tvHotBeanLevel);
                feachData(2);
                titletv.setText("收益奖励(元)");
            }
        });
        adapter.addHeaderView(headView);
    }

    /**
     * Picks the user or anchor figures according to the current tab; a null summary, as on a
     * failed request, shows zeros. Amounts arrive in cents, so 12345 is shown as 123.45.
     */
    void setData(InviteCashTotalBean inviteCashTotal) {
        int totalMoney = 0, callMoney = 0, rechargeMoney = 0;
        if (inviteCashTotal != null) {
            if (sex == 1) {
                totalMoney = inviteCashTotal.getInviteMailTotal();
                callMoney = inviteCashTotal.getInviteMail();
                rechargeMoney = inviteCashTotal.getAmountUserTotal();
            } else {

                totalMoney = inviteCashTotal.getInviteFeMailTotal();
                callMoney = inviteCashTotal.getInviteFeMail();
                rechargeMoney = inviteCashTotal.getAmountAnchorTotal();
            }

        }
        final float totalFinalMoney = totalMoney / 100.0f;
        circleBarView.setTextView(totalRewardTv);
        callRewardTv.setText(AiyuAppUtils.formatFloat(callMoney / 100.0f) + "");
        rechargeAwardTv.setText(AiyuAppUtils.formatFloat(rechargeMoney / 100.0f) + "");
        // The circle's text is the current animation value times the total, so the displayed total
        // counts up as the progress animates.
        circleBarView.setOnAnimationListener(new CircleBarView.OnAnimationListener() {
            @Override
            public void howTiChangeProgressColor(Paint progressPaint, float radio, float min, float max) {

            }

            @Override
            public String howToChangeText(float radio, float min, float max) {
                return AiyuAppUtils.formatFloat(radio * totalFinalMoney);
            }
        });
        // A zero total still runs the animation, but for 800 ms instead of 3000 ms.
        if (totalFinalMoney == 0) {
            circleBarView.setProgressNum(100f, 800);
        } else {
            circleBarView.setProgressNum(100f, 3000);
        }
    }

    /**
     * Resets both tabs to the default style before highlighting the tapped one, so exactly one tab
     * looks selected.
     */
    private void changeTabTextPress(TextView v) {
        changTabTextDefault();
        AiyuAppUtils.setTabTextPress(v);
    }

    private void changTabTextDefault() {
        AiyuAppUtils.setTabTextDefault(tvCharmLevel);
        AiyuAppUtils.setTabTextDefault(tvHotBeanLevel);
    }

    @OnClick(R.id.back)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InvitationAwardPresenter.onDestory();
    }
}
