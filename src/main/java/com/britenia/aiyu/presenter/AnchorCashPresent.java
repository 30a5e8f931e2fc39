/*
 * Sends withdrawal and account-update requests for an anchor, each through the inherited post
 * call. All three methods share one CallBack. Each reports only whether the call succeeded, with
 * the server's code and message on failure. The two withdrawal methods take the same
 * AccountWithdrawReqBean and differ only in the endpoint they post to.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.request.AccountCashReqBean;
import com.britenia.aiyu.been.request.AccountWithdrawReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class AnchorCashPresent extends CommentPresenter {


    public AnchorCashPresent(Activity activity) {
        super(activity);
    }

    /**
     * Posts to the withdrawal endpoint. Success carries no data, so any new balance must be
     * fetched separately.
     */
    public void reqAnchorCash(AccountWithdrawReqBean bean, final CallBack callBack) {
        post(ServiceInterface.AccountWithdraw, bean, new OnInterfaceRespListener() {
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
     * Posts AccountCashReqBean to the account-update endpoint. It shares the callback with both
     * withdrawal calls, so a caller cannot tell from the callback which call finished.
     */
    public void updateAccount(AccountCashReqBean bean, final CallBack callBack) {
        post(ServiceInterface.AccountUpdate, bean, new OnInterfaceRespListener() {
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
     * Same request bean as reqAnchorCash, but posted to the invite withdrawal endpoint.
     */
    public void reqInvateCash(AccountWithdrawReqBean bean, final CallBack callBack) {
        post(ServiceInterface.getINVATECRASH, bean, new OnInterfaceRespListener() {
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
     * Shared by all three requests; onSuss takes no arguments because every response body is
     * ignored.
     */
    public interface CallBack {
        void onSuss();

        void onFail(int code, String msg);
    }

}
