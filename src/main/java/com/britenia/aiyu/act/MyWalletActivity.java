/*
 * Wallet screen that shows the user's coin balance, with actions that depend on whether the user
 * is an anchor. initView first shows the cached balance from the stored login data and sets which
 * rows are visible. It then calls loadData, which fetches the account from the server, updates the
 * label and writes the new balance back into the stored login data. While registered on RxBus, an
 * EventBusObject of type 1 triggers a reload. On leaving the screen, the latest fetched balance is
 * posted as an AcountObject, and onDestroy removes the RxBus registration.
 */
package com.britenia.aiyu.act;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.AccountGetRespBean;
import com.britenia.aiyu.been.RefreshBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.umeng.analytics.MobclickAgent;

public class MyWalletActivity extends BaseNoTitleActivity {


    @BindView(R.id.title_text)
    TextView title_text;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.money_number)
    TextView moneyNumber;
    @BindView(R.id.money_unit)
    TextView moneyNunit;
    @BindView(R.id.rate_tips)
    TextView rateTips;
    @BindView(R.id.member_recharge)
    RelativeLayout memberRecharge;
    @BindView(R.id.re_get_cash)
    RelativeLayout reGetCash;
    @BindView(R.id.recharge_info)
    RelativeLayout rechargeInfo;
    private CommentPresenter mBaseTokenPresenter;


    /**
     * Last successful AccountGet result. It is null until the first reply arrives, and it supplies
     * the balance posted on exit and the extra for the withdrawal screen.
     */
    AccountGetRespBean respBean;


    @Override
    protected void initView() {
        title_text.setTextColor(ContextCompat.getColor(this, R.color.white));
        title_text.setText("我的钱包");
        RxBus.getDefault().register(this);

        mBaseTokenPresenter = new CommentPresenter(this);

        if (SPManager.getLoginRespBean() != null && SPManager.getLoginRespBean().getAccount() != null) {
            String chatCoin = SPManager.getLoginRespBean().getAccount().getChatCoin() + "";
            moneyNumber.setText(TextUtils.isEmpty(chatCoin) ? 0 + "" : chatCoin + "");
        }
        // Non-anchors see recharge but no rate tips and no cash-out. Anchors see rate tips but no
        // recharge, and they also lose cash-out when the stored detail has familyModel 1.
        if (!NimSpManager.isAnchor(this)) {
            rateTips.setVisibility(View.GONE);
            reGetCash.setVisibility(View.GONE);

        } else {
            rateTips.setVisibility(View.VISIBLE);
            memberRecharge.setVisibility(View.GONE);
            if (SPManager.getMineDetailrespBean() != null && SPManager.getMineDetailrespBean().getFamilyModel() == 1) {
                reGetCash.setVisibility(View.GONE);
            }

        }
        setInitStatusBarImg(R.drawable.aiyu_bg_mywallet_shape1);
        loadData();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventBusObject message) {
        if (message == null) {
            return;
        }
        if (message instanceof EventBusObject) {
            if (message.type == 1) {
                loadData();
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void loadData() {
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setUserId(SPManager.getLoginRespBean().getId());
        mBaseTokenPresenter.post(ServiceInterface.AccountGet, baseReqBean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseRespBean) {
                // The response body is parsed into AccountGetRespBean; when the parse yields null
                // the labels stay as they were, but the stored login bean is still saved below.
                respBean = baseRespBean.parseObject(AccountGetRespBean.class);
                LoginRespBean loginRespBean = SPManager.getLoginRespBean();
                if (respBean != null) {
                    Log.i("Coin",respBean.toString());
                    if (loginRespBean != null && loginRespBean.getAccount() != null) {
                        // Updates the cached balance so later reads of the stored login data show
                        // the fetched value.
                        loginRespBean.getAccount().setChatCoin(respBean.getChatCoin());
                    }
                    if (!NimSpManager.isAnchor(MyWalletActivity.this)) {
                        rateTips.setVisibility(View.GONE);
                        moneyNumber.setText(respBean.getChatCoin() + "");
                    } else {
                        moneyNumber.setText(respBean.getChatCoin() + "");
                        rateTips.setVisibility(View.VISIBLE);
                        rateTips.setText("今日收益：" + respBean.getAmountSettled() + "（热豆）");
                    }
                }
                SPManager.saveLoginRespBean(loginRespBean);

            }
        });
    }


    @OnClick(R.id.back)
    public void back() {
        // Other subscribers receive the fetched balance as text; nothing is posted when no fetch
        // has succeeded yet.
        if (respBean != null) {
            RxBus.getDefault().post(new RefreshBean.AcountObject(respBean.getChatCoin() + ""));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back path posts the same balance as back(), after the default handling has
        // started finishing.
        super.onBackPressed();
        if (respBean != null) {
            RxBus.getDefault().post(new RefreshBean.AcountObject(respBean.getChatCoin() + ""));
        }

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_wallet_v1;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClickListener(View v) {

    }

    @OnClick({R.id.re_get_cash,R.id.member_recharge, R.id.recharge_info, R.id.bill_details})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.member_recharge:
                MobclickAgent.onEvent(this,"mj_walletRechargeVIP");
                GoldRechargeAct.start(this);
                break;
            case R.id.re_get_cash:
                MobclickAgent.onEvent(this,"mj_walletWithdrawAlipay");
                Intent intent = new Intent(this, AlipayWithDrawActivity1.class);
                // respBean is still null if the first fetch has not returned, and then the extra
                // is null.
                intent.putExtra("data", respBean);
                startActivity(intent);
                break;
            case R.id.bill_details:
                startActivity(new Intent(this, MyBillDetailsAct.class));
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus stops delivering events to this
        // destroyed activity.
        RxBus.getDefault().unregister(this);
        if (mBaseTokenPresenter != null) {
            mBaseTokenPresenter = null;
        }
    }

    /**
     * Event posted on RxBus to this screen; type 1 asks for a balance reload.
     */
    public static class EventBusObject {

        public EventBusObject(int type) {
            this.type = type;
        }

        public int type;
    }
}
