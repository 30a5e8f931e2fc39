/*
 * Lets the user type social account names and a phone number, then sends them with the stored user
 * id through AddSocialInfoPresenter. Submit checks only the phone field: if it is not empty it
 * must be exactly 11 characters long, and every other field is sent as typed, blanks included. On
 * success the screen returns RESULT_OK and closes; on failure the server message is shown and the
 * form stays open for another try.
 */
package com.britenia.aiyu.act;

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
import com.britenia.aiyu.been.request.AddSocialInfoReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.AddSocialInfoPresenter;

/**
 * 认证页面
 */
public class AuthSocialAccountActivity extends BaseNoTitleActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.edt_wx)
    EditText edt_wx;
    @BindView(R.id.edt_qq)
    EditText edt_qq;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_douyin)
    EditText edt_douyin;
    @BindView(R.id.edt_kuaishou)
    EditText edt_kuaishou;
    @BindView(R.id.edt_huoshan)
    EditText edt_huoshan;
    @BindView(R.id.edt_quanmin)
    EditText edt_quanmin;

    AddSocialInfoPresenter addSocialInfoPresenter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_auth_social_account;
    }

    @Override
    protected void initView() {
        title.setText("社交圈账号认证");
        // Created once here and reused by every submit.
        addSocialInfoPresenter = new AddSocialInfoPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.btn_submit})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                // The phone number is optional; an empty value skips the length check and submits
                // straight away.
                if (!TextUtils.isEmpty(edt_phone.getText().toString())) {
                    // Only the length is checked, not the characters; 10 or 12 characters stop the
                    // submit with a toast.
                    if (edt_phone.getText().toString().length() != 11) {
                        ToastUtil.show2Center(this, "手机号格式有误");
                        return;
                    }
                    doSubmit();
                } else {
                    doSubmit();
                }
                break;
        }
    }


    /**
     * 提交认证
     */
    private void doSubmit() {
        // Each field is read as text, so blank inputs are sent as empty strings.
        AddSocialInfoReqBean bean = new AddSocialInfoReqBean();
        // The user id comes from SPManager, not from the form.
        bean.setUserId(SPManager.getUserId());
        bean.setWchatNo(edt_wx.getText().toString());
        bean.setQqNo(edt_qq.getText().toString());
        bean.setDouyinNo(edt_douyin.getText().toString());
        bean.setKuaishouNo(edt_kuaishou.getText().toString());
        bean.setHuoshanNo(edt_huoshan.getText().toString());
        bean.setPhoneNo(edt_phone.getText().toString());
        bean.setQuanminNo(edt_quanmin.getText().toString());
        // onSuss ends the screen with RESULT_OK; onFail only shows the message, so the typed
        // values remain for a retry.
        addSocialInfoPresenter.requestAddSocialInfo(bean, new AddSocialInfoPresenter.CallBack() {
            @Override
            public void onSuss() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.show2Center(AuthSocialAccountActivity.this, msg);
            }
        });
    }


    @Override
    public void onClickListener(View view) {

    }
}
