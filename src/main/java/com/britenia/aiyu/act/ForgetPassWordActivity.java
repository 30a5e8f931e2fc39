/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password,
 * reusing the phone-register layout with its title and button text changed. ButterKnife binds the
 * views and routes clicks to sendMessage and getPassword, which check the input and call
 * LoginPresenter. The presenter calls back through the IForgetPasswordView methods to build
 * request beans and report success. A successful code send disables the send button and starts the
 * countdown, whose done callback enables it again, and a successful reset closes the screen.
 */
package com.britenia.aiyu.act;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.request.CodeResetPwdReqBean;
import com.britenia.aiyu.been.request.CodeSendReqBean;
import com.britenia.aiyu.presenter.LoginPresenter;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.widget.CustomTimeDeadTextView;

public class ForgetPassWordActivity extends BaseNoTitleActivity implements LoginPresenter.IForgetPasswordView {

    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.phone_edit)
    EditText registerAccountEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.password_edit)
    EditText registerPasswordEdit;
    @BindView(R.id.register_txt)
    TextView getPassword;
    @BindView(R.id.code_delete)
    ImageView codeDelete;
    @BindView(R.id.tv_send_msg)
    CustomTimeDeadTextView tv_send_msg;
    private LoginPresenter presenter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_phone_register_v1;
    }

    @Override
    protected void initView() {
        // The presenter is created here with this activity as its forgot-password view, and
        // onDestroy detaches and drops it, so the click handlers expect to run between the two.
        presenter = new LoginPresenter(this);
        presenter.setForgetPasswordView(this);
        title.setText("忘记密码");
        title.setTextColor(ContextCompat.getColor(this, R.color.c000000));
        // The password field gets AppUtils.getChineseInputFilter, and its input type masks the
        // typed characters.
        registerPasswordEdit.setFilters(new InputFilter[]{AppUtils.getChineseInputFilter()});
        registerPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        tv_send_msg.setCallback(new CustomTimeDeadTextView.Callback() {
            @Override
            public void done() {
                // When the countdown ends, the send layout that requestCodeSendSuccess disabled is
                // enabled again.
                findViewById(R.id.send_code_layout).setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The view is detached from the presenter before the reference is dropped.
            presenter.setForgetPasswordView(null);
            presenter = null;
        }
    }

    @Override
    protected void initData() {
        getPassword.setText("确定");
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear-code icon shows only while the code field holds text; deleting the
                // last digit hides it.
                if (s.toString().isEmpty()) {
                    codeDelete.setVisibility(View.GONE);
                } else {
                    codeDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClickListener(View v) {

    }


    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.code_delete)
    public void deleteCode() {
        codeEdit.setText("");
    }

    /**
     * 确定
     */
    @OnClick(R.id.register)
    public void getPassword() {
        // 判断手机是否正确
        if (!AppUtils.isMobileNO(registerAccountEdit.getEditableText().toString())) {
            Toast.makeText(getApplicationContext(), R.string.str_phone_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        // 判断密码是否正确
        String password = registerPasswordEdit.getText().toString().trim();
        // The trimmed password must be 8 to 16 characters long: 7 or 17 shows the tip and stops.
        // The code field is passed on as it is.
        if (password.length() < 8 || password.length() > 16) {
            Toast.makeText(getApplicationContext(), R.string.str_password_tip, Toast.LENGTH_SHORT).show();
            return;
        }

        // The mobile is read again here, untrimmed, the same text that passed isMobileNO above.
        String mobile = registerAccountEdit.getText().toString();
        String code = codeEdit.getText().toString();
        presenter.requestCodeResetPwd(mobile, password, code);
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.send_code_layout)
    public void sendMessage() {
        // 判断手机是否正确
        if (!AppUtils.isMobileNO(registerAccountEdit.getEditableText().toString())) {
            Toast.makeText(getApplicationContext(),
                    R.string.str_phone_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a number that passes isMobileNO reaches the presenter; the button stays enabled
        // until the presenter reports success.
        presenter.requestCodeSend(registerAccountEdit.getText().toString());
    }

    @OnClick(R.id.xieyi)
    public void gotoXieyi() {
        CommonHtmlActivity.start(this, 13);
    }


    @Override
    public CodeResetPwdReqBean getCodeResetPwdReqBean(String mobile, String password, String code) {
        CodeResetPwdReqBean bean = new CodeResetPwdReqBean();
        bean.setMobile(mobile);
        bean.setCode(code);
        bean.setPassword(password);
        return bean;
    }

    @Override
    public void requestCodeResetPwdSuccess() {
        ToastUtil.show(this, "密码重置成功");
        finish();
    }

    @Override
    public CodeSendReqBean getCodeSendReqBean(String mobile) {
        CodeSendReqBean bean = new CodeSendReqBean();
        bean.setMobile(mobile);
        // The code request is tagged with smstype "2", and the mobile comes from the caller.
        bean.setSmstype("2");
        return bean;
    }

    @Override
    public void requestCodeSendSuccess() {
        // Disabling the layout blocks repeat sends until the countdown's done callback enables it
        // again.
        findViewById(R.id.send_code_layout).setEnabled(false);
        tv_send_msg.startTimeDead();
    }

}
