/*
 * Logs the user out by posting the request bean that a registered ILogoutView builds to the Logout
 * endpoint, and tells the view when the call succeeds.
 */
package com.britenia.aiyu.presenter;

import com.houcheng.aiyu.framwork.base.BaseActivity;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class SettingPresenter extends CommentPresenter {
    private ILogoutView logoutView;

    /**
     * Unlike the other presenters here, this one requires a BaseActivity, not any Activity.
     */
    public SettingPresenter(BaseActivity activity) {
        super(activity);
    }

    public void setLogoutView(ILogoutView logoutView){
        this.logoutView=logoutView;
    }

    /**
     * logoutView must be set before this call. Only success is handled here, so on failure the
     * view is not called.
     */
    public void requestLogout() {
        post(ServiceInterface.Logout, logoutView.getLogoutReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                logoutView.requestLogoutSuccess();
            }
        });
    }

    /**
     * getLogoutReqBean is read at request time, so its contents reflect the state at that moment.
     */
    public interface ILogoutView{
        BaseRequestBean getLogoutReqBean();
        void requestLogoutSuccess();
    }
}
