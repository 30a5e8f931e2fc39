/*
 * Handles expired or banned logins on top of the token presenter. `forbiddenLogin` and `logout`
 * clear the stored token, log out of the chat SDK and send the user back to the login screen.
 * `wxLogin` and `phoneLogin` log in again from credentials saved in `SPManager`. On success they
 * save the new login data through `updateLoginResponse` and resend the request that failed, except
 * for `sendMessage`. Each relogin builds its own `LoginPresenter` and reports failures to the
 * caller's callback.
 */
package com.britenia.aiyu.http;

import android.app.Activity;
import android.text.TextUtils;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.act.LoginActivity;
import com.britenia.aiyu.been.request.LoginReqBean;
import com.britenia.aiyu.been.request.WxLoginReq;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.presenter.LoginPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.httpnet.IBaseResponseCallBack;
import com.britenia.aiyu.uikit.http.presenter.BaseTokenPresenter;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.utils.AppUtils;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.other.main.login.LogoutHelper;

public class CommentPresenter extends BaseTokenPresenter {
    /**
     * Sent as the `sourceIp` header on every upload built by `UploadUtil`.
     */
    public static final String sourceIp = "192.168.0.1";//自己设置的IP
    /**
     * Log tag that `UploadUtil` uses for its request logs.
     */
    public static final String IMAHTTP = "aiyuhttp";
    public CommentPresenter(Activity activity) {
        super(activity);
        // Kept so the login screen can be started and this activity finished on logout.
        this.activity=activity;
    }

    /**
     * 账号被封禁
     */
    public void forbiddenLogin(String message) {
        // The cached token is dropped first, so it is cleared even when the method returns early
        // below.
        DemoCache.getInstance().setTokenInfoBeen(null);
        // An empty or null server message falls back to a fixed notice text.
        if (TextUtils.isEmpty(message)) {
            ToastUtil.show(NimApplication.getInstance(), "账号被禁用");
        } else {
            ToastUtil.show(NimApplication.getInstance(), message);
        }
        // Without an activity only the token clear and the toast happen; no navigation or logout.
        if (activity == null) {
            return;
        }

        // Already on the login screen, so restarting it and logging out are skipped.
        if (activity instanceof LoginActivity) {
            return;
        }
        // Steps run in order: clear the saved token, run local logout, open login, finish this
        // screen, then log out of the chat service.
        Preferences.saveUserToken("");
        LogoutHelper.logout();
        LoginActivity.start(activity, false);
        activity.finish();

        NIMClient.getService(AuthService.class).logout();
    }
    /**
     *重新微信登录
     */
    public void wxLogin(final ServiceInterface method, final Object object, final boolean showLoading, final String msg
            , final IBaseResponseCallBack callBack){
        // A new presenter is made per call; the anonymous view below receives its results.
        LoginPresenter presenter = new LoginPresenter(activity);
        presenter.setmIWxLoginView(new LoginPresenter.IWxLoginView() {
            @Override
            public WxLoginReq getWxLoginRequest() {
                return SPManager.getWxLoginReqBean();
            }

            @Override
            public void requestLoginWxAccountSuccess(LoginRespBean baseResponseBean) {
                // A null parse result is treated as a failed login and goes to the failure path
                // with code 0.
                LoginRespBean loginRespBean = baseResponseBean.parseObject(LoginRespBean.class);
                if (loginRespBean != null) {
                    updateLoginResponse(loginRespBean);
                    //sendMessage 请求不重发
                    if (method != ServiceInterface.sendMessage){
                        post(method, object, showLoading, msg, callBack);
                    }
                } else {
                    requestLoginWxAccountFial(0, "登录失效");
                }
            }

            @Override
            public void requestLoginWxAccountFial(int code, String msg) {
                // Login failures reach the original caller's callback with the code and message
                // unchanged.
                callBack.requestFailure(code, msg);
            }
        });
        presenter.requestLoginWxaccount();
    }

    /**
     *重新手机登录
     */
    public void phoneLogin(final ServiceInterface method, final Object object, final boolean showLoading, final String msg
            , final IBaseResponseCallBack callBack){
        final LoginReqBean loginReqBean = new LoginReqBean();
        loginReqBean.setPhone(SPManager.getLoginReqBean().getPhone());
        // The stored password is hashed with MD5 before it is put into the request; the phone is
        // copied unchanged.
        loginReqBean.setPassword(MD5.getStringMD5(SPManager.getLoginReqBean().getPassword()));
        LoginPresenter presenter = new LoginPresenter(activity);
        presenter.setLoginMissYouView(new LoginPresenter.ILoginMissYouView() {
            @Override
            public LoginReqBean getLoginReqBean() {
                return loginReqBean;
            }

            @Override
            public void requestLoginMissYouSuccess(LoginRespBean baseResponseBean) {
                LoginRespBean loginRespBean = baseResponseBean.parseObject(LoginRespBean.class);
                if (loginRespBean != null) {
                    updateLoginResponse(loginRespBean);
                    //sendMessage 请求不重发
                    if (method != ServiceInterface.sendMessage){
                        post(method, object, showLoading, msg, callBack);
                    }
                } else {
                    requestLoginMissYouFailure(0, "登录失效");
                }
            }

            @Override
            public void requestLoginMissYouFailure(int code, String msg) {
                callBack.requestFailure(code, msg);
            }
        });
        // With no saved phone no request is made, so neither callback method ever runs.
        if (!TextUtils.isEmpty(loginReqBean.getPhone())) {
            presenter.requestLoginMissYou();
        }
    }
    /**
     * 更新登录信息
     */
    public void updateLoginResponse(LoginRespBean response) {
        // The head URL is normalized before saving, so later reads of the saved bean get the split
        // form.
        response.setHeadUrl(AppUtils.splitHeadUrl(response.getHeadUrl()));
        SPManager.saveLoginRespBean(response);
    }
    /**
     * Runs the same steps as the tail of `forbiddenLogin` but without its null and login-screen
     * checks or the token-cache clear.
     */
    public void logout() {
        Preferences.saveUserToken("");
        LogoutHelper.logout();
        LoginActivity.start(activity, false);
        activity.finish();

        NIMClient.getService(AuthService.class).logout();
    }
}
