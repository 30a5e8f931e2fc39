/*
 * Asks the server for version information and hands the parsed CheckVersionRespBean, or the error
 * code and message, to a VersionCheckView that must be set beforehand.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.CheckVersionRespBean;
import com.britenia.aiyu.been.request.CheckVersionReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class CheckVersionPresenter extends CommentPresenter {

    /**
     * Must be set before requestCheckVersion, which reads the request body from it. The callbacks
     * check it for null, so it may be cleared while a request is pending.
     */
    private VersionCheckView versionCheckView;

    public CheckVersionPresenter(Activity activity) {
        super(activity);
    }

    public void setVersionCheckView(VersionCheckView versionCheckView) {
        this.versionCheckView = versionCheckView;
    }

    public void requestCheckVersion() {
        post(ServiceInterface.CheckVersion, versionCheckView.getCheckVersionReqBean(), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Parsing happens only while a view is present, so once the view is cleared the
                // response is ignored.
                if (versionCheckView != null){
                    CheckVersionRespBean checkVersionRespBean = bean.parseObject(CheckVersionRespBean.class);
                    versionCheckView.requestCheckVersionReqBeanSuccess(checkVersionRespBean);
                }
            }

            @Override
            public void requestFailure(int errno, String errmsg) {
                // Failures are forwarded with the server's code and message unchanged.
                if (versionCheckView != null){
                    versionCheckView.onRequestError(errno,errmsg);
                }
            }
        });
    }

    public interface VersionCheckView {
        CheckVersionReqBean getCheckVersionReqBean();
        void requestCheckVersionReqBeanSuccess(CheckVersionRespBean bean);
        void onRequestError(int errno, String errmsg);
    }
}
