/*
 * Posts a PariseReqBean to the AddStatusAdmire endpoint and passes the result to a CallBack given
 * per call. Both outcomes are logged before the callback runs.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;
import android.util.Log;

import com.britenia.aiyu.been.request.PariseReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class PraisePresenter extends CommentPresenter {
    public PraisePresenter(Activity activity) {
        super(activity);
    }

    /**
     * callBack is used in both handlers without a null check, so it must be non-null. Success
     * hands over the unparsed response. The failure override does not call super, so only the
     * callback sees the failure.
     */
    public void requestPraise(PariseReqBean reqBean, final CallBack callBack, boolean isShowLoadingDialog) {
        post(ServiceInterface.AddStatusAdmire, reqBean, isShowLoadingDialog, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Log.e("parise-s--->", bean.toString());
                callBack.onSuss(bean);
            }

            @Override
            public void requestFailure(int code, String content) {
                Log.e("parise-f--->", code + "");
                callBack.onFail(code, content);
            }
        });
    }

    /**
     * onSuss receives the whole response because no payload type is parsed here.
     */
    public interface CallBack {
        void onSuss(BaseResponseBean bean);

        void onFail(int code, String content);
    }
}
