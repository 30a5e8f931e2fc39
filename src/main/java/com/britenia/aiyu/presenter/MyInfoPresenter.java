/*
 * Loads, refreshes and updates user profile data, and fetches a user's friend statuses, through
 * the post helper inherited from CommentPresenter. Most requests read their body from a listener
 * registered beforehand with a setter, and report back to that same listener. requestUserInfo
 * instead takes a CallBack per call, and sends its failures to userDetailView. The registered
 * listeners are the only state, and replies arrive later through OnInterfaceRespListener. A
 * listener cleared in the meantime is skipped only where a handler checks it for null.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.request.UserDetailReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.AnchorDetailInfoBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.UserDetailBean;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.ui.adapter.FriendStatus;

import java.util.ArrayList;
import java.util.List;

public class MyInfoPresenter extends CommentPresenter {

    /**
     * Takes requestUserDetail results, and also the failures of requestUserInfo when it is set.
     */
    private IUserDetailView userDetailView;
    private IUserUpdateView userUpdateView;
    private IUserDetailReflashView userDetailReflashView;


    /**
     * Must be called before requestUserFriendsStatus, which uses this listener both to build the
     * body and to take the parsed list.
     */
    public void setUserFriendsStatus(IUserFriendsStatus userFriendsStatus) {
        this.userFriendsStatus = userFriendsStatus;
    }

    private IUserFriendsStatus userFriendsStatus;

    /**
     * Posts the body the listener builds for id to getNewByUserFriendStatus and hands back the
     * reply parsed as a FriendStatus list. No requestFailure override exists here, so failures get
     * the listener's inherited handling only.
     */
    public void requestUserFriendsStatus(String id) {
        post(ServiceInterface.getNewByUserFriendStatus, userFriendsStatus.getUserFriendsStatusReqBean(id), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                ArrayList<FriendStatus> result = bean.parseList(FriendStatus.class);
                userFriendsStatus.requestUserFriendsStatusSuccess(result);
            }
        });
    }

    /**
     * The caller supplies the request object for an id and receives the parsed list, so one object
     * drives the whole exchange.
     */
    public interface IUserFriendsStatus {
        Object getUserFriendsStatusReqBean(String id);

        void requestUserFriendsStatusSuccess(List<FriendStatus> list);
    }


    public MyInfoPresenter(Activity activity) {
        super(activity);
    }


    public void setUserDetailView(IUserDetailView userDetailView) {
        this.userDetailView = userDetailView;
    }

    public void setUserUpdateView(IUserUpdateView userUpdateView) {
        this.userUpdateView = userUpdateView;
    }

    public void setUserDetailReflashView(IUserDetailReflashView userDetailReflashView) {
        this.userDetailReflashView = userDetailReflashView;
    }


    /**
     * Builds a UserDetailBean holding only id and posts it to GetUserDetail. The reply is parsed
     * as AnchorDetailInfoBean, and its video list is parsed separately and attached before the
     * callback runs.
     */
    public void requestUserInfo(String id, CallBack mCallBack) {

        UserDetailBean bean = new UserDetailBean();
        bean.setId(id);
        post(ServiceInterface.GetUserDetail, bean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                AnchorDetailInfoBean info =response.parseObject(AnchorDetailInfoBean.class);
                ArrayList<AnchorDetailMore.VedioListBean> mListBeans;
                String tempString=null;
                // tempObject is turned into text so parseList can read it as the JSON of the video
                // list.
                tempString=String.valueOf(info.getTempObject());
                //the video list is carried in tempObject
                mListBeans=BaseResponseBean.parseList(AnchorDetailMore.VedioListBean.class,""+tempString);
                info.setmVedioListBeans(mListBeans);
                // The callback is optional; with none, the parsed info is built and then dropped.
                if(mCallBack!=null)
                    mCallBack.requestAnchorGetSuccess(info);
            }

            @Override
            public void requestFailure(int code, String content) {
                // The inherited failure handling runs first. The failure then goes to
                // userDetailView, not to mCallBack, and only if a view is registered.
                super.requestFailure(code, content);
                if (userDetailView != null)
                    userDetailView.requestUserDetailFailure(code, content);
            }
        });
    }

    /**
     * userDetailView is read without a null check for the body and in both handlers, so it must be
     * set before this call and stay set until the reply.
     */
    public void requestUserDetail() {
        post(ServiceInterface.UserDetail, userDetailView.getUserDetailReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                UserDetailRespBean info = bean.parseObject(UserDetailRespBean.class);
                userDetailView.requestUserDetailSuccess(info);
            }

            @Override
            public void requestFailure(int code, String content) {
                super.requestFailure(code, content);
                userDetailView.requestUserDetailFailure(code, content);
            }
        });
    }

    /**
     * Posts to the same UserDetail endpoint as requestUserDetail, but parses the reply as
     * LoginRespBean and reports to userDetailReflashView. That view must be set first, since it is
     * used unchecked.
     */
    public void requestUserDetailReflash() {
        post(ServiceInterface.UserDetail, userDetailReflashView.getUserDetailReflashReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                LoginRespBean info = bean.parseObject(LoginRespBean.class);
                userDetailReflashView.requestUserDetailReflashSuccess(info);
            }

            @Override
            public void requestFailure(int code, String content) {
                super.requestFailure(code, content);
                userDetailReflashView.requestUserDetailReflashError(code, content);
            }
        });
    }

    /**
     * The body is taken from userUpdateView at call time, so the view must be set then. Both
     * handlers check it for null again, so clearing it before the reply only drops the
     * notification. The dialog flag is passed through to post unchanged.
     */
    public void requestUserUpdate(Boolean isShowLoadingDialog) {
        post(ServiceInterface.UserUpdate, userUpdateView.getUserUpdateReqBean(), isShowLoadingDialog, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (userUpdateView != null)
                    userUpdateView.requestUserUpdateSuccess();
            }

            @Override
            public void requestFailure(int code, String content) {
                super.requestFailure(code, content);
                if (userUpdateView != null)
                    userUpdateView.requestUserUpdateFailure();
            }
        });
    }

    /**
     * Per-call receiver for requestUserInfo; it only ever gets successes.
     */
    public interface CallBack{
        void requestAnchorGetSuccess(AnchorDetailInfoBean bean);
    }

    public interface IUserDetailView {

        UserDetailReqBean getUserDetailReqBean();

        void requestUserDetailSuccess(UserDetailRespBean info);

        void requestUserDetailFailure(int code, String content);
    }

    /**
     * Supplies the update body and learns the outcome without any payload or failure code.
     */
    public interface IUserUpdateView {
        Object getUserUpdateReqBean();

        void requestUserUpdateSuccess();

        void requestUserUpdateFailure();
    }

    /**
     * Supplies the body for a repeat UserDetail request and receives the reply as LoginRespBean or
     * as an error code and text.
     */
    public interface IUserDetailReflashView {

        UserDetailReqBean getUserDetailReflashReqBean();

        void requestUserDetailReflashSuccess(LoginRespBean info);

        void requestUserDetailReflashError(int code, String content);
    }
}
