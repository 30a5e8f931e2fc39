/*
 * Sends the requests of the sign-up and anchor-application flow: sending a code, checking it,
 * binding a mobile number, the pre-application checks, the anchor application and media uploads.
 * Each request method takes its body from a view interface registered through a setter, posts it
 * with the inherited post call, and reports back to that same view from the listener. The matching
 * setter has to run before its request method, because the body is read from the view before
 * posting. Only requestBeforeApply passes failures on to its view.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.request.AnchorApplyReqBean;
import com.britenia.aiyu.been.request.CodeBindMobileReqBean;
import com.britenia.aiyu.been.request.CodeSendReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.other.app.http.req.AnchorBeforeApplyReqBean;
import com.other.app.http.req.CodeValidateReqBean;
import com.other.app.http.req.UsermediaAddmultyReqBean;
import com.other.app.http.resp.AnchorBeforeApplyRespBean;
import com.other.app.http.resp.BeforeApplyRespBean;
import com.other.app.http.resp.GuideSubmitBean;

import java.util.List;

/**
 * Holds one optional view per kind of request. A screen sets only the views it uses, and the
 * others stay null.
 */
public class AuthPresenter extends CommentPresenter {

    private ICodeSendView codeSendView;
    private ICodeValidateView codeValidateView;
    private ICodeBindMobileView codeBindMobileView;
    /**
     * Serves both the anchor application and the multi-media upload, so one implementer supplies
     * both request bodies and handles both results.
     */
    private IAnchorApplyView anchorApplyView;
    private IAnchorBeforeApplyView anchorBeforeApplyView;
    private IBeforeApplyView beforeApplyView;

    public AuthPresenter(Activity activity) {
        super(activity);
    }

    public void setCodeSendView(ICodeSendView iCodeSendView) {
        this.codeSendView = iCodeSendView;
    }

    public void setCodeValidateView(ICodeValidateView iCodeValidateView) {
        this.codeValidateView = iCodeValidateView;
    }

    public void setCodeBindMobileView(ICodeBindMobileView iCodeBindMobileView) {
        this.codeBindMobileView = iCodeBindMobileView;
    }

    public void setAnchorApplyView(IAnchorApplyView anchorApplyView) {
        this.anchorApplyView = anchorApplyView;
    }

    public void setAnchorBeforeApplyView(IAnchorBeforeApplyView anchorBeforeApplyView) {
        this.anchorBeforeApplyView = anchorBeforeApplyView;
    }

    public void setBeforeApplyView(IBeforeApplyView beforeApplyView) {
        this.beforeApplyView = beforeApplyView;
    }

