/*
 * Screen for withdrawing balance to an Alipay account. initView reads the account data from the
 * launching Intent's "data" extra and fills in the balance and account labels. commit checks the
 * typed amount and sends a withdrawal request through AnchorCashPresent. Tapping the Alipay row
 * opens BindActivity for a result, and the returned account data replaces respBean. The bank-card
 * link passes the same data to BankWithDrawActivity1 and closes this screen.
 * MyWalletActivity.EventBusObject(1) is posted on RxBus after a successful withdrawal, and after a
 * successful bind.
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
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.presenter.AnchorCashPresent;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.luck.picture.lib.rxbus2.RxBus;
import com.umeng.analytics.MobclickAgent;

public class AlipayWithDrawActivity1 extends BaseNoTitleActivity {

    @BindView(R.id.title_text)
    TextView titleView;
    @BindView(R.id.money_input_layout)
    View money_input_layout;

    @BindView(R.id.tv_account_left)
    TextView tv_account_left;//可用余额

    @BindView(R.id.tv_crash_money)
    TextView tv_crash_money;//已提现金额

    @BindView(R.id.metWithdrawMoney)
    EditText metWithdrawMoney;//输入提现金额的控件
    @BindView(R.id.ali_account_number)
    TextView aliAccountNumber;//支付宝账号

    @BindView(R.id.ali_pay_layout)
    View aliPayLayout;//支付宝

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.tv_go_bind)
    TextView tv_go_bind;//去绑定

    @BindView(R.id.commit)
    Button commit;//提交提现

    @BindView(R.id.tv_go_cash_swich)
    TextView tv_go_cash_swich;//去切换成银行卡提现

    private int reflectcashMin;//最小提现金额
    private AnchorCashPresent anchorCashPresent;
    private CommentPresenter mBaseTokenPresenter;
    private double withdrawMoney;//提现金额

    @OnClick(R.id.back)
    public void back() {
        finish();

        // The event is posted only when a withdrawal succeeded while this screen was open.
        if (isCash) {
            RxBus.getDefault().post(new MyWalletActivity.EventBusObject(1));
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_withdraw_cash_alipay_v1;
    }

    @Override
    public void onClickListener(View v) {

    }

    int bindType = 0;//0去绑定 1去换绑定

    @OnClick({R.id.ali_pay_layout, R.id.tv_go_cash_swich})
    public void gotoBindActivty(View view) {
        switch (view.getId()) {
            // Uses request code 200, but onActivityResult does not check the code and accepts any
            // RESULT_OK result that carries data.
            case R.id.ali_pay_layout:
                Intent intent = new Intent(this, BindActivity.class);
                intent.putExtra("title", "绑定支付宝");
                intent.putExtra("data", respBean);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_go_cash_swich:
                MobclickAgent.onEvent(this, "mj_walletWithdrawBank");
                Intent cashwithbank = new Intent(this, BankWithDrawActivity1.class);
                cashwithbank.putExtra("data", respBean);
                startActivity(cashwithbank);
                // Finishing leaves BankWithDrawActivity1 in this screen's place, so going back
                // from it does not return here.
                finish();
                break;
        }
    }

    /**
     * 支付宝接口信息
     */
    AccountGetRespBean respBean;

    @Override
    protected void initView() {
        money_input_layout.setVisibility(View.VISIBLE);
        titleView.setText("支付宝提现");
        commit.setText("提现到支付宝");
        img.setImageResource(R.drawable.aiyu_crash_alipay);
        // Precondition: the launching Intent must carry an AccountGetRespBean under "data",
        // because the following lines dereference it with no null check.
        respBean = (AccountGetRespBean) getIntent().getSerializableExtra("data");
        doRefreshData(respBean);
        reflectcashMin = respBean.getReflectcashMin();
        // These calls overwrite the two labels that doRefreshData just set, so after initView the
        // left label shows the chat coin and the right label shows the total cash count.
        tv_account_left.setText(respBean.getChatCoin() + "");
        tv_crash_money.setText(respBean.getTotalcashCount() + "");

        String ali = respBean.getAccountAlipay();
        if (TextUtils.isEmpty(ali)) {
            aliAccountNumber.setText("账户（ 暂未绑定 ）");
        } else {
            aliAccountNumber.setText("账户（" + ali + "）");
        }


        // An empty or null Alipay account switches the prompt to binding and sets bindType to 0;
        // otherwise the layout's own prompt text stays and bindType is 1.
        if (TextUtils.isEmpty(respBean.getAccountAlipay())) {
            tv_go_bind.setText("去绑定账号");
            bindType = 0;
        } else {
            bindType = 1;
        }
    }

    boolean isCash = false;

    /**
     * 提交提现申请
     */
    @OnClick(R.id.commit)
    public void commit() {
        // With no bound account, no request is built, whatever amount was typed.
        if (TextUtils.isEmpty(respBean.getAccountAlipay())) {
            ToastUtil.show(this, "请先绑定支付宝账户");
            return;
        }

        String moneyStr = metWithdrawMoney.getText().toString();
        if (!TextUtils.isEmpty(moneyStr)) {

            // Text that is not a number is rejected with a prompt.
            try {
                withdrawMoney = Double.parseDouble(moneyStr);
            } catch (NumberFormatException e) {
                ToastUtil.show(this, "请输入提款金额");
                return;
            }
            // A parsed zero, such as "0" or "0.00", returns with no message and no request.
            if (withdrawMoney == 0) {
                return;
            }
            AccountWithdrawReqBean reqBean = new AccountWithdrawReqBean();
            reqBean.setUserId(SPManager.getUserId());
            // The account id sent is the Alipay account string itself.
            reqBean.setAccountId(respBean.getAccountAlipay());
            //1 "支付宝提现"
            reqBean.setAccType("1");
            reqBean.setWithdrawalsMoney(withdrawMoney);
            reqBean.setWithdrawalsType("1");
            anchorCashPresent.reqAnchorCash(reqBean, new AnchorCashPresent.CallBack() {
                @Override
                public void onSuss() {
                    ToastUtil.show(AlipayWithDrawActivity1.this, "提现申请成功");
                    isCash = true;
                    // The event is posted here directly because finishing this way goes through
                    // neither back nor onBackPressed.
                    finish();
                    RxBus.getDefault().post(new MyWalletActivity.EventBusObject(1));

                }

                @Override
                public void onFail(int errCode, String errMsg) {
                }
            });

        } else {
            ToastUtil.show(this, "请输入提款金额");
        }

    }

    /**
     * 获取钱包数据
     */
    private void doGetWallet() {
        BaseReqBean reqBean = new BaseReqBean();
        reqBean.setUserId(SPManager.getLoginRespBean().getId());
        // On success, respBean is replaced with the parsed AccountGet data, its chat coin is
        // copied into the cached login data, and the labels are refreshed.
        mBaseTokenPresenter.post(ServiceInterface.AccountGet, reqBean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean respBean) {
                AlipayWithDrawActivity1.this.respBean = respBean.parseObject(AccountGetRespBean.class);
                LoginRespBean loginRespBean = SPManager.getLoginRespBean();
                // The coin copy is skipped when parsing gives null or the login data has no
                // account, but the login data is saved in either case.
                if (AlipayWithDrawActivity1.this.respBean != null && loginRespBean.getAccount() != null) {
                    loginRespBean.getAccount().setChatCoin(AlipayWithDrawActivity1.this.respBean.getChatCoin());
                }
                SPManager.saveLoginRespBean(loginRespBean);
                doRefreshData(AlipayWithDrawActivity1.this.respBean);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first, and the event is still posted
        // afterwards when a withdrawal succeeded.
        if (isCash) {
            RxBus.getDefault().post(new MyWalletActivity.EventBusObject(1));
        }
    }

    /**
     * Caches the minimum withdrawal, puts the total cash count on tv_account_left and puts the
     * reflect cash count on tv_crash_money.
     */
    private void doRefreshData(AccountGetRespBean accountGetRespBean) {
        reflectcashMin = accountGetRespBean.getReflectcashMin();
        tv_account_left.setText(accountGetRespBean.getTotalcashCount() + "");
        tv_crash_money.setText(accountGetRespBean.getReflectcashCount() + "");
    }

    @Override
    protected void initData() {
        // commit and doGetWallet use these presenters, so initData must have run before either can
        // be reached.
        anchorCashPresent = new AnchorCashPresent(this);
        mBaseTokenPresenter = new CommentPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result carrying data replaces respBean, and the account label then
        // shows the newly bound account.
        if (resultCode == RESULT_OK && data != null) {
            respBean = (AccountGetRespBean) data.getSerializableExtra("data");
            aliAccountNumber.setText("账户（" + respBean.getAccountAlipay() + "）");

            RxBus.getDefault().post(new MyWalletActivity.EventBusObject(1));
        }
    }
}
