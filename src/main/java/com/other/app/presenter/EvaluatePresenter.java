/*
 * Posts an evaluation to the EvaluateAnchor service using the post helper inherited from
 * CommentPresenter. The body comes from an IEvaluate callback, and the raw response goes back to
 * that callback, so setmIEvaluate must run before requestEvaluate.
 */
package com.other.app.presenter;

import android.app.Activity;

import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.other.app.http.req.EvaluateReqBean;

public class EvaluatePresenter extends CommentPresenter {

    IEvaluate mIEvaluate;
    public EvaluatePresenter(Activity activity) {
        super(activity);
    }

    /**
     * Builds the request body just before posting and receives the unparsed response on success;
     * this interface has no failure method.
     */
    public interface IEvaluate{
        EvaluateReqBean getRequestEvaluate();
        void requestEvaluateSuccess(BaseResponseBean baseResponseBean);
    }

    public void setmIEvaluate(IEvaluate mIEvaluate) {
        this.mIEvaluate = mIEvaluate;
    }

    public void requestEvaluate(){
        post(ServiceInterface.EvaluateAnchor, mIEvaluate.getRequestEvaluate(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mIEvaluate.requestEvaluateSuccess(baseResponseBean);
            }
        });
    }
}
