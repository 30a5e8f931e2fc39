/*
 * Submits an anchor application, updates an anchor's data, and fetches a WeChat-number setting,
 * each through the inherited post call. Each method wraps the caller's callback in an anonymous
 * listener. Server failures reach the callback unchanged as a code and message. The apply and
 * update calls share AnchorApplyCallBack because neither returns data. The WeChat-number lookup
 * uses CallBack so it can deliver one parsed WxBean.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.WxBean;
import com.britenia.aiyu.been.request.AnchorApplyReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.other.app.http.req.AnchorUpdateReqBean;

import java.util.List;

public class AnchorAuthPresent extends CommentPresenter {


    public AnchorAuthPresent(Activity activity) {
        super(activity);
    }

    /**
     * Used only by requestWXNo; the WxBean it receives can be null when the server sends no
     * entries.
     */
    public interface CallBack {
        void onSuss(WxBean wx);

        void onFail(int code, String msg);
    }

    /**
     * Shared by requestAnchorApply and anchorUpdate, which report only success or failure.
     */
    public interface AnchorApplyCallBack {
        void onSuss();

        void onFail(int code, String msg);
    }

    public void requestAnchorApply(AnchorApplyReqBean bean, final AnchorApplyCallBack callBack) {
        post(ServiceInterface.AnchorApply, bean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                callBack.onSuss();
            }

            @Override
            public void requestFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * Sends an AnchorApplyReqBean to the configuration endpoint, so the same request type serves
     * both the application and this lookup.
     */
    public void requestWXNo(AnchorApplyReqBean bean, final CallBack callBack) {
        post(ServiceInterface.getWXNoConfig, bean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {

                // Only the first parsed entry reaches the callback; an empty or missing list
                // passes null.
                List<WxBean> list = response.parseList(WxBean.class);
                callBack.onSuss(list == null || list.isEmpty() ? null : list.get(0));
            }

            @Override
            public void requestFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * Takes an AnchorUpdateReqBean from another package but reports through the same callback as
     * the apply call.
     */
    public void anchorUpdate(AnchorUpdateReqBean bean, final AnchorApplyCallBack callBack) {
        post(ServiceInterface.AnchorUpdate, bean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                callBack.onSuss();
            }

            @Override
            public void requestFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

}
