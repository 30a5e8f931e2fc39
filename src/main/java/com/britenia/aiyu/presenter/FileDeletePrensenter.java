/*
 * Deletes a file on the server: requestDeleteFile posts the FieldModel to the DeleteFile endpoint
 * and reports only success or failure through its own CallBack, with no parsing and no toast.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.request.FieldModel;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

public class FileDeletePrensenter extends CommentPresenter {
    /**
     * 创建这个presenter的activity
     *
     * @param activity
     */
    public FileDeletePrensenter(Activity activity) {
        super(activity);
    }


    public void requestDeleteFile(FieldModel fieldModel, CallBack callBack) {
        // Uses the shorter post overload. Failures reach the caller only through onFail, so any
        // message shown is up to the caller.
        post(ServiceInterface.DeleteFile, fieldModel, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                callBack.onSuss();
            }

            @Override
            public void requestFailure(int code, String error) {
                callBack.onFail(code, error);
            }
        });
    }

    public interface CallBack {
        void onSuss();
        void onFail(int code, String errorMessage);
    }
}
