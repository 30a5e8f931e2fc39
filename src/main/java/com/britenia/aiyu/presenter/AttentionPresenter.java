/*
 * Follows or unfollows a user through the inherited post call and reports to a caller-supplied
 * callback. A lazily built static instance is handed out by newInstance. It keeps the Activity
 * from its first creation until onDestory clears it. Both requests take a boolean that is passed
 * straight to post.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.AttentionAddRespBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.AttentionAddReqBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

/**
 * 关注 Presenter
 */

public class AttentionPresenter extends CommentPresenter {

    public AttentionPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Holds the single shared instance; it is set only by newInstance and cleared only by
     * onDestory.
     */
    public static AttentionPresenter mAttentionPresenter;

    /**
     * Ignores the argument once an instance exists, so the first Activity passed stays attached
     * until onDestory runs.
     */
    public static AttentionPresenter newInstance(Activity activity) {
        if (mAttentionPresenter == null) {
            mAttentionPresenter = new AttentionPresenter(activity);
        }
        return mAttentionPresenter;
    }

    /**
     * Clears the shared instance, so the next newInstance builds a new one with a fresh Activity.
     */
    public static void onDestory() {
        mAttentionPresenter = null;
    }

    public interface CallBack {
        void onSuss(AttentionAddRespBean bean);

        void onFail(int code, String msg);
    }

    /**
     * Parses the response into AttentionAddRespBean before calling back; failures skip the base
     * handling.
     */
    public void requestAttentionAdd(AttentionAddReqBean bean, final CallBack callBack, boolean state) {

        post(ServiceInterface.AttentionAdd, bean, state, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                AttentionAddRespBean attentionAddRespBean = response.parseObject(AttentionAddRespBean.class);

                callBack.onSuss(attentionAddRespBean);

            }

            @Override
            public void requestFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });

    }

    /**
     * The same CallBack type is used for removal, but no body is parsed.
     */
    public void requestAttentionRemove(AttentionAddReqBean bean, final CallBack callBack, boolean state) {

        post(ServiceInterface.AttentionRemove, bean, state, new OnInterfaceRespListener() {


            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Removal always reports success with null, so onSuss must handle a null bean.
                callBack.onSuss(null);
            }

            @Override
            public void requestFailure(int code, String msg) {
                // Base failure handling runs before the caller hears of the failure, the reverse
                // of requestAttentionAdd.
                super.requestFailure(code, msg);
                callBack.onFail(code, msg);
            }
        });

    }


}
