/*
 * Publishes statuses by posting a list of PublicStatusReqBean to PublishStatus. The reply is
 * parsed into PublicStatusBean items and goes back through a CallBack given with each call.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.PublicStatusBean;
import com.britenia.aiyu.been.request.PublicStatusReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

import java.util.ArrayList;
import java.util.List;

public class SubmitPublishStatusPresenter extends CommentPresenter {

    public SubmitPublishStatusPresenter(Activity activity) {
        super(activity);
    }

    /**
     * The whole list is sent as one body, so an empty list is still posted as one request. The
     * failure override skips super and only notifies callBack, which must be non-null.
     */
    public void requestPublishStatus(List<PublicStatusReqBean> statusReqBean, final CallBack callBack) {
        post(ServiceInterface.PublishStatus, statusReqBean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                ArrayList<PublicStatusBean> list = bean.parseList(PublicStatusBean.class);
                callBack.onSuss(list);
            }

            @Override
            public void requestFailure(int code, String content) {
                callBack.onFail(code, content);
            }
        });
    }

    /**
     * The success list holds whatever items the server returned, not the ones sent.
     */
    public interface CallBack {
        void onSuss(List<PublicStatusBean> list);

        void onFail(int code, String content);
    }
}
