/*
 * Shows the user's invitation reward balance and lets them withdraw part of it to a bound Alipay
 * account or bank card. On start, two independent requests run: one loads the reward summary,
 * whose amount in cents is shown in yuan, and one loads the user's bound accounts to prefill the
 * account field. The withdraw button checks the account, the amount, the minimum limit and that
 * the summary has loaded, then asks for confirmation before sending the request. On success the
 * remaining balance is returned to the caller as an activity result; the bind row opens a binding
 * screen whose result refreshes the account field.
 */
package com.britenia.aiyu.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.AccountGetRespBean;
import com.britenia.aiyu.been.InvitationAwardModel;
import com.britenia.aiyu.been.request.AccountWithdrawReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.presenter.AnchorCashPresent;
import com.britenia.aiyu.presenter.InvitationAwardPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.other.main.widget.Dialog.ConfirmDialog;

/**
 * 邀请奖励提现
 */
public class InvitationCrashAct extends BaseNoTitleActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.edt_account)
    EditText edt_account;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.btn_crash)
    Button btn_crash;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.radio_crash_alipay)
    RadioButton radio_crash_alipay;
    @BindView(R.id.ll_account_bind)
    LinearLayout ll_account_bind;
    /**
     * Posts the bound-account query in loadData; respBean holds its parsed reply, or the reply
     * from the binding screen, and stays null until one of them arrives.
     */
    private CommentPresenter mBaseTokenPresenter;
    AccountGetRespBean respBean;

    private AnchorCashPresent anchorCashPresent;
    /**
     * Reward summary from doGetData; it stays null until that request succeeds, and the withdraw
     * button refuses to proceed while it is null.
     */
    InvitationAwardModel invitationAwardModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_invitation_crash;
    }

    @Override
    protected void initData() {
        mBaseTokenPresenter = new CommentPresenter(this);
        anchorCashPresent = new AnchorCashPresent(this);
        doGetData();
        loadData();
    }

    /**
     * Loads the reward summary and shows the withdrawable balance; a failed request leaves the
     * label and invitationAwardModel unchanged.
     */
    private void doGetData() {
        InvitationAwardPresenter.newInstance(this).inviteIndexPage(new PrsenterCallBack<InvitationAwardModel>() {
            @Override
            public void onSuss(InvitationAwardModel model) {
                invitationAwardModel = model;
                if (TextUtils.isEmpty(invitationAwardModel.getAmount())) {
                    tv_account.setText("0.00");
                } else {
                    // The server amount is in cents, so "12345" becomes 123.45 before formatting
                    // for the label.
                    float account_money = TextUtils.isEmpty(invitationAwardModel.getAmount()) ? 0 : Float.valueOf(invitationAwardModel.getAmount()).floatValue() * 1.0f / 100;//除以100
                    tv_account.setText(AiyuAppUtils.formatFloat(account_money) + "");
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    /**
     * 1 means Alipay and 2 means bank card; the value is sent as the account type and picks the
     * request code used for the binding screen.
     */
    int crash_type = 1;

    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void initView() {
        title_text.setText("提现");
        // The Alipay button is checked before the listener is attached, so this initial check does
        // not fire it and crash_type keeps its default of 1.
        radio_crash_alipay.setChecked(true);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Switching method swaps the hint and, if account data has arrived, refills the
                // account field with the matching bound account.
                if (checkedId == R.id.radio_crash_alipay) {
                    crash_type = 1;
                    edt_account.setHint("请绑定支付宝账号");
                    if (respBean != null) {
                        edt_account.setText(respBean.getAccountAlipay());
                    }
                } else {
                    crash_type = 2;
                    edt_account.setHint("请绑定银行卡账号");
                    if (respBean != null) {
                        edt_account.setText(respBean.getAccountBankCard());
                    }

                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_crash, R.id.ll_account_bind})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_crash:
                if (TextUtils.isEmpty(edt_account.getText().toString())) {
                    ToastUtil.show(this, "请输入提现账号");
                    return;
                }
                if (TextUtils.isEmpty(edt_price.getText().toString())) {
                    ToastUtil.show(this, "请输入提现金额");
                    return;
                }
                final Float crash_money;
                try {
                    // Non-numeric input such as "abc" is caught here and reported with the same
                    // prompt as an empty amount.
                    crash_money = Float.parseFloat(edt_price.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.show(this, "请输入提现金额");
                    return;
                }
                // The minimum withdrawal limit comes from the summary, so the check cannot run
                // until doGetData has succeeded.
                if (invitationAwardModel == null) {
                    ToastUtil.show(this, "数据加载中，请稍后重试");
                    return;
                }
                final Float cashLimit = Float.parseFloat(invitationAwardModel.getInvCashLimit());
                // The balance is read back from the label, so it is the already formatted yuan
                // value, "0.00" when the server sent no amount.
                final Float account_money = Float.parseFloat(tv_account.getText().toString());
                // Zero and negative amounts are rejected before the limit check, e.g. an input of
                // "0" stops here.
                if (crash_money <= 0) {
                    ToastUtil.show(this, "提现金额必须大于0");
                    return;
                }
                // With a limit of "10", an input of 5 is rejected and 10 or more passes; the
                // amount is not compared with the balance here.
                if (crash_money < cashLimit) {
                    ToastUtil.show(this, "提现金额不得小于" + invitationAwardModel.getInvCashLimit() + "元");
                    return;
                }

                //弹出提示框
                final ConfirmDialog confirmDialog = ConfirmDialog.newInstance("提示", "请谨慎检查提现账号是否正确");
                confirmDialog.setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        confirmDialog.dismiss();
                        // The remaining balance is computed when the user confirms, e.g. 123.45 -
                        // 100 gives about 23.45, subject to float rounding.
                        final String accountmoney = (account_money - crash_money) + "";
                        doCrash(accountmoney);//申请提现
                    }
                });
                confirmDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_account_bind://跳转绑定账号
                Intent intent = new Intent(this, BindActivity.class);
                // Request code 200 means Alipay and 201 means bank card; onActivityResult uses it
                // to choose which bound account to show.
                if (crash_type == 1) {
                    intent.putExtra("title", "绑定支付宝");
                    intent.putExtra("data", respBean);
                    startActivityForResult(intent, 200);
                } else {
                    intent.putExtra("title", "添加银行卡");
                    intent.putExtra("data", respBean);
                    startActivityForResult(intent, 201);
                }
                break;
        }
    }

    /**
     * Builds the withdrawal request from the current field values and crash_type, and on success
     * hands accountmoney back to the caller as the "acountmoney" extra before closing.
     */
    private void doCrash(final String accountmoney) {
        AccountWithdrawReqBean withdrawReqBean = new AccountWithdrawReqBean();
        withdrawReqBean.setUserId(SPManager.getUserId());
        withdrawReqBean.setAccountId(edt_account.getText().toString());
        withdrawReqBean.setAccType(crash_type + "");
        // The amount is parsed again from the field and sent in yuan as typed, with no conversion
        // to cents.
        withdrawReqBean.setWithdrawalsMoney(Double.parseDouble(edt_price.getText().toString()));
        withdrawReqBean.setWithdrawalsType("4");
        anchorCashPresent.reqInvateCash(withdrawReqBean, new AnchorCashPresent.CallBack() {
            @Override
            public void onSuss() {
                ToastUtil.show(InvitationCrashAct.this, "提现申请成功");
                Intent intent = new Intent();
                intent.putExtra("acountmoney", accountmoney);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(int ret, String errmsg) {
                // On failure the screen stays open and only the server's message is shown, so the
                // user can edit and retry.
                ToastUtil.show(InvitationCrashAct.this, errmsg);
            }
        });
    }

    /**
     * Fetches the user's bound accounts and fills in the Alipay account, matching the initially
     * checked Alipay button; only the success case is handled.
     */
    public void loadData() {

        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setUserId(SPManager.getUserId());
        mBaseTokenPresenter.post(ServiceInterface.AccountGet, baseReqBean,
                new OnInterfaceRespListener() {
                    @Override
                    public void requestSuccess(BaseResponseBean baseResponseBean) {
                        respBean = baseResponseBean.parseObject(AccountGetRespBean.class);
                        if (respBean != null) {
                            edt_account.setText(respBean.getAccountAlipay());
                        }
                    }


                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // The binding screen returns the whole updated account object, which replaces respBean
            // so later radio switches show the new values too.
            respBean = (AccountGetRespBean) data.getSerializableExtra("data");
            if (requestCode == 200) {
                edt_account.setText(respBean.getAccountAlipay());
            } else {
                edt_account.setText(respBean.getAccountBankCard());
            }
        }
    }
}
