/*
 * Checks an anchor's authentication status by posting an AuthCheckReqBean through the inherited
 * post call. On success the response is parsed into an AnchorAuthInfoModel and passed to the
 * caller's callback. A failure passes the server's code and message unchanged. The class keeps no
 * state beyond what CommentPresenter holds.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.AnchorAuthInfoModel;
import com.britenia.aiyu.been.request.AuthCheckReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class AuthCheckPresenter extends CommentPresenter {


    public AuthCheckPresenter(Activity activity) {
        super(activity);
    }

    public interface CallBack {
        void onSuss(AnchorAuthInfoModel bean);

        void onFail(int code, String msg);
    }

    /**
     * The parsed model goes to onSuss unchanged, so the caller must handle whatever parseObject
     * returns for an empty body.
     */
    public void requestAuthCheck(AuthCheckReqBean bean, final CallBack callBack) {
        post(ServiceInterface.AuthCheck, bean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                AnchorAuthInfoModel anchorAuthInfoModel = response.parseObject(AnchorAuthInfoModel.class);
                callBack.onSuss(anchorAuthInfoModel);
            }

            @Override
            public void requestFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }


}
