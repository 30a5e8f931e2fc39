/*
 * Submits a real-name authentication request built by the caller and reports the outcome through a
 * CallBack passed with each call. No view state is kept between calls.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.request.AuthRealNameReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class AuthRealNamePresenter extends CommentPresenter {


    public AuthRealNamePresenter(Activity activity) {
        super(activity);
    }




    public void requestAuthRealName(AuthRealNameReqBean bean, CallBack callBack) {
        post(ServiceInterface.AuthRealName, bean, new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The response body is not read, and onSuss always receives null rather than the
                // submitted bean.
                callBack.onSuss(null);

            }

            @Override
            public void requestFailure(int i, String s) {
                callBack.onFail(i, s);
            }
        });
    }

    public interface CallBack {
        void onSuss(AuthRealNameReqBean bean);

        void onFail(int code, String msg);
    }
}
