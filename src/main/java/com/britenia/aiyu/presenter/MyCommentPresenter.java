/*
 * Posts comment additions and comment fetches, and also keeps a lazily created shared instance.
 * newInstance builds the instance on its first call and returns it until onDestory clears the
 * static field. Each request forwards the caller's showDialog flag to post, logs the result and
 * passes the raw BaseResponseBean, or the failure code and message, to a per-call callback.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;
import android.util.Log;

import com.britenia.aiyu.been.request.CommentAddReqBean;
import com.britenia.aiyu.been.request.CommentReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class MyCommentPresenter extends CommentPresenter {

    /**
     * Public static and mutable, so any code can read or replace the shared instance directly.
     */
    public static  MyCommentPresenter mCommentPresenter;
    public static  MyCommentPresenter newInstance(Activity activity){
        // Only the first call creates the instance; later calls get that same object, still bound
        // to the activity passed on the first call.
        if(mCommentPresenter == null) {
            mCommentPresenter = new MyCommentPresenter(activity);
        }
        return  mCommentPresenter;
    }

    /**
     * Clears the cached instance, so the next newInstance builds a new one with the activity it is
     * given.
     */
    public static  void onDestory(){
        mCommentPresenter = null;
    }
    /**
     * The constructor is public, so callers can still create instances outside the cache.
     */
    public MyCommentPresenter(Activity activity) {
        super(activity);
    }


    /**
     * 添加评论
     */
    public void requestAddComment(CommentAddReqBean bean, final CallBack callBack, boolean showDialog) {
        // The showDialog argument is forwarded unchanged to the four-argument post overload.
        post(ServiceInterface.CommentAdd, bean, showDialog, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Success is logged at error level with the response's toString.
                Log.e("commentadd--->", bean.toString());
                callBack.onSuss(bean);
            }

            @Override
            public void requestFailure(int code, String message) {
                Log.e("commentadd--->", message);
                callBack.onFail(code, message);
            }
        });
    }


    /**
     * 获取评论
     */
    public void requestComment(CommentReqBean bean, final CallBack callBack, boolean showDialog) {
        post(ServiceInterface.CommentGet, bean, showDialog, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Log.e("comment--->", bean.toString());
                callBack.onSuss(bean);
            }

            @Override
            public void requestFailure(int code, String message) {
                // This path logs only the code, while requestAddComment logs the message.
                Log.e("comment--->", "" + code);
                callBack.onFail(code, message);
            }
        });
    }

    /**
     * The callback gets the unparsed response, so each caller parses the body itself.
     */
    public interface CallBack {
        void onSuss(BaseResponseBean bean);

        void onFail(int code, String message);
    }

}
