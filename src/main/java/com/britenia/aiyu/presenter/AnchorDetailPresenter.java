/*
 * Loads an anchor's or user's detail data, follows and unfollows them, and fetches IM limits, then
 * turns anchor fields into display labels. Views are attached through setters before a request
 * runs. The request methods read their request bean from the view and report results back to that
 * same view. A static instance is shared per Activity through newInstance, so views attached
 * earlier stay on it. The label helpers need no network; each returns an empty string for a null
 * anchor.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.been.AttentionAddRespBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.AnchorDetailInfoBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.uikit.http.been.AttentionAddReqBean;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.UserDetailBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.ImLimitReqBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.ui.activity.UserInfo;
import com.britenia.aiyu.uikit.ui.adapter.AnchorInfo;
import com.britenia.aiyu.uikit.ui.adapter.GetUserDetailRespBean;
import com.other.app.http.req.GetUserDetailReqBean;

/**
 * 主播详情 Presenter
 */

public class AnchorDetailPresenter extends CommentPresenter {
    /**
     * 主播认证 申请状态 0 申请认证  1 认证成功  2认证失败
     */
    public static final int IDENTIFIED_APPLY = 0;
    /**
     * With IDENTIFIED_APPLY, these are the codes getIdentified switches on after parsing the
     * anchor's identified field.
     */
    public static final int IDENTIFIED_SUCCESS = 1;
    public static final int IDENTIFIED_FAILED = 2;


    /**
     * Needed by every anchor, user and follow request, which all read their request bean from this
     * view.
     */
    private IAnchorDetailView anchorDetailView;
    /**
     * Only stored through its setter; no request in this class reads it.
     */
    private IGetUserDetailView getUserDetailView;
    /**
     * Must be set before requestImLimit, which reads its request bean from it without a null
     * check.
     */
    private IImLimitView iImLimitView;

    /**
     * Returns this so the view can be set in the same statement as newInstance.
     */
    public AnchorDetailPresenter setAnchorDetailView(IAnchorDetailView anchorDetailView) {
        this.anchorDetailView = anchorDetailView;
        return this;
    }

    /**
     * Unlike setAnchorDetailView this returns nothing, so it cannot be chained.
     */
    public void setiImLimitView(IImLimitView iImLimitView) {
        this.iImLimitView = iImLimitView;
    }

    public void setGetUserDetailView(IGetUserDetailView getUserDetailView) {
        this.getUserDetailView = getUserDetailView;
    }

    public AnchorDetailPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Shared instance built by newInstance(); it is replaced when a different Activity is passed.
     */
    public static AnchorDetailPresenter mAnchorDetailPresenter;

    /**
     * Compared by reference in newInstance to decide whether the shared instance still belongs to
     * the caller's Activity.
     */
    private Activity ownerActivity;

    /**
     * Builds the shared instance for the Activity passed; later calls with the same Activity return
     * it, and views set earlier stay attached. A different Activity gets a new instance.
     */
    public static AnchorDetailPresenter newInstance(Activity activity) {
        // Identity comparison (!=): the same Activity object reuses the instance; any other
        // object, even of the same class, builds a new one.
        if (mAnchorDetailPresenter == null || mAnchorDetailPresenter.ownerActivity != activity) {
            mAnchorDetailPresenter = new AnchorDetailPresenter(activity);
            mAnchorDetailPresenter.ownerActivity = activity;
        }
        return mAnchorDetailPresenter;
    }

