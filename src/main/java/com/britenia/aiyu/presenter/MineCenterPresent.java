/*
 * Fetches and updates the user's own detail record. Each call takes its request bean and a
 * per-call callback, so no view is stored between calls. Both listeners override requestFailure
 * without calling super, so the callback alone handles failures.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.request.MineDetailBean;
import com.britenia.aiyu.been.request.UserDetailReqBean;
import com.britenia.aiyu.been.request.UserUpdateRegisterComplectReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class MineCenterPresent extends CommentPresenter {


    public MineCenterPresent(Activity activity) {
        super(activity);
    }

    public void requestUserDetail(UserDetailReqBean bean, final CallBack callBack) {
        post(ServiceInterface.UserDetail, bean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The body is parsed into MineDetailBean before it is handed to the callback.
                MineDetailBean mineDetailBean = bean.parseObject(MineDetailBean.class);
                callBack.onSuss(mineDetailBean);
            }

            @Override
            public void requestFailure(int code, String message) {
                // super.requestFailure is not called, so the code and message go only to the
                // callback.
                callBack.onFail(code, message);
            }
        });
    }

    public interface CallBack {
        void onSuss(MineDetailBean mineDetailBean);

        void onFail(int code, String message);
    }

    public void requestUserUpdate(UserUpdateRegisterComplectReqBean bean, final UserUpDateCallBack callBack) {
        post(ServiceInterface.UserUpdate, bean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The response body is not read; success alone is reported.
                callBack.onSuss();
            }

            @Override
            public void requestFailure(int code, String message) {
                callBack.onFail(code, message);
            }
        });
    }


    public interface UserUpDateCallBack {
        void onSuss();

        void onFail(int code, String message);
    }



}
