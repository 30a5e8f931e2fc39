/*
 * Publishes a status post to the PushFriendStatus service once files have been uploaded. The view
 * turns the upload results into a request body of any type. The raw response, or the failure code
 * and message, goes back to the same view, so setmIPublishDynamicStateView must be called before
 * requestPublishDynamicState.
 */
package com.other.app.presenter;

import android.app.Activity;

import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.other.app.http.resp.FileUploadRespBean;

import java.util.ArrayList;

public class PublishDynamicStatePresenter extends CommentPresenter {

    IPublishDynamicStateView mIPublishDynamicStateView;
    public PublishDynamicStatePresenter(Activity activity) {
        super(activity);
    }

    /**
     * The request body is typed as Object, so the view decides its shape; success returns the
     * unparsed BaseResponseBean.
     */
    public interface IPublishDynamicStateView{
        Object getPublishDynamicStateReq(ArrayList<FileUploadRespBean> fileUploadRespBeans);
        void requestPublishDynamicStateSuccess(BaseResponseBean baseResponseBean);
        void requestPublishDynamicStateFail(int code, String msg);
    }

    public void setmIPublishDynamicStateView(IPublishDynamicStateView mIPublishDynamicStateView) {
        this.mIPublishDynamicStateView = mIPublishDynamicStateView;
    }

    /**
     * The list of upload results is passed to the view to build the body and is not posted
     * directly; on failure the superclass handler runs before the view's fail callback.
     */
    public void requestPublishDynamicState(ArrayList<FileUploadRespBean> fileUploadRespBeans){
        post(ServiceInterface.PushFriendStatus, mIPublishDynamicStateView.getPublishDynamicStateReq(fileUploadRespBeans), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mIPublishDynamicStateView.requestPublishDynamicStateSuccess(baseResponseBean);
            }

            @Override
            public void requestFailure(int errCode, String msg) {
                super.requestFailure(errCode, msg);
                mIPublishDynamicStateView.requestPublishDynamicStateFail(errCode, msg);
            }
        });
    }


}
