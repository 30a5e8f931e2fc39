/*
 * Withdraws money from a balance handed in by the caller. start puts the balance in the intent,
 * initData reads it into count, shows it with two decimals in tv_account and requests the saved
 * accounts with AccountGet, whose reply fills the account field. The radio group and the bind
 * screen's result both change respBean, crash_type and the account text. The withdraw button
 * validates the amount against the shown balance and asks for confirmation before doCrash sends
 * the request. A successful request lowers count by the amount, posts the remainder as an
 * EventBusBeen on RxBus and closes the screen.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.britenia.aiyu.been.request.AccountWithdrawReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.presenter.FamilyPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.luck.picture.lib.rxbus2.RxBus;
import com.other.main.widget.Dialog.ConfirmDialog;

import java.text.DecimalFormat;

/**
 * 文件描述：提现界面
 */
public class FamilyInvitationAct extends BaseNoTitleActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rightText)
    TextView rightText;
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
     * Balance read from the "Count" extra; stays 0 when the intent has no extras, and is reduced
     * after a successful withdrawal.
     */
    float count;

    /**
     * Account record from the AccountGet reply or from the bind screen's result; null until one of
     * them arrives, and it is passed to BindActivity as "data" even while still null.
     */
    AccountGetRespBean respBean;
    /**
     * 1 while the Alipay radio is checked, 2 otherwise; it is sent as the account type and picks
     * the bind screen's title and request code.
     */
    int crash_type = 1;

    /**
     * The balance goes under "Count", the same key initData reads back.
     */
    public static void start(Context context, float moeny) {
        Intent intent = new Intent(context, FamilyInvitationAct.class);
        Bundle bundle = new Bundle();
        bundle.putFloat("Count", moeny);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onClickListener(View v) {

    }

    private CommentPresenter mBaseTokenPresenter;

    @Override
    protected void initData() {
        // Must exist before loadData runs, because loadData posts through it.
        mBaseTokenPresenter = new CommentPresenter(this);
        if (getIntent().getExtras() != null) {
            count = getIntent().getExtras().getFloat("Count");
        }

        doGetData();
        loadData();

    }


    /**
     * Both branches must leave text that Float.parseFloat can read, since the withdraw button
     * parses tv_account back as its upper limit.
     */
    private void doGetData() {
        // Zero is written as "0.00" directly.
        if (count == 0) {
            tv_account.setText("0.00");
        } else {
            // Times 100 then divided by 100 leaves the value as it was. The format then gives two
            // decimals, e.g. 12.5 shows as "12.50" and 0.5 as "0.50".
            Float f = Float.valueOf(count) * 100 / 100;
            //小数点后保留两位
            DecimalFormat df = new DecimalFormat("##0.00");
            tv_account.setText("" + df.format(f));
        }
    }

    @Override
    protected void initView() {
        title_text.setText("提现");
        rightText.setText("提现明细");
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(Color.parseColor("#333333"));

        rightText.setBackgroundColor(Color.parseColor("#ffffff"));

        rightText.setTextSize(15f);

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 5, the same value doCrash sends as the withdrawal type.
                FamilyGashGetAct.start(FamilyInvitationAct.this, 5);
            }
        });

        // Checked before the listener below is attached, so the listener does not fire here;
        // crash_type already starts at 1 to match.
        radio_crash_alipay.setChecked(true);

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_crash_alipay) {
                    crash_type = 1;
                    edt_account.setHint("请绑定支付宝账号");
                    // Falls back to an empty field while the account record has not arrived.
                    edt_account.setText(respBean != null ? respBean.getAccountAlipay() : "");
                } else {
                    crash_type = 2;
                    edt_account.setHint("请绑定银行卡账号");
                    edt_account.setText(respBean != null ? respBean.getAccountBankCard() : "");
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_crash, R.id.ll_account_bind})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_crash:
                // Checks stop at the first failure with a toast, in this order: account text,
                // amount text, amount parse, amount above 0, amount not above the balance, amount
                // at least 1.
                if (TextUtils.isEmpty(edt_account.getText().toString())) {
                    ToastUtil.show(this, "请输入提现账号");
                    return;
                }

                if (TextUtils.isEmpty(edt_price.getText().toString())) {
                    ToastUtil.show(this, "请输入提现金额");
                    return;
                }

                Float edtFloat;
                try {
                    edtFloat = Float.parseFloat(edt_price.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.show(this, "请输入提现金额");
                    return;
                }
                Float minAmount = Float.parseFloat("1");
                // The limit is the two-decimal text shown in tv_account, not count itself.
                Float account_float = Float.parseFloat(tv_account.getText().toString());

                // Runs before the minimum check, so 0 or a negative amount gets this message; with
                // "12.50" shown, an entry of 20 fails the next check and 0.5 fails the minimum
                // check.
                if (edtFloat <= 0) {
                    ToastUtil.show(this, "提现金额必须大于0");
                    return;
                }

                if (edtFloat > account_float) {
                    ToastUtil.show(this, "提现金额不得大于可提现金额");
                    return;
                }

                if (edtFloat < minAmount) {
                    ToastUtil.show(this, "提现金额不得小于1元");
                    return;
                }

                // doCrash is called from the confirm callback and nowhere else, so no request goes
                // out without confirming.
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance("提示", "请谨慎检查提现账号是否正确");
                confirmDialog.setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        confirmDialog.dismiss();
                        doCrash();

                    }
                });
                confirmDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_account_bind:
                // The request code tells onActivityResult which account to show: 200 for Alipay,
                // 201 for bank card.
                Intent intent = new Intent(FamilyInvitationAct.this, BindActivity.class);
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
     * Builds the request from the field values at the moment of confirming; the amount is parsed
     * again, this time as a double.
     */
    private void doCrash() {
        AccountWithdrawReqBean bean = new AccountWithdrawReqBean();
        bean.setUserId(SPManager.getUserId());
        bean.setAccountId(edt_account.getText().toString());
        bean.setAccType(crash_type + "");
        bean.setWithdrawalsMoney(Double.parseDouble(edt_price.getText().toString()));
        bean.setWithdrawalsType("5");

        FamilyPresenter.newInstance(this).familyGetCash(bean, new PrsenterCallBack<BaseResponseBean>() {
            @Override
            public void onSuss(BaseResponseBean baseResponseBean) {
                super.onSuss(baseResponseBean);
                ToastUtil.show(FamilyInvitationAct.this, "提现申请成功");
                // Subtracts the entered amount from the balance, so a balance of 12.5 and an entry
                // of 2 post 10.5 to subscribers.
                FamilyInvitationAct.this.count = FamilyInvitationAct.this.count - Float.valueOf(edt_price.getText().toString());
                RxBus.getDefault().post(new EventBusBeen(count));
                FamilyInvitationAct.this.finish();
            }

            @Override
            public void onFail(int status, String msg) {
                // Nothing is done beyond super, so the screen stays open after a failure.
                super.onFail(status, msg);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_family_invitation_v1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FamilyPresenter.onDestory();
    }

    /**
     * Event posted on RxBus that carries the balance left after a withdrawal.
     */
    public class EventBusBeen {
        public float moeny;

        public EventBusBeen(float money) {
            this.moeny = money;
        }
    }

    /**
     * 加载数据
     */
    public void loadData() {
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setUserId(SPManager.getUserId());

        // A reply replaces respBean and shows its Alipay account, whichever radio is checked at
        // that moment.
        mBaseTokenPresenter.post(ServiceInterface.AccountGet, baseReqBean, new OnInterfaceRespListener() {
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
        // A cancelled result, or one without data, keeps the current respBean and account text.
        if (resultCode == RESULT_OK && data != null) {
            respBean = (AccountGetRespBean) (data.getSerializableExtra("data"));
            // Any request code other than 200 is treated as the bank card case.
            if (requestCode == 200) {
                edt_account.setText(respBean.getAccountAlipay());
            } else {
                edt_account.setText(respBean.getAccountBankCard());

            }

        }
    }
}
