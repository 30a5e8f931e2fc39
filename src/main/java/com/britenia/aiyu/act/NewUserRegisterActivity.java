/*
 * Screen for creating an account from a phone number, password and SMS code. Tapping the send-code
 * area checks the number and asks AuthPresenter for a code, with the payload supplied by
 * getCodeSendReqBean. requestCodeSendSuccess then disables that area and starts the countdown, and
 * the countdown's done callback enables it again. Tapping register checks the input and the
 * network, then LoginPresenter registers using getUserUpdateReqBean. On success the activity logs
 * in at once with the same phone and MD5-hashed password, stores the session and credentials, and
 * opens CompleteUserInfoActivity. Both presenters and the RxBus subscription are created in
 * initView and released in onDestroy.
 */
package com.britenia.aiyu.act;

import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.LoginRandomaccountRespBean;
import com.britenia.aiyu.been.LoginRegistRespBean;
import com.britenia.aiyu.been.request.CodeSendReqBean;
import com.britenia.aiyu.been.request.LoginReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.presenter.AuthPresenter;
import com.britenia.aiyu.presenter.LoginPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.IBaseResponseCallBack;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.ChannelUtil;
import com.britenia.aiyu.widget.CustomTimeDeadTextView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.other.app.http.req.UserUpdateRegisterReqBean;

