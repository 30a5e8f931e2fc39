/*
 * Loads a user's statuses from UserStatus and deletes a status through DeleteFriendStatus. Each
 * call takes its own callback and a dialog flag that is passed to post. Load results are parsed
 * into UserStatusBean items; delete results carry no data.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;
import android.util.Log;

import com.britenia.aiyu.been.UserStatusBean;
import com.britenia.aiyu.been.request.DeleteStatuReqbean;
import com.britenia.aiyu.been.request.UserStatusReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

import java.util.ArrayList;
import java.util.List;

public class UserStatusPresent extends CommentPresenter {
    public UserStatusPresent(Activity activity) {
        super(activity);
    }

    /**
     * callBack is used unchecked in both handlers. Failures skip super and go only to the
     * callback.
     */
    public void requestUserStatusPresent(UserStatusReqBean userStatusReqBean, final CallBack callBack, boolean isShowLoadingDialog) {
        post(ServiceInterface.UserStatus, userStatusReqBean, isShowLoadingDialog, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                ArrayList<UserStatusBean> list = bean.parseList(UserStatusBean.class);
                // The response is logged after parsing and before the callback runs.
                Log.i("请求数据", bean.toString());
                callBack.onSuss(list);
            }

            @Override
            public void requestFailure(int code, String content) {
                callBack.onFail(code, content);
            }
        });
    }

    /**
     * Posts the DeleteStatuReqbean and reports only success or the failure code and text; the
     * reply body is ignored.
     */
    public void requestDeteleStatusPresent(DeleteStatuReqbean reqbean, final DeleteStatusCallBack callBack, boolean isShowLoadingDialog) {
        post(ServiceInterface.DeleteFriendStatus, reqbean, isShowLoadingDialog, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                callBack.onSuss();
            }

            @Override
            public void requestFailure(int code, String content) {
                callBack.onFail(code, content);
            }
        });
    }

    /**
     * Receiver for requestUserStatusPresent.
     */
    public interface CallBack {
        void onSuss(List<UserStatusBean> list);

        void onFail(int code, String content);
    }

    /**
     * Kept separate from CallBack because deletion returns no list.
     */
    public interface DeleteStatusCallBack {
        void onSuss();

        void onFail(int code, String content);
    }
}