    /**
     * The body is read from codeSendView when this is called, so the view must already be set. On
     * success the view is told without any data from the response, and failures never reach it.
     */
    public void requestCodeSend() {
        post(ServiceInterface.CodeSend, codeSendView.getCodeSendReqBean(), new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                codeSendView.requestCodeSendSuccess();
            }
        });
    }

    public void requestCodeValidate() {
        post(ServiceInterface.CodeValidate, codeValidateView.getCodeValidateReqBean(), new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                codeValidateView.requestCodeValidateSuccess();
            }
        });
    }

    public void requestCodeBindMobile() {
        post(ServiceInterface.CodeBindMobile, codeBindMobileView.getCodeBindMobileReqBean(), new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                codeBindMobileView.requestCodeBindMobileSuccess();
            }
        });
    }

    /**
     * The response is parsed into GuideSubmitBean. The no-argument success method is called first,
     * then the one taking the bean. Both are empty defaults in IAnchorApplyView, so an implementer
     * overrides whichever one it needs.
     */
    public void requestAnchorApply() {
        post(ServiceInterface.AnchorApply, anchorApplyView.getAnchorApplyReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                GuideSubmitBean bean = response.parseObject(GuideSubmitBean.class);
                anchorApplyView.requestAnchorApplySuccess();
                anchorApplyView.requestAnchorApplySuccess(bean);
            }
        });
    }

    /**
     * Unlike the other requests, this one checks the view for null inside the callbacks and also
     * forwards failures, so the view may be cleared while the request is in flight. The body is
     * still read before posting, so the view must be set at call time.
     */
    public void requestBeforeApply() {

        post(ServiceInterface.BeforeApply, beforeApplyView.getBeforeApplyReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                BeforeApplyRespBean bean = response.parseObject(BeforeApplyRespBean.class);
                // A null parse result is dropped, and the view then gets neither a success nor a
                // failure for that response.
                if (beforeApplyView != null && bean != null) {
                    beforeApplyView.requestBeforeApplySuccess(bean);
                }
            }

            @Override
            public void requestFailure(int i, String s) {
                // The listener's own failure handling runs first, and only then is the view told.
                super.requestFailure(i, s);
                if (beforeApplyView != null) {
                    beforeApplyView.requestBeforeApplyFailure(i, s);
                }
            }

        });
    }

    /**
     * Posts the whole list from anchorApplyView in one request and reports success to that same
     * view.
     */
    public void requestUsermediaAddmulty() {
        post(ServiceInterface.UsermediaAddmulty, anchorApplyView.getUsermediaAddmultyReqBeans(), new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                anchorApplyView.requestUsermediaAddmultySuccess();
            }
        });
    }

    IAddPicture iAddPicture;

    public void setiAddPicture(IAddPicture iAddPicture) {
        this.iAddPicture = iAddPicture;
    }

    /**
     * Posts a single UsermediaAddmultyReqBean to the picture-add endpoint, whereas
     * requestUsermediaAddmulty sends a list. The view comes from setiAddPicture.
     */
    public void requestUsermediaAdd() {
        post(ServiceInterface.PictureAdd, iAddPicture.getUsermediaAddReqBeans(), new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                iAddPicture.requestUsermediaAddSuccess();
            }
        });
    }

    /**
     * The parsed AnchorBeforeApplyRespBean is passed on without a null check, so the view must
     * handle whatever the parse returns.
     */
    public void requestAnchorBeforeApply() {
        post(ServiceInterface.AnchorBeforeApply, anchorBeforeApplyView.getAnchorBeforeApplyBean(), new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                AnchorBeforeApplyRespBean respBean = response.parseObject(AnchorBeforeApplyRespBean.class);
                anchorBeforeApplyView.requestAnchorBeforeApplySuccess(respBean);
            }
        });
    }

    public interface IBeforeApplyView {
        /**
         * Returns Object, so this request accepts any body type.
         */
        Object getBeforeApplyReqBean();

        void requestBeforeApplySuccess(BeforeApplyRespBean bean);

        void requestBeforeApplyFailure(int code, String msg);

    }

    public interface ICodeSendView {
        CodeSendReqBean getCodeSendReqBean();

        void requestCodeSendSuccess();
    }

    public interface ICodeValidateView {
        CodeValidateReqBean getCodeValidateReqBean();

        void requestCodeValidateSuccess();
    }

    public interface ICodeBindMobileView {
        CodeBindMobileReqBean getCodeBindMobileReqBean();

        void requestCodeBindMobileSuccess();
    }

    public interface IAnchorApplyView {
        AnchorApplyReqBean getAnchorApplyReqBean();

        List<UsermediaAddmultyReqBean> getUsermediaAddmultyReqBeans();

        default void requestAnchorApplySuccess() {

        }

        default void requestAnchorApplySuccess(GuideSubmitBean bean) {

        }

        void requestUsermediaAddmultySuccess();
    }

    public interface IAnchorBeforeApplyView {
        AnchorBeforeApplyReqBean getAnchorBeforeApplyBean();

        void requestAnchorBeforeApplySuccess(AnchorBeforeApplyRespBean respBean);
    }

    public interface IAddPicture {

        UsermediaAddmultyReqBean getUsermediaAddReqBeans();

        void requestUsermediaAddSuccess();
    }
}
