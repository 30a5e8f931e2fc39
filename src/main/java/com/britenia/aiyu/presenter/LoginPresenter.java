/*
 * Sends the login-related requests (code send, password reset, account login, registration, random
 * account and Wx login) through the inherited post and routes each result to a view interface set
 * beforehand. Each request reads its request bean from the stored view and builds an anonymous
 * listener. Success for the two login paths stores the parsed account through SPManager, records a
 * "loginType" preference and starts the greet service before it notifies the view. Registration
 * and random account share the register view. Only the Wx path checks its view for null before
 * use.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.LoginRandomaccountRespBean;
import com.britenia.aiyu.been.LoginRegistRespBean;
import com.britenia.aiyu.been.request.CodeResetPwdReqBean;
import com.britenia.aiyu.been.request.CodeSendReqBean;
import com.britenia.aiyu.been.request.LoginReqBean;
import com.britenia.aiyu.been.request.WxLoginReq;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.Goto;

public class LoginPresenter extends CommentPresenter {


    private IForgetPasswordView forgetPasswordView;

    /**
     * Set through setLoginMissYouView; requestLoginMissYou reads the request bean from it, and its
     * failure handler tolerates null.
     */
    private ILoginMissYouView loginMissYouView;

    /**
     * Both requestLoginRegist and requestLoginRandomaccount report to this view, so it must be set
     * before either call.
     */
    public void setRegisterView(IRegisterView registerView) {
        this.registerView = registerView;
    }

    private IRegisterView registerView;

    public void setForgetPasswordView(IForgetPasswordView forgetPasswordView) {
        this.forgetPasswordView = forgetPasswordView;
    }

    public void setLoginMissYouView(ILoginMissYouView loginMissYouView) {
        this.loginMissYouView = loginMissYouView;
    }

    public LoginPresenter(Activity activity) {
        super(activity);
    }

    /**
     * The view builds request beans from the raw input and receives success notices only; the
     * listeners in requestCodeSend and requestCodeResetPwd do not override requestFailure, so
     * failures stay with the listener's default handling.
     */
    public interface IForgetPasswordView {
        CodeSendReqBean getCodeSendReqBean(String phone);

        void requestCodeSendSuccess();

        CodeResetPwdReqBean getCodeResetPwdReqBean(String phone, String code, String pwd);

        void requestCodeResetPwdSuccess();
    }

    /**
     * requestLoginWxaccount calls getWxLoginRequest twice: once to build the posted bean and once
     * more after success to store it.
     */
    public interface IWxLoginView {
        WxLoginReq getWxLoginRequest();

        void requestLoginWxAccountSuccess(LoginRespBean loginRespBean);

        void requestLoginWxAccountFial(int code, String message);

    }




    public interface ILoginMissYouView {
        LoginReqBean getLoginReqBean();

        void requestLoginMissYouSuccess(LoginRespBean respBean);

        void requestLoginMissYouFailure(int code, String message);
    }

    public void requestCodeSend(String phone) {
        // The phone is handed to the view, which returns the bean to post; the success callback
        // ignores the response body.
        post(ServiceInterface.CodeSend, forgetPasswordView.getCodeSendReqBean(phone), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                forgetPasswordView.requestCodeSendSuccess();
            }
        });
    }


    public void requestCodeResetPwd(String phone, String code, String pwd) {
        // Phone, code and new password go to the view to build the reset bean; success only
        // notifies the view.
        post(ServiceInterface.CodeResetpwd, forgetPasswordView.getCodeResetPwdReqBean(phone, code, pwd), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                forgetPasswordView.requestCodeResetPwdSuccess();
            }
        });
    }

    public void requestLoginMissYou() {
        post(ServiceInterface.LoginMissYou, loginMissYouView.getLoginReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The body is parsed into LoginRespBean, but the token is read from the response
                // envelope, so it is copied onto the parsed bean before that bean is saved.
                LoginRespBean respBean = bean.parseObject(LoginRespBean.class);
                respBean.setToken(bean.getToken());
                // This path writes "0" under "loginType" and the Wx path writes "1", so each login
                // path leaves a different stored value.
                Preferences.saveString("loginType", "0");
                SPManager.saveLoginRespBean(respBean);
                Goto.startGreetService(activity);
                // The view is told last, after the account is stored and the greet service is
                // started.
                loginMissYouView.requestLoginMissYouSuccess(respBean);
            }

            @Override
            public void requestFailure(int code, String message) {
                // The inherited failure handling runs first; the view is notified only if it is
                // still set.
                super.requestFailure(code, message);
                if (null != loginMissYouView)
                    loginMissYouView.requestLoginMissYouFailure(code, message);
            }
        });
    }

    /**
     * getUserUpdateReqBean returns Object, so whatever the view returns is posted unchanged.
     */
    public interface IRegisterView {
        Object getUserUpdateReqBean();

        void requestLoginRegistSuccess(LoginRegistRespBean respBean);

        void requestLoginRandomaccountSuccess(LoginRandomaccountRespBean respBean);
    }


    public void requestLoginRegist() {
        post(ServiceInterface.LoginRegist, registerView.getUserUpdateReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LoginRegistRespBean respBean = bean.parseObject(LoginRegistRespBean.class);
                registerView.requestLoginRegistSuccess(respBean);
            }
        });
    }

    public void requestLoginRandomaccount() {
        // A bare BaseRequestBean is posted, so this request carries no view-supplied fields.
        post(ServiceInterface.LoginRandomaccount, new BaseRequestBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LoginRandomaccountRespBean respBean = bean.parseObject(LoginRandomaccountRespBean.class);
                registerView.requestLoginRandomaccountSuccess(respBean);
            }
        });
    }

    /**
     * Package-private and possibly null; requestLoginWxaccount returns without posting when it is
     * unset.
     */
    IWxLoginView mIWxLoginView;

    public void setmIWxLoginView(IWxLoginView mIWxLoginView) {
        this.mIWxLoginView = mIWxLoginView;
    }

    public void requestLoginWxaccount() {
        if (mIWxLoginView == null) return;
        post(ServiceInterface.WxLogin, mIWxLoginView.getWxLoginRequest(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Preferences.saveString("loginType", "1");
                LoginRespBean respBean = bean.parseObject(LoginRespBean.class);
                //保存到本地
                respBean.setHeadUrl(AppUtils.splitHeadUrl(respBean.getHeadUrl()));
                SPManager.saveLoginRespBean(respBean);
                // getWxLoginRequest is called again here, so the stored bean is whatever the view
                // returns now, not necessarily the object that was posted.
                if (mIWxLoginView != null) {
                    SPManager.saveWxLoginReqBean(mIWxLoginView.getWxLoginRequest());
                }
                Goto.startGreetService(activity);
                // The field is rechecked because the setter can replace or clear it while the
                // request is in flight.
                if (mIWxLoginView != null) {
                    mIWxLoginView.requestLoginWxAccountSuccess(respBean);
                }
            }

            @Override
            public void requestFailure(int code, String message) {
                // Inherited failure handling runs before the view's failure callback.
                super.requestFailure(code, message);
                if (mIWxLoginView != null) {
                    mIWxLoginView.requestLoginWxAccountFial(code, message);
                }
            }
        });
    }


}
