/*
 * Wraps the invitation-reward endpoints. Each method posts a request to its ServiceInterface
 * endpoint, parses the body as either one bean or a list, and passes it to the caller's
 * PrsenterCallBack. Failures run the base listener handling, toast the message on the stored
 * activity, then reach onFail. One shared instance lives in a static field that newInstance fills
 * on first use and onDestory clears.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.been.InvitationAwardModel;
import com.britenia.aiyu.been.InvitationDetailsBean;
import com.britenia.aiyu.been.InviteCashTotalBean;
import com.britenia.aiyu.been.ShareModel;
import com.britenia.aiyu.been.TimeInviteRewardModel;
import com.britenia.aiyu.been.request.InviteCashListReqBean;
import com.britenia.aiyu.been.request.InviteCashTotalReqBean;
import com.britenia.aiyu.been.request.ShareReqListBean;
import com.britenia.aiyu.been.request.TimeInviteRewardReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

import java.util.ArrayList;

public class InvitationAwardPresenter extends CommentPresenter {
    /**
     * Used only by the failure handlers for toasts; assigned once in the constructor.
     */
    private Activity activity;
    /**
     * The activity argument matters only while the static field is null. Otherwise the cached
     * presenter is returned, together with the activity it was first built with.
     */
    public static InvitationAwardPresenter newInstance(Activity activity) {
        if (null == mInvitationAwardPresenter) {
            mInvitationAwardPresenter = new InvitationAwardPresenter(activity);
        }
        return mInvitationAwardPresenter;
    }

    /**
     * Public and non-final, so outside code can read or replace the cached instance directly.
     */
    public static InvitationAwardPresenter mInvitationAwardPresenter;

    /**
     * Clears the cache so the next newInstance call binds a new activity. Listeners of requests
     * still pending belong to the old instance and toast through its activity.
     */
    public static void onDestory() {
        mInvitationAwardPresenter = null;
    }

    //邀请奖励
    public void inviteIndexPage(final PrsenterCallBack<InvitationAwardModel> mPrsenterCallBack) {


        // Takes no request parameters: it posts a BaseRequestBean with no fields set here, and
        // parses the body as one InvitationAwardModel.
        post(ServiceInterface.InviteIndexPage, new BaseRequestBean(), true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                InvitationAwardModel invitationAwardModel;
                invitationAwardModel = response.parseObject(InvitationAwardModel.class);
                mPrsenterCallBack.onSuss(invitationAwardModel);
            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }

    //邀请奖励(列表)
    public void getTimeInviteRewardList(final PrsenterCallBack<ArrayList<TimeInviteRewardModel>> mPrsenterCallBack) {
        // The request is built inside the method rather than supplied, so the caller cannot change
        // any of its fields.
        TimeInviteRewardReqBean req = new TimeInviteRewardReqBean();
        // Every call sends size 20, and no other field is set by this method.
        req.setSize(20);

        post(ServiceInterface.GetTimeInviteRewardList, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                ArrayList<TimeInviteRewardModel> list = response.parseList(TimeInviteRewardModel.class);
                mPrsenterCallBack.onSuss(list);
            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }

    //邀请记录(总)
    public void getInviteCashTotalList(InviteCashTotalReqBean req, final PrsenterCallBack<InviteCashTotalBean> mPrsenterCallBack) {
        post(ServiceInterface.GetInviteCashTotalList, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Parsed as a single InviteCashTotalBean, unlike the list methods below.
                InviteCashTotalBean totalBean = response.parseObject(InviteCashTotalBean.class);
                mPrsenterCallBack.onSuss(totalBean);
            }

            @Override
            public void requestFailure(int code, String error) {
                super.requestFailure(code,error);
                ToastUtil.show(activity, error);
                mPrsenterCallBack.onFail(code,error);
            }
        });
    }


    //邀请记录（新用户明细）
    public void getInviteUserCashList(InviteCashListReqBean req, final PrsenterCallBack<ArrayList<InvitationDetailsBean>> mPrsenterCallBack) {
        // Shares request and result types with getInviteAnchorCashList; only the endpoint constant
        // differs, so both use the same InvitationDetailsBean list parsing.
        post(ServiceInterface.GetInviteUserCashList, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                ArrayList<InvitationDetailsBean> list = response.parseList(InvitationDetailsBean.class);
                mPrsenterCallBack.onSuss(list);
            }

            @Override
            public void requestFailure(int code, String error) {
                super.requestFailure(code,error);
                ToastUtil.show(activity, error);
                mPrsenterCallBack.onFail(code,error);
            }
        });
    }

    //邀请记录（分享用户的明细）
    public void getShareList(ShareReqListBean req, final PrsenterCallBack<ArrayList<ShareModel>> mPrsenterCallBack) {
        post(ServiceInterface.GetShareList, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The body is read as an array of ShareModel, and the ArrayList is passed to
                // onSuss as is.
                ArrayList<ShareModel> list = response.parseList(ShareModel.class);
                mPrsenterCallBack.onSuss(list);
            }

            @Override
            public void requestFailure(int code, String error) {
                super.requestFailure(code,error);
                ToastUtil.show(activity, error);
                mPrsenterCallBack.onFail(code,error);
            }
        });
    }

    //邀请记录（主播明细）
    public void getInviteAnchorCashList(InviteCashListReqBean req, final PrsenterCallBack<ArrayList<InvitationDetailsBean>> mPrsenterCallBack) {
        // Same flow as getInviteUserCashList with the anchor endpoint constant.
        post(ServiceInterface.GetInviteAnchorCashList, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                ArrayList<InvitationDetailsBean> list = response.parseList(InvitationDetailsBean.class);
                mPrsenterCallBack.onSuss(list);
            }

            @Override
            public void requestFailure(int code, String error) {
                super.requestFailure(code,error);
                ToastUtil.show(activity, error);
                mPrsenterCallBack.onFail(code,error);
            }
        });
    }

    /**
     * Public, so callers can create an instance outside the static cache that onDestory does not
     * clear.
     */
    public InvitationAwardPresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
