/*
 * Loads the list of complaint reasons from getComplaintsReasonList and passes it to a view
 * registered beforehand. The request sends no body. Each handler checks the view first, so a
 * presenter with no view registered makes the call and discards the result.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.other.app.http.resp.ComplainCaseRespBean;

import java.util.ArrayList;

public class ReportPresenter extends CommentPresenter {
    /**
     * Set through setComplainCaseReqBeanView; it may stay null, and every use is guarded.
     */
    private ComplainCaseReqBeanView complainCaseReqBeanView;

    public ReportPresenter(Activity activity) {
        super(activity);
    }

    public void setComplainCaseReqBeanView(ComplainCaseReqBeanView complainCaseReqBeanView) {
        this.complainCaseReqBeanView = complainCaseReqBeanView;
    }

    /**
     * The body is null, so the endpoint is called with no parameters from this side.
     */
    public void requestGetComplaintsReasonList() {
        post(ServiceInterface.getComplaintsReasonList, null, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // A null response ends the handler early, so the view gets neither success nor
                // failure in that case.
                if (bean == null) {
                    return;
                }
                // Parsing happens only when a view exists to take the list.
                if (complainCaseReqBeanView != null) {
                    ArrayList<ComplainCaseRespBean> list = bean.parseList(ComplainCaseRespBean.class);
                    complainCaseReqBeanView.requestComplainCaseReqBeanSuccess(list);
                }
            }

            @Override
            public void requestFailure(int code, String content) {
                // The inherited failure handling runs before the view, if any, is told.
                super.requestFailure(code, content);
                if (complainCaseReqBeanView != null) {
                    complainCaseReqBeanView.requestComplainCaseReqBeanFailure(code, content);
                }
            }
        });
    }

    /**
     * The success side receives an ArrayList of ComplainCaseRespBean.
     */
    public interface ComplainCaseReqBeanView {
        void requestComplainCaseReqBeanSuccess(ArrayList<ComplainCaseRespBean> list);

        void requestComplainCaseReqBeanFailure(int code, String content);
    }
}