public class NewUserRegisterActivity extends BaseNoTitleActivity implements LoginPresenter.IRegisterView, AuthPresenter.ICodeSendView {
    /**
     * Phone input, read untrimmed for the code request, the registration request and the follow-up
     * login.
     */
    @BindView(R.id.phone_edit)
    EditText registerAccountEdit;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.password_edit)
    EditText registerPasswordEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    /**
     * Bound only so the code_delete view exists for deleteCode; the field itself is not read here.
     */
    @BindView(R.id.code_delete)
    ImageView imageView;
    private LoginPresenter loginPresenter;
    private AuthPresenter authPresenter;
    @BindView(R.id.tv_send_msg)
    CustomTimeDeadTextView tv_send_msg;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        title.setText("手机号注册");
        title.setTextColor(ContextCompat.getColor(this, R.color.c000000));
        loginPresenter = new LoginPresenter(this);
        loginPresenter.setRegisterView(this);

        authPresenter = new AuthPresenter(this);
        authPresenter.setCodeSendView(this);
        // setFilters replaces any filters the layout declared on the password field with the
        // single filter from AppUtils.
        registerPasswordEdit.setFilters(new InputFilter[]{AppUtils.getChineseInputFilter()});
        // Combining the text class with the password variation shows the typed characters masked.
        registerPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Partner of requestCodeSendSuccess: that method disables send_code_layout, and this
        // callback enables it again once the countdown ends.
        tv_send_msg.setCallback(new CustomTimeDeadTextView.Callback() {
            @Override
            public void done() {
                findViewById(R.id.send_code_layout).setEnabled(true);
            }
        });
        // Needed for killMyself to receive posted strings; the matching unregister is in
        // onDestroy.
        RxBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void killMyself(String str) {
        if ("com.houcheng.aiyu.close.first.activity".equals(str)) {
            finish();
        }
    }

    @OnClick(R.id.code_delete)
    public void deleteCode() {
        codeEdit.setText("");
    }

    @Override
    public void onClickListener(View v) {

    }

    @OnClick({R.id.send_code_layout})
    public void sendMsg() {
        if (!AppUtils.isMobileNO(registerAccountEdit.getText().toString())) {
            ToastUtil.show(this, "手机号错误");
            return;
        }
        // Only the number format is checked before requesting a code; password and code fields are
        // not looked at yet.
        authPresenter.requestCodeSend();
    }

    @OnClick(R.id.register)
    public void register() {
        // Local checks come before the network check, so invalid input gets its own message even
        // when offline, and no request is sent in either case.
        if (!checkRegisterContentValid()) {
            return;
        }
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastUtil.show(this, R.string.network_is_not_available);
            return;
        }
        loginPresenter.requestLoginRegist();

    }


    /**
     * The password must be 6 to 20 characters after trimming, bounds included: "abc12 " trims to 5
     * and fails, "abcdef" passes, and a 21-character value fails.
     */
    private boolean checkRegisterContentValid() {
        String registerAccount = registerAccountEdit.getText().toString().trim();
        if (!AppUtils.isMobileNO(registerAccountEdit.getText().toString())) {
            ToastUtil.show(this, "手机号错误");
            return false;
        }
        String registerPassword = registerPasswordEdit.getText().toString().trim();
        if (registerPassword.length() < 6 || registerPassword.length() > 20) {
            ToastUtil.show(this, R.string.register_password_tip);
            return false;
        }
        return true;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_phone_register_v1;
    }

    @Override
    public Object getUserUpdateReqBean() {
        // Values go out as typed, without trimming, and the password is sent unhashed here, unlike
        // the login that follows.
        String phone = registerAccountEdit.getText().toString();
        String password = registerPasswordEdit.getText().toString();
        String code = codeEdit.getText().toString();
        UserUpdateRegisterReqBean registerReqBean = new UserUpdateRegisterReqBean();
        registerReqBean.setPhone(phone);

        registerReqBean.setPassword(password);
        registerReqBean.setSmsCode(code);
        // The channel from ChannelUtil is attached so the server receives it with the
        // registration.
        registerReqBean.setChannel(ChannelUtil.getChannel2(this));
        return registerReqBean;
    }

    @Override
    public void requestLoginRegistSuccess(LoginRegistRespBean bean) {

        LoginReqBean loginReqBean = new LoginReqBean();
        // The login after registration hashes the password with MD5, matching what
        // PhoneLoginActivity sends for a normal phone login.
        loginReqBean.setPassword(MD5.getStringMD5(registerPasswordEdit.getText().toString()));
        loginReqBean.setPhone(registerAccountEdit.getText().toString());
        new CommentPresenter(this).post(ServiceInterface.LoginMissYou, loginReqBean, new IBaseResponseCallBack() {
            @Override
            public void requestSuccess(BaseResponseBean t) {
                LoginRespBean loginRespBean = t.parseObject(LoginRespBean.class);
                // The token is read from the response envelope rather than the parsed body, so it
                // is copied onto the bean before the bean is saved.
                loginRespBean.setToken(t.getToken());
                Preferences.saveString("loginType", "0");
                SPManager.saveLoginRespBean(loginRespBean);
                // A second request bean keeps the unhashed password for SPManager, separate from
                // the hashed one that was sent.
                LoginReqBean loginReqBean = new LoginReqBean();
                loginReqBean.setPassword(registerPasswordEdit.getText().toString());
                loginReqBean.setPhone(registerAccountEdit.getText().toString());
                SPManager.saveLoginReqBean(loginReqBean);
                // The user id comes from the registration response bean, not from the login
                // response, and is passed as a string.
                CompleteUserInfoActivity.start(NewUserRegisterActivity.this, registerAccountEdit.getText().toString(), registerPasswordEdit.getText().toString(), bean.getId() + "", false, 0, "");

            }

            @Override
            public void requestFailure(int code, String msg) {
                // On login failure the user only sees the server message and stays on this screen,
                // although the account already exists.
                ToastUtil.show(NewUserRegisterActivity.this, msg);
            }
        });

    }

    @Override
    public void requestLoginRandomaccountSuccess(LoginRandomaccountRespBean bean) {

    }

    @Override
    public CodeSendReqBean getCodeSendReqBean() {
        CodeSendReqBean codeSendReqBean = new CodeSendReqBean();
        codeSendReqBean.setMobile(registerAccountEdit.getText().toString());
        // The mobile is taken untrimmed from the field, the same text sendMsg validated.
        codeSendReqBean.setSmstype("1");
        return codeSendReqBean;
    }

    @OnClick(R.id.xieyi)
    public void gotoXieyi() {
        CommonHtmlActivity.start(this, 13);
    }

    @Override
    public void requestCodeSendSuccess() {
        // Disabling the layout blocks a resend while the countdown runs; the Callback set in
        // initView enables it again.
        findViewById(R.id.send_code_layout).setEnabled(false);
        tv_send_msg.startTimeDead();
    }

    @Override
    protected void onDestroy() {
        // Views are detached from both presenters before destruction so that no late response
        // calls back into a finished activity.
        if (loginPresenter != null) {
            loginPresenter.setRegisterView(null);
            loginPresenter = null;
        }
        if (authPresenter != null) {
            authPresenter.setCodeSendView(null);
            authPresenter = null;
        }
        // Unregistering must happen here to balance the register call in initView.
        RxBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
