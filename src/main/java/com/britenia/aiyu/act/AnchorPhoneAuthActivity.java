/*
 * Screen where the user enters a phone number, requests a code and binds that number; an
 * AuthPresenter does the requests. initView creates the presenter and registers this activity as
 * both its code-send view and its bind-mobile view. The click handler checks the input first, then
 * asks the presenter to act. The presenter gets its request data from the get...ReqBean methods,
 * which read the current text, and reports back through the two success callbacks.
 */
package com.britenia.aiyu.act;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.request.CodeBindMobileReqBean;
import com.britenia.aiyu.been.request.CodeSendReqBean;
import com.britenia.aiyu.presenter.AuthPresenter;
import com.britenia.aiyu.widget.CustomTimeDeadTextView;

public class AnchorPhoneAuthActivity extends BaseNoTitleActivity implements AuthPresenter.ICodeSendView,AuthPresenter.ICodeBindMobileView {
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_send_code)
    CustomTimeDeadTextView tv_send_code;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Created in initView, so clicks that arrive before initView runs would find it null.
     */
    private AuthPresenter authPresenter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_anchor_phone_auth;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title string is stored escaped and shown as is.
        title_text.setText("\u624b\u673a\u9a8c\u8bc1");
        // This one presenter serves both flows; this activity is passed to its constructor and
        // also set as each of its two view roles.
        authPresenter = new AuthPresenter(this);
        authPresenter.setCodeSendView(this);
        authPresenter.setCodeBindMobileView(this);
    }

    @Override
    public void onClickListener(View view) {

    }

    @OnClick({R.id.back,R.id.btn_submit, R.id.tv_send_code})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_send_code:
                // An empty phone field makes the send-code click do nothing, with no message
                // shown.
                if(!TextUtils.isEmpty(edt_phone.getText())){
                    authPresenter.requestCodeSend();
                }
                break;
            case R.id.btn_submit:
                // Checks run in order, empty phone, empty code, then length, so only the first
                // problem found is shown.
                if(TextUtils.isEmpty(edt_phone.getText().toString())){
                    ToastUtil.show(AnchorPhoneAuthActivity.this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                }else if(TextUtils.isEmpty(edt_code.getText())){
                    ToastUtil.show(AnchorPhoneAuthActivity.this, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                }else if(edt_phone.getText().toString().length()!=11){
                    ToastUtil.show(AnchorPhoneAuthActivity.this, "\u624b\u673a\u53f7\u683c\u5f0f\u6709\u8bef");
                }else{
                    authPresenter.requestCodeBindMobile();
                }
                break;
        }
    }

    @Override
    public CodeSendReqBean getCodeSendReqBean() {
        // Builds a new request from the phone text at the time of the call, with a fixed sms type
        // value.
        CodeSendReqBean codeSendReqBean=new CodeSendReqBean();
        codeSendReqBean.setMobile(edt_phone.getText().toString());
        codeSendReqBean.setSmstype("3");
        return codeSendReqBean;
    }

    @Override
    public void requestCodeSendSuccess() {
        // Starts the send-code view's countdown only after the presenter reports success, so a
        // failed send does not start it.
        tv_send_code.startTimeDead();
    }

    @Override
    public CodeBindMobileReqBean getCodeBindMobileReqBean() {
        // Reads both fields at call time, so edits made after the submit check are what get sent.
        CodeBindMobileReqBean codeBindMobileReqBean=new CodeBindMobileReqBean();
        codeBindMobileReqBean.setCode(edt_code.getText().toString());
        codeBindMobileReqBean.setMobile(edt_phone.getText().toString());
        return codeBindMobileReqBean;
    }

    @Override
    public void requestCodeBindMobileSuccess() {
        ToastUtil.show(AnchorPhoneAuthActivity.this, "\u7ed1\u5b9a\u6210\u529f");
        // RESULT_OK tells the starting screen that the bind succeeded before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
