/*
 * Fetches a user list: requestUserList posts the AnchorListReqBean to GetUserList, parses the body
 * as a list of HomeAnchorBeen and passes it to the local CallBack. Failures are forwarded
 * unchanged, with no toast.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.HomeAnchorBeen;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.other.app.http.req.AnchorListReqBean;

import java.util.ArrayList;
import java.util.List;

public class GetUserPresenter extends CommentPresenter {
    /**
     * 创建这个presenter的activity
     *
     * @param activity
     */
    public GetUserPresenter(Activity activity) {
        super(activity);
    }

    public void requestUserList(AnchorListReqBean req, CallBack callBack) {
        post(ServiceInterface.GetUserList, req, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                ArrayList<HomeAnchorBeen> list;
                // The ArrayList is passed to onSuss, which is declared on List, so the caller
                // receives only the List type.
                list = bean.parseList(HomeAnchorBeen.class);
                callBack.onSuss(list);
            }

            @Override
            public void requestFailure(int code, String error) {
                callBack.onFail(code, error);
            }
        });
    }

    /**
     * Separate from PrsenterCallBack; success carries the parsed list, and failure carries the
     * code and message as received.
     */
    public interface CallBack {
        void onSuss(List<HomeAnchorBeen> list);

        void onFail(int code, String errorMessage);
    }
}
