/*
 * Wraps the family-related server endpoints. Each public method posts a request bean to a fixed
 * ServiceInterface endpoint through an anonymous OnInterfaceRespListener. On success the listener
 * parses the response body into the caller's bean type, or passes the raw response on, and hands
 * the result to PrsenterCallBack.onSuss. On failure it runs the base listener handling, shows the
 * message as a toast on the stored activity, then passes code and message to onFail. One shared
 * instance lives in a static field that newInstance fills on first use and onDestory clears.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.been.FamilyAchorManageBean;
import com.britenia.aiyu.been.FamilyFlowingBean;
import com.britenia.aiyu.been.FamilyFlowingReq;
import com.britenia.aiyu.been.FamilyGashBaseBean;
import com.britenia.aiyu.been.FamilyHomeItemBean;
import com.britenia.aiyu.been.FamilyInfoBean;
import com.britenia.aiyu.been.FamilyRespBeen;
import com.britenia.aiyu.been.OperatorBean;
import com.britenia.aiyu.been.WithdrawRecordListViewReqBean;
import com.britenia.aiyu.been.request.AccountWithdrawReqBean;
import com.britenia.aiyu.been.request.FamilyAchorManageReq;
import com.britenia.aiyu.been.request.FamilyConfigReq;
import com.britenia.aiyu.been.request.FamilyIndexBean;
import com.britenia.aiyu.been.request.FamilyReqBean;
import com.britenia.aiyu.been.request.FamilyWeixiBean;
import com.britenia.aiyu.been.request.OperatorAnchorReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

import java.util.ArrayList;
import java.util.List;

public class FamilyPresenter extends CommentPresenter {
    /**
     * Kept so the failure handlers can show toasts; assigned once in the constructor and never
     * replaced afterwards.
     */
    private Activity activity;
    /**
     * Builds the presenter only while the static field is null. After that, the activity argument
     * is ignored until onDestory resets the field, so a later screen gets a presenter whose toasts
     * still target the first activity.
     */
    public static FamilyPresenter newInstance(Activity activity) {
        if (null == mFamilyPresenter) {
            mFamilyPresenter = new FamilyPresenter(activity);
        }
        return mFamilyPresenter;
    }

    /**
     * Public and non-final, so any code can read or overwrite the cached instance; in this class
     * only newInstance and onDestory write it.
     */
    public static FamilyPresenter mFamilyPresenter;

    /**
     * Drops the cached reference so the next newInstance call builds a fresh presenter bound to
     * its own activity. Requests already posted keep their listeners, which belong to the old
     * instance and toast through its activity.
     */
    public static void onDestory() {
        mFamilyPresenter = null;
    }

//家族首页接口
    public void familyIndex(final PrsenterCallBack<FamilyHomeItemBean> mPrsenterCallBack, FamilyIndexBean bean) {


        // Sends the caller's FamilyIndexBean as given; on success the body is parsed as a single
        // FamilyHomeItemBean.
        post(ServiceInterface.FamilyIndex, bean, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                FamilyHomeItemBean familyHomeItemBean;
                familyHomeItemBean = response.parseObject(FamilyHomeItemBean.class);
                mPrsenterCallBack.onSuss(familyHomeItemBean);
            }

            @Override
            public void requestFailure(int code, String message) {
                // Base failure handling runs first, then the toast, then the caller's onFail. The
                // user therefore sees the message even if the callback ignores it, and every
                // method in this class keeps this order.
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }
    /**
     * Public, so a caller can also build an unshared instance that bypasses the static cache and
     * onDestory.
     */
    public FamilyPresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }
