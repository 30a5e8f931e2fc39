/*
 * Wraps the speed-match calls of the chat flow: starting a match, reporting a match timeout, and
 * checking whether a call may be answered. Each method posts a request supplied by the caller and
 * hands either the parsed result or the failure code and message to a callback given with that
 * call, so nothing is stored on the presenter. Two callback interfaces are used, one for match
 * results and one for answer checks.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.CheckChatBean;
import com.britenia.aiyu.been.MatchGreedRepBean;
import com.britenia.aiyu.been.request.SpeedMatchTimeoutReq;
import com.britenia.aiyu.been.request.UserBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.SpeedGreetReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.utils.DLog;

public class ChatPresent extends CommentPresenter {

    public ChatPresent(Activity activity) {
        super(activity);
    }


    public void requestSpeedMatch(SpeedGreetReqBean bean, CallBack callBack) {
        post(ServiceInterface.SpeedMatch, bean, new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                MatchGreedRepBean matchGreedRepBean = response.parseObject(MatchGreedRepBean.class);
                callBack.onSuss(matchGreedRepBean);
            }

            @Override
            public void requestFailure(int i, String s) {
                callBack.onFail(i, s);
            }
        });
    }

    /**
     * Shares CallBack with requestSpeedMatch but always passes null to onSuss, so a callback used
     * for both must not rely on the bean on this path.
     */
    public void requestSpeedMatchTimeout(SpeedMatchTimeoutReq req, CallBack callBack) {
        post(ServiceInterface.SpeedMatchTimeoutSpeedAnswer, req, new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                MatchGreedRepBean matchGreedRepBean = response.parseObject(MatchGreedRepBean.class);
                callBack.onSuss(null);
            }

            @Override
            public void requestFailure(int i, String s) {
                callBack.onFail(i, s);
            }
        });
    }


    public interface CallBack {
        /**
         * Receives a parsed MatchGreedRepBean from requestSpeedMatch and null from
         * requestSpeedMatchTimeout.
         */
        void onSuss(MatchGreedRepBean bean);

        void onFail(int code, String msg);
    }


    public void requestCheckQuickChat(UserBean req, ChatPresent.CheckCallBack callBack) {
        post(ServiceInterface.SpeedMatchCheckSpeedAnswer, req, new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Logs the raw response body before it is parsed into CheckChatBean for the
                // callback.
                DLog.i("接听校验", response.getBody().toString());
                CheckChatBean checkChatBean = response.parseObject(CheckChatBean.class);
                callBack.onSuss(checkChatBean);
            }

            @Override
            public void requestFailure(int i, String s) {
                callBack.onFail(i, s);
            }
        });
    }

    public interface CheckCallBack {
        void onSuss(CheckChatBean checkChatBean);

        void onFail(int code, String msg);
    }

    /**
     * Posts to the same answer-check endpoint with the same handling as requestCheckQuickChat, so
     * the two behave alike here.
     */
    public void requestsuccessConnect(UserBean req, ChatPresent.CheckCallBack callBack) {
        post(ServiceInterface.SpeedMatchCheckSpeedAnswer, req, new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                DLog.i("接听校验", response.getBody().toString());
                CheckChatBean checkChatBean = response.parseObject(CheckChatBean.class);
                callBack.onSuss(checkChatBean);
            }

            @Override
            public void requestFailure(int i, String s) {
                callBack.onFail(i, s);
            }
        });
    }

}
