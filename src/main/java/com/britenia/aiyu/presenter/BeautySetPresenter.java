/*
 * Saves and loads beauty settings through two endpoints. Each call takes its own callback, so the
 * presenter keeps no state. The same BeautySetReqBean type is the body when saving and the parsed
 * result when loading, so a loaded object can be edited and sent back.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.request.AnchorApplyReqBean;
import com.britenia.aiyu.been.request.BeautySetReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class BeautySetPresenter extends CommentPresenter {


    public BeautySetPresenter(Activity activity) {
        super(activity);
    }





    /**
     * Reports success without data and passes the failure code and message through unchanged.
     */
    public void requestBeautySet(BeautySetReqBean bean,CallBack callBack) {
        post(ServiceInterface.faceConfig, bean, new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                callBack.onSuss();
            }

            @Override
            public void requestFailure(int i, String s) {
                callBack.onFail(i,s);
            }
        });
    }
   /**
    * Posts an AnchorApplyReqBean as the body of the read request and parses the reply into
    * BeautySetReqBean for the callback.
    */
   public void requestBeautyGet(AnchorApplyReqBean bean,GetBeautyCallBack callBack) {
        post(ServiceInterface.getFaceConfig, bean, new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                BeautySetReqBean setReqBean = response.parseObject(BeautySetReqBean.class);
                callBack.onSuss( setReqBean);
            }

            @Override
            public void requestFailure(int i, String s) {
                callBack.onFail(i,s);
            }
        });
    }



    public interface CallBack {
        void onSuss();

        void onFail(int code, String msg);
    }
    public interface GetBeautyCallBack {

        void  onSuss(BeautySetReqBean bean);

         void onFail(int code, String msg);
    }
}
