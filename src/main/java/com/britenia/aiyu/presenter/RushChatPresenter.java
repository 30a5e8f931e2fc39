/*
 * Asks GetQuickChatMatch for quick-chat matches using a RushChatReqBean. The reply is parsed into
 * FindRushchatBean items and goes to a CallBack given with each call. The raw reply is logged.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;
import android.util.Log;

import com.britenia.aiyu.been.FindRushchatBean;
import com.britenia.aiyu.been.request.RushChatReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

import java.util.ArrayList;

public class RushChatPresenter extends CommentPresenter {
    public RushChatPresenter(Activity activity) {
        super(activity);
    }

    /**
     * The dialog flag is passed through to post. callBack must be non-null, since both handlers
     * call it unchecked. The failure override skips super, so only the callback handles failures.
     */
    public void requestRushChat(RushChatReqBean rushChatReqBean , final CallBack callBack,
                                boolean isShowLoadingDialog) {
        post(ServiceInterface.GetQuickChatMatch, rushChatReqBean, isShowLoadingDialog,new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Log.e("rushchat",bean.toString());
                ArrayList<FindRushchatBean> list = bean.parseList(FindRushchatBean.class);
                callBack.onSuss(list);
            }
            @Override
            public void requestFailure(int code, String content) {
                callBack.onFail(code,content);
            }
        });
    }

    /**
     * Success delivers the ArrayList from parseList without changing it.
     */
    public interface CallBack {
        void onSuss(ArrayList<FindRushchatBean> list);
        void onFail(int code, String content);
    }
}
