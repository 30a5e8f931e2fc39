/*
 * Sends social-profile data to the server and fetches an anchor's media list, each through the
 * inherited post call. Each public method gives post an endpoint, a request bean and an anonymous
 * listener. The listener passes the outcome to the caller's callback. A save reports only success
 * or failure. A fetch hands the raw response to the caller, who parses it.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.request.AddSocialInfoReqBean;
import com.britenia.aiyu.been.request.SocailInfoReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

/**
 * Needs an Activity only for the CommentPresenter constructor and keeps no state of its own.
 */
public class AddSocialInfoPresenter extends CommentPresenter {


    /**
     * Callback for a save, which carries no data back, so success has no arguments.
     */
    public interface CallBack {
        void onSuss();

        void onFail(int code, String msg);
    }

    public AddSocialInfoPresenter(Activity activity) {
        super(activity);
    }

    /**
     * A success only tells the caller that the save finished. The response body is ignored, so the
     * caller must fetch again to see the stored data.
     */
    public void requestAddSocialInfo(AddSocialInfoReqBean bean, final CallBack callBack) {
        post(ServiceInterface.AddSocialInfo, bean, new OnInterfaceRespListener() {


            @Override
            public void requestSuccess(BaseResponseBean response) {
                callBack.onSuss();
            }

            @Override
            public void requestFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * Uses the media endpoint, and the caller parses the response itself.
     */
    public void GetSocialInfo(SocailInfoReqBean bean, final SocailInfoCallBack callBack) {
        post(ServiceInterface.GetAnchorMedias, bean, new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                callBack.onSuss(response);
            }

            @Override
            public void requestFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * Unlike CallBack, success hands the unparsed BaseResponseBean to the caller.
     */
    public interface SocailInfoCallBack {
        void onSuss(BaseResponseBean response);

        void onFail(int code, String msg);
    }

}