//家族收益列表
    public void familyIncomeList(FamilyFlowingReq req, final PrsenterCallBack<FamilyFlowingBean> mPrsenterCallBack) {


        // Same request pattern as familyIndex, but the body is parsed as one FamilyFlowingBean
        // built from the caller's FamilyFlowingReq.
        post(ServiceInterface.FamilyIncomeList, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                FamilyFlowingBean familyFlowingBean;
                familyFlowingBean = response.parseObject(FamilyFlowingBean.class);
                mPrsenterCallBack.onSuss(familyFlowingBean);
            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }
//主播管理列表
    public void getFamliyAnchors(final PrsenterCallBack<ArrayList<FamilyAchorManageBean>> mPrsenterCallBack, FamilyAchorManageReq req) {


        post(ServiceInterface.GetFamliyAnchors, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                ArrayList<FamilyAchorManageBean> familyAchorManageBeans;
                // Uses parseList rather than parseObject, so the body is read as an array; the
                // resulting ArrayList goes to onSuss unchanged.
                familyAchorManageBeans = response.parseList(FamilyAchorManageBean.class );
                mPrsenterCallBack.onSuss(familyAchorManageBeans);
            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }
//分配职位
    public void famliyDevideRole(FamilyReqBean req, final PrsenterCallBack<FamilyRespBeen> mPrsenterCallBack) {


        // Posts the role-assignment request and parses the reply as a FamilyRespBeen for the
        // caller.
        post(ServiceInterface.FamliyDevideRole, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                FamilyRespBeen familyRespBeen;
                familyRespBeen = response.parseObject(FamilyRespBeen.class );
                mPrsenterCallBack.onSuss(familyRespBeen);
            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }
//家族申请提现
    public void familyGetCash(AccountWithdrawReqBean req, final PrsenterCallBack<BaseResponseBean> mPrsenterCallBack) {


        post(ServiceInterface.FamilyGetCash, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {


                // No parsing here: the raw BaseResponseBean goes to the caller, which must read
                // any result fields from it itself.
                mPrsenterCallBack.onSuss(response);
            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }
//员工管理列表
    public void familyGetCashAnchors(WithdrawRecordListViewReqBean req, final PrsenterCallBack<FamilyGashBaseBean> mPrsenterCallBack) {


        // Same request type and result type as getCashlist; only the ServiceInterface constant
        // differs, so both calls share the FamilyGashBaseBean parsing.
        post(ServiceInterface.FamilyGetCashAnchors, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                FamilyGashBaseBean familyGashBaseBean;
                familyGashBaseBean = response.parseObject(FamilyGashBaseBean.class);
                mPrsenterCallBack.onSuss(familyGashBaseBean);
            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }
//家族成员列表
    public void getCashlist(WithdrawRecordListViewReqBean req, final PrsenterCallBack<FamilyGashBaseBean> mPrsenterCallBack) {


        // Posts the same WithdrawRecordListViewReqBean shape as familyGetCashAnchors, to the
        // GETCashlist endpoint instead.
        post(ServiceInterface.GETCashlist, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                FamilyGashBaseBean familyGashBaseBean;
                familyGashBaseBean = response.parseObject(FamilyGashBaseBean.class);
                mPrsenterCallBack.onSuss(familyGashBaseBean);
            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }
//主播详情 统计及明细记录
    public void operatorAnchorGetCash(OperatorAnchorReqBean req, final PrsenterCallBack<OperatorBean> mPrsenterCallBack) {


        // The body is parsed as one OperatorBean for the caller-supplied OperatorAnchorReqBean.
        post(ServiceInterface.OperatorAnchorGetCash, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                OperatorBean operatorBean;
                operatorBean = response.parseObject(OperatorBean.class);
                mPrsenterCallBack.onSuss(operatorBean);
            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }
//配置账号列表（家族）
    public void familyGetChargeConfig(FamilyConfigReq req, final PrsenterCallBack<List<FamilyWeixiBean>> mPrsenterCallBack) {


        post(ServiceInterface.familyGetChargeConfig, req, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {

                ArrayList<FamilyWeixiBean> familyWeixiBeans;
                // The parsed ArrayList is handed to a callback typed on List, so callers see only
                // the List interface.
                familyWeixiBeans = response.parseList(FamilyWeixiBean.class);
                mPrsenterCallBack.onSuss(familyWeixiBeans);
            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }
    //家族信息
    public void getFamilyInfo(final PrsenterCallBack<FamilyInfoBean> mPrsenterCallBack) {


        // Takes no caller input; it posts a new BaseRequestBean with no fields set in this method,
        // and parses the body as one FamilyInfoBean.
        post(ServiceInterface.getFAMILYINFO, new BaseRequestBean(), true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                FamilyInfoBean familyInfoBean;
                familyInfoBean = response.parseObject(FamilyInfoBean.class);
                mPrsenterCallBack.onSuss(familyInfoBean);
            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code,message);
                ToastUtil.show(activity, message);
                mPrsenterCallBack.onFail(code,message);
            }
        });
    }
}
