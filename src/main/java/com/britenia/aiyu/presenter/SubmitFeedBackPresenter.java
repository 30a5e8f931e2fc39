/*
 * Submits user feedback by posting a FeedBackReqBean to the FeedBack endpoint. The reply body is
 * ignored, and only success or the failure code and text reach the caller's CallBack.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.request.FeedBackReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class SubmitFeedBackPresenter extends CommentPresenter {

    public SubmitFeedBackPresenter(Activity activity) {
        super(activity);
    }

    /**
     * callBack must be non-null. The failure override does not call super, so the inherited
     * failure handling is skipped.
     */
    public void SubmitFeedBack(FeedBackReqBean feedBackReqBean, final CallBack callBack) {
        post(ServiceInterface.FeedBack, feedBackReqBean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                callBack.onSuss();
            }

            @Override
            public void requestFailure(int code, String content) {
                callBack.onFail(code, content);
            }
        });
    }

    /**
     * onSuss carries no data because the reply is not parsed.
     */
    public interface CallBack {
        void onSuss();

        void onFail(int code, String content);
    }
}