    /**
     * anchorDetailView is used here without a null check, so it must be attached first. The
     * failure path does check it.
     */
    public void requestAnchorGet(String anchorId) {

        post(ServiceInterface.AnchorGet, anchorDetailView.getAnchorGetReqBean(anchorId), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                DLog.d("主播详情数据",bean.getBody().toString());
                AnchorDetailInfoBean anchorDetailInfoBean = bean.parseObject(AnchorDetailInfoBean.class);
                // String.valueOf turns a null tempObject into the text "null", so the parse below
                // always gets a string.
                String string = String.valueOf(anchorDetailInfoBean.getTempObject());
                // Parses that nested text as a single VedioListBean and stores it on the detail
                // bean before the view sees it.
                anchorDetailInfoBean.setVedioList(BaseResponseBean.parseObject(AnchorDetailMore.VedioListBean.class, "" + string));
                anchorDetailView.requestAnchorGetSuccess(anchorDetailInfoBean);

            }

            @Override
            public void requestFailure(int code, String msg) {
                // Runs the listener's base failure handling before telling the view.
                super.requestFailure(code, msg);
                if (anchorDetailView != null) {
                    anchorDetailView.requestAnchorGetFailed(code, msg);
                }

            }
        });
    }

    /**
     * Uses the same request bean as requestAnchorGet, but delivers through
     * requestAnchorGetMoreSuccess. Failures share requestAnchorGetFailed with the other detail
     * calls.
     */
    public void requestAnchorMoreGet(String anchorId) {

        post(ServiceInterface.AnchorMoreGet, anchorDetailView.getAnchorGetReqBean(anchorId), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                AnchorDetailMore anchorDetailMore = bean.parseObject(AnchorDetailMore.class);
                anchorDetailView.requestAnchorGetMoreSuccess(anchorDetailMore);

            }

            @Override
            public void requestFailure(int code, String msg) {
                super.requestFailure(code, msg);
                if (anchorDetailView != null) {
                    anchorDetailView.requestAnchorGetFailed(code, msg);
                }

            }
        });
    }
    /**
     * Posts the view's UserDetailBean to the user-detail endpoint. It reports through the same
     * requestAnchorGetSuccess callback as an anchor request.
     */
    public void requesUserGet(String anchorId) {

        post(ServiceInterface.GetUserDetail, anchorDetailView.getUserReqBean(anchorId), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                AnchorDetailInfoBean anchorDetailInfoBean = bean.parseObject(AnchorDetailInfoBean.class);
               String string = String.valueOf(anchorDetailInfoBean.getTempObject());
                // Unlike requestAnchorGet, parses the nested text as a list and stores it with
                // setmVedioListBeans.
                anchorDetailInfoBean.setmVedioListBeans(BaseResponseBean.parseList(AnchorDetailMore.VedioListBean.class, "" + string));
                anchorDetailView.requestAnchorGetSuccess(anchorDetailInfoBean);

            }

            @Override
            public void requestFailure(int code, String msg) {
                super.requestFailure(code, msg);
                if (anchorDetailView != null) {
                    anchorDetailView.requestAnchorGetFailed(code, msg);
                }

            }
        });
    }

    /**
     * Both builds the request beans and receives the results, so one object drives the whole
     * exchange.
     */
    public interface IAnchorDetailView {


        BaseReqBean getAnchorGetReqBean(String anchorId);

        UserDetailBean getUserReqBean(String userId);

        AttentionAddReqBean getAttentionAddReqBean();

        void requestAnchorGetSuccess(AnchorDetailInfoBean bean);

        void requestAnchorGetMoreSuccess(AnchorDetailMore bean);

        void requestAnchorGetFailed(int code, String msg);

        void requestAttentionFail(String msg);

        /**
         * Default no-op bodies let views that never follow anyone skip these two callbacks.
         */
        default void requestAttentionAddSuccess(AttentionAddRespBean respBean) {

        }

        default void requestAttentionRemoveSuccess() {

        }

        void requestRemoveAttentionFail(String msg);

    }


    public interface IGetUserDetailView {

        GetUserDetailReqBean getGetUserDetailReqBean();

        void rquestGetGetUserDetailSuccess(GetUserDetailRespBean resp);
    }

    public interface IImLimitView {

        ImLimitReqBean getImLimitreqBean();

        void rquestImLimitSuccess(ImLimitRespBean resp);
    }

    /**
     * Failure skips the base failure handling and passes only the message to the view; the code is
     * dropped.
     */
    public void requestAttentionAdd() {

        post(ServiceInterface.AttentionAdd, anchorDetailView.getAttentionAddReqBean(), new OnInterfaceRespListener() {


            @Override
            public void requestSuccess(BaseResponseBean bean) {
                AttentionAddRespBean attentionAddRespBean = bean.parseObject(AttentionAddRespBean.class);
                anchorDetailView.requestAttentionAddSuccess(attentionAddRespBean);
            }

            @Override
            public void requestFailure(int code, String msg) {
                anchorDetailView.requestAttentionFail(msg);
            }
        });

    }

    /**
     * Sends the same request bean as requestAttentionAdd. Unlike the add path, failure runs the
     * base handling first.
     */
    public void requestAttentionRemove() {

        post(ServiceInterface.AttentionRemove, anchorDetailView.getAttentionAddReqBean(), new OnInterfaceRespListener() {


            @Override
            public void requestSuccess(BaseResponseBean bean) {
                anchorDetailView.requestAttentionRemoveSuccess();
            }

            @Override
            public void requestFailure(int code, String msg) {
                super.requestFailure(code, msg);
                anchorDetailView.requestRemoveAttentionFail(msg);
            }
        });

    }

    /**
     * Returns true for a null user, an empty sex, or exactly "2"; any other value, for example
     * "1", returns false.
     */
    public boolean isFemale(UserInfo user) {
        if (user == null || TextUtils.isEmpty(user.getSex())) {
            return true;
        }
        if (user.getSex().equals("2")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the followed label only when hasAttention is exactly "1"; null or any other value
     * gives the follow-button label.
     */
    public String getAttention(AnchorInfo anchorInfo) {
        if (anchorInfo == null) {
            return "";
        }
        if ("1".equals(anchorInfo.getHasAttention())) {
            return "已关注";

        } else {
            return "+ 关注";

        }
    }

    /**
     * String.valueOf lets the check match whether getOnLine yields a number or text: only 1 or "1"
     * counts as online.
     */
    public String getOnline(AnchorInfo anchorInfo) {
        if (anchorInfo == null) {
            return "";
        }
        if ("1".equals(String.valueOf(anchorInfo.getUser().getOnLine()))) {
            return "在线";

        } else {
            return "离线";

        }
    }

    /**
     * An empty field gives the apply label. A non-numeric field makes parseInt throw
     * NumberFormatException. A number outside 0–2, such as 3, leaves identifiedString null, so
     * null is returned.
     */
    public String getIdentified(AnchorInfo anchorInfo) {
        if (anchorInfo == null) return "";
        if (TextUtils.isEmpty(anchorInfo.getIdentified())) return "申请认证";
        int identified = Integer.parseInt(anchorInfo.getIdentified());
        String identifiedString = null;
        switch (identified) {
            case IDENTIFIED_APPLY:
                identifiedString = "申请认证";
                break;
            case IDENTIFIED_SUCCESS:
                identifiedString = "主播认证";
                break;
            case IDENTIFIED_FAILED:
                identifiedString = "认证失败";
                break;
            default:
                break;
        }
        return identifiedString;
    }

    /**
     * Has no failure override, so errors get only the base listener handling and the view is not
     * told.
     */
    public void requestImLimit() {
        post(ServiceInterface.ImLimit, iImLimitView.getImLimitreqBean(), new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean bean) {
                ImLimitRespBean imLimitRespBean = bean.parseObject(ImLimitRespBean.class);
                // Saved through NimSpManager before the view is notified, so the stored limits are
                // current when the view reacts.
                NimSpManager.saveImLimitRespBean(NimApplication.getInstance(),imLimitRespBean);
                iImLimitView.rquestImLimitSuccess(imLimitRespBean);
            }
        });
    }


}
