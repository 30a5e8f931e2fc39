/*
 * Bank-card withdrawal screen. initView reads an AccountGetRespBean from the "data" extra and
 * shows the balances and bound card. commit checks the card and the typed amount, then sends an
 * AccountWithdrawReqBean through AnchorCashPresent; on success it posts a wallet event and closes.
 * The account row opens BindActivity for a result, and onActivityResult swaps in the returned
 * bean. The switch link hands the same bean to the Alipay withdrawal screen and closes this one.
 * commit depends on initData having created the presenter.
 */
package com.britenia.aiyu.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.AccountGetRespBean;
import com.britenia.aiyu.been.request.AccountWithdrawReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.AnchorCashPresent;
import com.luck.picture.lib.rxbus2.RxBus;
import com.umeng.analytics.MobclickAgent;

public class BankWithDrawActivity1 extends BaseNoTitleActivity {

    @BindView(R.id.metWithdrawMoney)
    EditText metWithdrawMoney;
    @BindView(R.id.ali_account_number)
    TextView aliAccountNumber;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_account_left)
    TextView tv_account_left;
    @BindView(R.id.tv_crash_money)
    TextView tv_crash_money;
    @BindView(R.id.title_text)
    TextView titleView;

    @BindView(R.id.tv_go_bind)
    TextView tv_go_bind;
    @BindView(R.id.money_input_layout)
    View money_input_layout;
    @BindView(R.id.ali_pay_layout)
    View aliPayLayout;

    private AnchorCashPresent anchorCashPresent;
    AccountGetRespBean respBean;
    private double withdrawMoney;
    int reflectcashMin;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void initView() {
        // tv_go_cash_swich is declared further down but is bound along with the other views, so it
        // can be used here.
        titleView.setText("银行卡提现");
        tv_go_cash_swich.setText("去支付宝提现");
        money_input_layout.setVisibility(View.VISIBLE);
        // The activity must be started with a serializable "data" extra, because the next line
        // reads from respBean straight away.
        respBean = (AccountGetRespBean) getIntent().getSerializableExtra("data");
        reflectcashMin = respBean.getReflectcashMin();
        // Appending "" turns the numeric values into text for setText, e.g. 120 becomes "120".
        tv_account_left.setText(respBean.getChatCoin() + "");
        tv_crash_money.setText(respBean.getTotalcashCount() + "");
        if (TextUtils.isEmpty(respBean.getAccountBankCard())) {
            aliAccountNumber.setText("账户（ 暂未绑定 ）");
        } else {
            aliAccountNumber.setText("账户（" + respBean.getAccountBankCard() + " ）");
        }
        // When a card is bound, tv_go_bind keeps the text from its layout.
        if (TextUtils.isEmpty(respBean.getAccountBankCard())) {
            tv_go_bind.setText("去绑定账号");
        }
    }

    @OnClick(R.id.commit)
    public void commit() {
        // The card is checked before the amount, so a user with no card sees the bind prompt even
        // if the amount field is empty.
        if (TextUtils.isEmpty(respBean.getAccountBankCard())) {
            ToastUtil.show(this, "请先绑定银行卡账户");
            return;
        }
        String moneyStr = metWithdrawMoney.getText().toString();
        if (TextUtils.isEmpty(moneyStr)) {
            ToastUtil.show(this, "请输入提款金额");
            return;
        }
        // Text that cannot be parsed, such as "12a", gets the same prompt as an empty field.
        try {
            withdrawMoney = Double.parseDouble(moneyStr);
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "请输入提款金额");
            return;
        }
        // Only an amount exactly equal to zero stops here: "0" and "0.00" both parse to 0.0.
        if (withdrawMoney == 0) {
            ToastUtil.show(this, "提款金额必须大于0");
            return;
        }
        AccountWithdrawReqBean reqBean = new AccountWithdrawReqBean();
        reqBean.setUserId(SPManager.getUserId());
        reqBean.setAccountId(respBean.getAccountBankCard());
        // These two fixed codes go with every request sent from this bank-card screen.
        reqBean.setAccType("2");
        reqBean.setWithdrawalsMoney(withdrawMoney);
        reqBean.setWithdrawalsType("1");
        anchorCashPresent.reqAnchorCash(reqBean, new AnchorCashPresent.CallBack() {
            @Override
            public void onSuss() {
                ToastUtil.show(BankWithDrawActivity1.this, "提现申请成功");
                // MobclickAgent and RxBus are used as shared singletons; the EventBusObject(1)
                // posted here reaches any subscriber on the default bus before this screen closes.
                RxBus.getDefault().post(new MyWalletActivity.EventBusObject(1));
                finish();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    @Override
    protected void initData() {
        // anchorCashPresent is null until this runs, so commit must not be reachable before
        // initData.
        anchorCashPresent = new AnchorCashPresent(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_withdraw_cash_alipay_v1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK result that carries data is treated as
        // a bind result.
        if (resultCode == RESULT_OK && data != null) {
            respBean = (AccountGetRespBean) data.getSerializableExtra("data");
            // If the result has no "data" bean, the previous respBean is kept and the screen stays
            // unchanged.
            if (respBean != null) {
                aliAccountNumber.setText("账户（" + respBean.getAccountBankCard() + "）");
                RxBus.getDefault().post(new MyWalletActivity.EventBusObject(1));
            }
        }
    }

    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.tv_go_cash_swich)
    TextView tv_go_cash_swich;

    @OnClick({R.id.ali_pay_layout, R.id.tv_go_cash_swich})
    public void gotoBindActivty(View v) {
        // Both the account row and the switch link use this handler, and the clicked view's id
        // picks the branch.
        switch (v.getId()) {
            case R.id.ali_pay_layout:
               Intent intent = new Intent(this, BindActivity.class);

                intent.putExtra("title", "添加银行卡");
                intent.putExtra("data", respBean);
                // The bean is sent so BindActivity can start from the current account, and its
                // reply comes back through onActivityResult.
                startActivityForResult(intent, 201);
                break;
            case R.id.tv_go_cash_swich:
                MobclickAgent.onEvent(this, "mj_walletWithdrawAlipay");
                Intent intent1 = new Intent(this, AlipayWithDrawActivity1.class);
                intent1.putExtra("data", respBean);
                startActivity(intent1);
                // finish follows the jump to the Alipay screen, so pressing back from there does
                // not return to this screen.
                finish();
                break;
        }

    }
}
