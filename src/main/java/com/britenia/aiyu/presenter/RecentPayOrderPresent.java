/*
 * Fetches recent pay orders by posting a RecentPayReq to getPayOrder. The reply is parsed into
 * RecentPayBean items, and the list or the failure goes to a CallBack given with each call.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.RecentPayBean;
import com.britenia.aiyu.been.request.RecentPayReq;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

import java.util.ArrayList;
import java.util.List;

public class RecentPayOrderPresent extends CommentPresenter {
    public RecentPayOrderPresent(Activity activity) {
        super(activity);
    }

    /**
     * callBack must be non-null, since both handlers call it directly. The failure override skips
     * super, so the inherited failure handling does not run for this request.
     */
    public void getRecentPayOrder(RecentPayReq req, final CallBack callBack) {
        post(ServiceInterface.getPayOrder, req, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                ArrayList<RecentPayBean> list = bean.parseList(RecentPayBean.class);
                callBack.onSuss(list);
            }

            @Override
            public void requestFailure(int code, String content) {
                callBack.onFail(code,content);
            }
        });
    }

    /**
     * The list is whatever parseList returns for the reply.
     */
    public interface CallBack {
        void onFail(int code, String content);
        void onSuss(List<RecentPayBean> list);
    }
}
