/*
 * Fetches video entries from getanchorvediostatus for a VideoReqBean. The reply is parsed into
 * FindVideoBean items and passed, or the failure passed, to a CallBack given with each call.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.FindVideoBean;
import com.britenia.aiyu.been.request.VideoReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

import java.util.ArrayList;

public class VideoPresenter extends CommentPresenter {
    public VideoPresenter(Activity activity) {
        super(activity);
    }
    /**
     * Always passes false as the dialog flag, unlike the presenters that let the caller choose.
     * callBack must be non-null, and failures skip super.
     */
    public void requestFriendStatus(VideoReqBean videoReqBean, final CallBack callBack) {
        post(ServiceInterface.getanchorvediostatus, videoReqBean, false, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                ArrayList<FindVideoBean> list = bean.parseList(FindVideoBean.class);
                callBack.requestSuccess(list);
            }

            @Override
            public void requestFailure(int code, String content) {
                callBack.requestFailure(code, content);
            }
        });
    }

    /**
     * Methods are named after the listener's own so a caller can forward them directly.
     */
    public interface CallBack {
        void requestSuccess(ArrayList<FindVideoBean> list);
        void requestFailure(int code, String content);
    }
}
