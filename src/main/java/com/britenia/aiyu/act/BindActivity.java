/*
 * Lets the user bind or edit a withdrawal account, either an Alipay account or a bank card, with
 * the mode picked by the "title" extra. initView reads the current account record from the "data"
 * extra, switches hints, labels and input type for bank mode, and pre-fills the fields when an
 * account is already stored. A click on the bind button runs bind, which validates the input and
 * hands off to doUpdata; that builds an AccountCashReqBean and sends it through AnchorCashPresent.
 * On success the edited values are written into the record, which is returned with RESULT_OK
 * before the screen closes.
 */
package com.britenia.aiyu.act;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.AccountGetRespBean;
import com.britenia.aiyu.been.request.AccountCashReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.AnchorCashPresent;
import com.other.app.utils.RegUtil;

public class BindActivity extends BaseNoTitleActivity {
    public static final int BIND_SUCCESS = 1001;


    /**
     * Set to false in initView for bank mode; bind, doUpdata and the success callback pick the
     * mode by comparing the title extra again.
     */
    boolean isAlipay = true;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.account_edit)
    EditText accountEdit;
    @BindView(R.id.bank_name_edit)
    EditText bankNameEdit;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.warning_text)
    TextView warningText;
    @BindView(R.id.account_title)
    TextView account_title;
    @BindView(R.id.bank_r)
    View bankContainer;

    /**
     * Account record from the "data" extra; initView calls its getters with no null check, so the
     * starting intent must carry it.
     */
    AccountGetRespBean respBean;
    AnchorCashPresent anchorCashPresent;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_alipay_binder_v1;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        anchorCashPresent = new AnchorCashPresent(this);

        title.setText(getIntent().getStringExtra("title"));
        respBean = (AccountGetRespBean) getIntent().getSerializableExtra("data");
        // Only an exact match of the Alipay title selects Alipay mode; any other title, or none at
        // all, gives bank card mode.
        if ("绑定支付宝".equals(getIntent().getStringExtra("title"))) {
            // Existing values are shown only when an Alipay account is already stored; otherwise
            // the fields stay empty for new input.
            if (!TextUtils.isEmpty(respBean.getAccountAlipay())) {
                // A null name leaves the field empty.
                nameEdit.setText(respBean.getName());
                accountEdit.setText(respBean.getAccountAlipay());
            }
            account_title.setText("支付宝账号");
        } else {
            isAlipay = false;
            accountEdit.setHint("请输入银行卡号");
            warningText.setText("注：只能提现到本人银行卡");
            // Card numbers get a numeric keyboard, while Alipay mode keeps the layout's input type
            // since it accepts a phone number or an email.
            accountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            nameEdit.setHint("请输入银行卡账户姓名");
            account_title.setText("银行卡账号");
            // The bank name row is made visible only here, so Alipay mode never shows or fills it.
            bankContainer.setVisibility(View.VISIBLE);


            if (!TextUtils.isEmpty(respBean.getAccountBankCard())) {
                nameEdit.setText(respBean.getName());
                accountEdit.setText(respBean.getAccountBankCard());
                bankNameEdit.setText(respBean.getDepositBank() + "");
                accountEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Checks run in order: name, account, then the mode-specific rule; the first failure shows a
     * toast and returns, so no request is sent.
     */
    @OnClick(R.id.bind)
    public void bind() {

        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, "姓名不能为空");
            return;
        }
        String accountTx = accountEdit.getText().toString();
        if (TextUtils.isEmpty(accountTx)) {
            ToastUtil.show(this, "账户不能为空");
            return;
        }


        if (TextUtils.equals("绑定支付宝", getIntent().getStringExtra("title"))) {
            // An Alipay account passes if RegUtil accepts it as either a mobile number or an email
            // address.
            if (!RegUtil.isMobile(accountTx) && !RegUtil.isEmail(accountTx)) {
                ToastUtil.show(this, "支付宝账户错误");
                return;
            }
        } else {
            // In bank mode the card number is only checked for being non-empty, and the bank name
            // is required as well.
            String bankName = bankNameEdit.getText().toString();
            if (TextUtils.isEmpty(bankName)) {
                ToastUtil.show(this, "请输入开户行");
                return;
            }
        }
        doUpdata();
    }

    private void doUpdata() {
        AccountCashReqBean reqBean = new AccountCashReqBean();

        // With a null record the request is still sent, but with none of its fields set.
        if (respBean != null) {
            reqBean.setUserId(SPManager.getUserId());


            if ("绑定支付宝".equals(getIntent().getStringExtra("title"))) {
                reqBean.setAccountAlipay(accountEdit.getText().toString());
                reqBean.setName(nameEdit.getText().toString());
                reqBean.setAccountType("1");
                // The two modes send different withdrawal account codes, and only bank mode sets a
                // deposit bank.
                reqBean.setWithdrawalsAccount("2");
            } else {
                reqBean.setAccountBankCard(accountEdit.getText().toString());
                reqBean.setWithdrawalsAccount("3");
                reqBean.setAccountType("1");
                reqBean.setName(nameEdit.getText().toString());
                reqBean.setDepositBank(bankNameEdit.getText().toString());
            }
            // Overrides the account type set in either branch: "1" for anchors, "2" for everyone
            // else.
            reqBean.setAccountType(SPManager.isAnchor() ? "1" : "2");

        }


        // Failure is only logged, so the screen stays open with the user's input; success updates
        // the record and closes the screen.
        anchorCashPresent.updateAccount(reqBean, new AnchorCashPresent.CallBack() {
            @Override
            public void onSuss() {
                ToastUtil.show(BindActivity.this, "账户修改成功");
                if (TextUtils.equals("绑定支付宝", getIntent().getStringExtra("title"))) {
                    respBean.setAccountAlipay(accountEdit.getText().toString());
                    respBean.setName(nameEdit.getText().toString());
                } else {
                    respBean.setAccountBankCard(accountEdit.getText().toString());
                    respBean.setName(nameEdit.getText().toString());
                    respBean.setDepositBank(bankNameEdit.getText().toString());
                }
                Intent intent = new Intent();
                // The caller gets back the record read in initView, now holding the edited values,
                // under the same "data" key.
                intent.putExtra("data", respBean);
                setResult(Activity.RESULT_OK, intent);

                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                Log.i("绑定账号", "" + msg);
            }
        });

    }

    /**
     * Closes without setting a result, so the caller receives no account data.
     */
    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public void onClickListener(View v) {

    }

}
