/*
 * Fetches anchor and user detail records and hands them to a registered view. One shared instance
 * sits in a static field: newInstance creates it on first use and returns it unchanged afterwards,
 * even when given a different activity, until onDestory clears it. Callers set the view with the
 * chained setters before requesting, since the request beans come from that view. Both requests go
 * through the inherited post without a loading indicator, so token refresh and status handling
 * happen in BaseTokenPresenter.
 */
package com.britenia.aiyu.uikit.http.presenter;

import android.app.Activity;

import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.AnchorDetailInfoBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.UserDetailBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.ImLimitReqBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class LimitPresenter extends BaseTokenPresenter {
    private Activity context;
    public static LimitPresenter mLimitPresenter;
    IImLimitView iImLimitView;
    private IAnchorDetailView anchorDetailView;

    public LimitPresenter(Activity context) {
        super(context);
        this.context = context;
    }

    public static LimitPresenter newInstance(Activity context) {
        if (null == mLimitPresenter) {
            mLimitPresenter = new LimitPresenter(context);
        }
        return mLimitPresenter;
    }

    public static void onDestory() {
        mLimitPresenter = null;
    }

    public LimitPresenter setiImLimitView(IImLimitView iImLimitView) {
        this.iImLimitView = iImLimitView;
        return this;
    }

    public LimitPresenter setAnchorDetailView(IAnchorDetailView iAnchorDetailView) {
        this.anchorDetailView = iAnchorDetailView;
        return this;
    }

    /**
     * 获取主播详情
     */

    public void requestAnchorGet(String anchorId) {

        // anchorDetailView builds the request without a null check, so setAnchorDetailView must be
        // called first; only the failure path checks it.
        post(ServiceInterface.AnchorGet,
                anchorDetailView.getAnchorGetReqBean(anchorId)
                , false
                , ""
                , new OnInterfaceRespListener() {
                    @Override
                    public void requestSuccess(BaseResponseBean t) {
                        AnchorDetailInfoBean anchorDetailInfoBean = t.parseObject(AnchorDetailInfoBean.class);
                        // The nested video data comes back as tempObject, and its string form is
                        // parsed again as a single VedioListBean.
                        String anchorDetailInfoBeanstr = anchorDetailInfoBean.getTempObject() + "";
                        anchorDetailInfoBean.setVedioList(BaseResponseBean.parseObject
                                (AnchorDetailMore.VedioListBean.class, anchorDetailInfoBeanstr + ""));
                        anchorDetailView.requestAnchorGetSuccess(anchorDetailInfoBean);
                    }

                    @Override
                    public void requestFailure(int errorcode, String msg) {
                        super.requestFailure(errorcode, msg);
                        if (anchorDetailView != null) {
                            anchorDetailView.requestAnchorGetFailed(errorcode, msg);
                        }
                    }
                });
    }

    /**
     * 获取全民用户详情
     */

    public void requesUserGet(String userId) {

        post(ServiceInterface.GetUserDetail,
                anchorDetailView.getUserReqBean(userId)
                , false
                , ""
                , new OnInterfaceRespListener() {
                    @Override
                    public void requestSuccess(BaseResponseBean t) {
                        AnchorDetailInfoBean anchorDetailInfoBean = t.parseObject(AnchorDetailInfoBean.class);
                        String anchorDetailInfoBeanstr = anchorDetailInfoBean.getTempObject() + "";
                        // Unlike requestAnchorGet, the nested data is parsed as a list and stored
                        // with setmVedioListBeans, but success is reported through the same
                        // requestAnchorGetSuccess.
                        anchorDetailInfoBean.setmVedioListBeans(BaseResponseBean.parseList
                                (AnchorDetailMore.VedioListBean.class, anchorDetailInfoBeanstr + ""));
                        anchorDetailView.requestAnchorGetSuccess(anchorDetailInfoBean);
                    }

                    @Override
                    public void requestFailure(int errorcode, String msg) {
                        super.requestFailure(errorcode, msg);
                        if (anchorDetailView != null) {
                            anchorDetailView.requestAnchorGetFailed(errorcode, msg);
                        }
                    }
                });
    }

    /*接口*/
    public interface IImLimitView {
        ImLimitReqBean getImLimitreqBean();

        void rquestImLimitSuccess(ImLimitRespBean t);
    }

    /**
     * Implemented by the screen: supplies the request beans for both lookups and receives their
     * results; requesUserGet also reports through these anchor callbacks.
     */
    public interface IAnchorDetailView {
        BaseReqBean getAnchorGetReqBean(String anchorId);

        UserDetailBean getUserReqBean(String userId);

        void requestAnchorGetSuccess(AnchorDetailInfoBean anchorDetailInfoBean);

        void requestAnchorGetFailed(int errorcode, String msg);
    }
}
