/*
 * Login screen offering phone-and-password login and WeChat login, each through its own
 * LoginPresenter that reads request data back from this activity. Phone login sends the MD5 of the
 * password. On success it saves the unhashed credentials, runs synData, and then either opens
 * profile editing when birthday or alias is missing or logs in through AppUtils.loginYxAccounts.
 * WeChat login first clears any previous authorization, then fetches the platform profile into
 * fields that getWxLoginRequest packs into the request. A first WeChat login or a missing birthday
 * leads to CompleteUserInfoActivity instead. The right-hand title text opens registration and
 * closes this screen.
 */
package com.britenia.aiyu.act;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.request.LoginReqBean;
import com.britenia.aiyu.been.request.WxLoginReq;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.contact.ContactHttpClient;
import com.britenia.aiyu.presenter.LoginPresenter;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.request.UserLevelRequstBean;
import com.britenia.aiyu.uikit.http.presenter.BaseTokenPresenter;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.ChannelUtil;
import com.britenia.aiyu.utils.SynAsyncTask;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class PhoneLoginActivity extends BaseNoTitleActivity implements LoginPresenter.ILoginMissYouView,
        LoginPresenter.IWxLoginView {
    @BindView(R.id.aiyu_phone_edit)
    EditText loginAccountEdit;
    @BindView(R.id.aiyu_password_edit)
    EditText loginPasswordEdit;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.right_text)
    TextView right;


    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * Two presenters are used, and each is given only one view interface, phone login or WeChat
     * login.
     */
    private LoginPresenter phoneLoginPresenter;
    private LoginPresenter wxLoginPresenter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        phoneLoginPresenter = new LoginPresenter(this);
        phoneLoginPresenter.setLoginMissYouView(this);

        wxLoginPresenter = new LoginPresenter(this);
        wxLoginPresenter.setmIWxLoginView(this);
        title.setText("手机号登录");
        title.setTextColor(ContextCompat.getColor(this, R.color.c000000));
        right.setText("注册");
        right.setTextColor(ContextCompat.getColor(this, R.color.cFA7268));
        right.setVisibility(View.VISIBLE);
        // The activity itself is the listener for the register link; onClickListener below checks
        // for right_text.
        right.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Both presenters lose their views on destroy, so responses that arrive later find no view
        // to call.
        super.onDestroy();
        if (phoneLoginPresenter != null) {
            phoneLoginPresenter.setLoginMissYouView(null);
            phoneLoginPresenter = null;
        }
        if (wxLoginPresenter != null) {
            wxLoginPresenter.setmIWxLoginView(null);
            wxLoginPresenter = null;
        }
    }

    @OnClick(R.id.forgetpassword)
    public void gotoForget() {
        startActivity(new Intent(this, ForgetPassWordActivity.class));
        // Forgot-password replaces this screen instead of stacking on top of it.
        finish();
    }

    @OnClick(R.id.xieyi)
    public void gotoXieyi() {
        CommonHtmlActivity.start(this, 13);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_phone_login_v1;
    }

    @Override
    public void onClickListener(View v) {
        if (R.id.right_text == v.getId()) {
            startActivity(new Intent(this, NewUserRegisterActivity.class));
            finish();
        }
    }

    @OnClick(R.id.loginMissyou)
    public void loginMissyouAccount() {
        // Only an empty password is rejected here; the account text is not validated before the
        // request.
        if (TextUtils.isEmpty(loginPasswordEdit.getEditableText().toString())) {
            ToastUtil.show(this, "密码不能为空");
        } else {
            phoneLoginPresenter.requestLoginMissYou();
        }
    }

    @Override
    public LoginReqBean getLoginReqBean() {
        // The account is lowercased before sending, which changes only letters; a number made only
        // of digits is unaffected.
        String account = loginAccountEdit.getEditableText().toString().toLowerCase();
        String password = loginPasswordEdit.getEditableText().toString();

        LoginReqBean loginReqBean = new LoginReqBean();

        // The password is hashed with MD5, the same form NewUserRegisterActivity uses for its
        // follow-up login.
        loginReqBean.setPassword(MD5.getStringMD5(password));

        loginReqBean.setPhone(account);

        return loginReqBean;
    }

    @Override
    public void requestLoginMissYouSuccess(LoginRespBean bean) {
        // Sync requests are started before the loading dialog is closed and before routing.
        synData();
        LoadingDialog.finish();

        LoginReqBean loginReqBean = new LoginReqBean();
        // The credentials are saved unhashed, unlike the hashed password that was sent.
        loginReqBean.setPassword(loginPasswordEdit.getText().toString());
        loginReqBean.setPhone(loginAccountEdit.getText().toString());

        SPManager.saveLoginReqBean(loginReqBean);
        DLog.d("登录数据", bean.getId() + "");

        // Profile incomplete: go fill it in before logging into the IM account
        if (bean.getBirthday() == 0 || TextUtils.isEmpty(bean.getAlias())) {
            // gender is the field filled by WeChat authorization; on a phone login with no earlier
            // WeChat authorization it is still null here.
            EditPersonInfoActivity.start(this, "", "", SPManager.getUserId() + "", true, 0, gender);
        } else {
            LoginInfo info = new LoginInfo(bean.getId() + "", bean.getYxToken(), ContactHttpClient.readAppKey());
            AppUtils.loginYxAccounts(this, info);

        }
    }

    /**
     * An empty message gives no toast, so the failure is silent in that case.
     */
    @Override
    public void requestLoginMissYouFailure(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
    }

    /**
     * Handles types "3" and "4" in turn. For each, it reads the last time stored under
     * "UserLevelRequstBean_time_" plus the type, defaulting to "0". It requests that level list
     * when at least 43,200,000 ms (12 hours) have passed. With the default "0", the elapsed time
     * equals the current time, so the first call always requests. SynAsyncTask then runs every
     * time, whatever happened with the level lists.
     */
    void synData() {
        String current = SPUtils.getInstance().getString(DemoCache.getContext(), "UserLevelRequstBean_time_3", "0");
        if (System.currentTimeMillis() - Long.valueOf(current) >= 43200000L) {
            UserLevelRequstBean userLevelRequstBean = new UserLevelRequstBean();
            userLevelRequstBean.setType("3");
            // The callback is empty, so the request's result is not used in this activity.
            phoneLoginPresenter.getUserLevelList(new BaseTokenPresenter.CallBack() {
                @Override
                public void onCallBack(Object object) {

                }
            }, userLevelRequstBean);
        }
        current = SPUtils.getInstance().getString(DemoCache.getContext(), "UserLevelRequstBean_time_4", "0");
        if (System.currentTimeMillis() - Long.valueOf(current) >= 43200000L) {
            UserLevelRequstBean userLevelRequstBean = new UserLevelRequstBean();
            userLevelRequstBean.setType("4");
            phoneLoginPresenter.getUserLevelList(new BaseTokenPresenter.CallBack() {
                @Override
                public void onCallBack(Object object) {

                }
            }, userLevelRequstBean);
        }
        new SynAsyncTask(true).execute();
    }

    /**
     * Filled by authorization's onComplete and read later by getWxLoginRequest; each keeps its
     * previous value until a new authorization arrives.
     */
    private String wxOpenid;
    private String name;
    private String gender;
    private String wxHeadUrl;
    private String wxUnionid;

    @OnClick(R.id.wx_login_button)
    public void wxLogin() {
        // Login stops with a toast when WeChat is not installed, before any authorization is
        // attempted.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.show(this, "您没有安装微信，请先安装微信!");
            return;
        }
        // Any earlier authorization is deleted first, and authorization runs only from onComplete;
        // errors and cancels of the delete do nothing.
        UMShareAPI.get(PhoneLoginActivity.this).deleteOauth(PhoneLoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                authorization(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    @Override
    public WxLoginReq getWxLoginRequest() {
        WxLoginReq req = new WxLoginReq();
        // Any gender other than exactly "男" gives 2, including null when authorization returned no
        // gender.
        req.setSex(TextUtils.equals(gender, "男") ? 1 : 2);
        req.setWxOpenid(wxOpenid);
        req.setAlias(name);
        req.setHeadUrl(wxHeadUrl);
        req.setWxUnionid(wxUnionid);
        req.setChannel(ChannelUtil.getChannel2(this));
        // Building the request also stores it through SPManager, so every WeChat login request is
        // saved as a side effect.
        SPManager.saveWxLoginReqBean(req);
        return req;
    }

    private void authorization(SHARE_MEDIA platform) {
        UMShareAPI.get(this).getPlatformInfo(PhoneLoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Values are read by key from the returned map; a missing key leaves the field
                // null.
                wxOpenid = data.get("openid");
                name = data.get("name");
                gender = data.get("gender");
                wxHeadUrl = data.get("iconurl");
                wxUnionid = data.get("unionid");
                // The presenter is null after onDestroy, so an authorization that completes late
                // does not start a login.
                if(wxLoginPresenter!=null){
                    wxLoginPresenter.requestLoginWxaccount();
                }

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtil.show(PhoneLoginActivity.this, "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.show(PhoneLoginActivity.this, "授权取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so UMShareAPI can finish the authorization flows started from
        // this activity.
        UMShareAPI.get(PhoneLoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void requestLoginWxAccountSuccess(LoginRespBean bean) {
        synData();
        // loginWx is stored only on this path, before routing.
        Preferences.saveString("loginWx", "1");
        // Unlike the phone path, alias is not checked here; a first-login flag of 1 or a birthday
        // of 0 is enough to require completing the profile.
        if (bean.getIsWxFirstLogin() == 1 || bean.getBirthday() == 0) {
            CompleteUserInfoActivity.start(this, "", "", bean.getId() + "", true, 0, gender);
        } else {
            LoginInfo info = new LoginInfo(bean.getId() + "", bean.getYxToken(), ContactHttpClient.readAppKey());
            AppUtils.loginYxAccounts(this, info);
        }

    }

    @Override
    public void requestLoginWxAccountFial(int code, String msg) {
        // The server message is shown after a fixed prefix, even when it is empty.
        ToastUtil.show(this, "登录失败: " + msg);
    }

}
