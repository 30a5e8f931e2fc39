/*
 * Loads video-call records for either an anchor or a regular user. Both methods ask the single
 * IVideoRecord listener for a request body for the given userId and post it to their own endpoint.
 * They parse the response as a list and report success or failure back to that listener.
 * setmIVideoRecord must be called first, because the listener builds every request.
 */
package com.other.app.presenter;

import android.app.Activity;

import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.other.app.http.req.FriendStatusReqBean;
import com.other.app.http.resp.AnchorVideoRecordResp;
import com.other.app.http.resp.UserVideoRecordResp;

import java.util.ArrayList;

public class VideoFragmentPresenter extends CommentPresenter {

    /**
     * A single listener serves both the anchor and the user record requests, so one screen
     * implements all six callbacks.
     */
    IVideoRecord mIVideoRecord;

    public VideoFragmentPresenter(Activity activity) {
        super(activity);
    }


    public void setmIVideoRecord(IVideoRecord mIVideoRecord) {
        this.mIVideoRecord = mIVideoRecord;
    }

    /**
     * After the base failure handling, the error code and message are also forwarded, so the
     * screen can leave its loading state on failure.
     */
    public void requestAnchorVideoRechard(Long userId) {

        post(ServiceInterface.AnchorVedioList, mIVideoRecord.getAnchorVideoRequest(userId), new OnInterfaceRespListener() {
            @Override
            public void requestFailure(int requestCode, String errorMsg) {
                super.requestFailure(requestCode, errorMsg);
                mIVideoRecord.requestAnchorVideoRecordFail(requestCode,errorMsg);
            }

            @Override
            public void requestSuccess(BaseResponseBean respBean) {
                ArrayList<AnchorVideoRecordResp> bean = respBean.parseList(AnchorVideoRecordResp.class);
                mIVideoRecord.requestAnchorVideoRecordSuccess(bean);

            }

        });
    }

    /**
     * Mirrors the anchor request but uses the user video endpoint and the user callbacks.
     */
    public void requestUserVideoRechard(Long userId) {

        post(ServiceInterface.UserVedioList, mIVideoRecord.getUserVideoRequest(userId), new OnInterfaceRespListener() {
            @Override
            public void requestFailure(int requestCode, String errorMsg) {
                super.requestFailure(requestCode, errorMsg);
                mIVideoRecord.requestUserVideoRecordFail(requestCode,errorMsg);
            }

            @Override
            public void requestSuccess(BaseResponseBean respBean) {
                ArrayList<UserVideoRecordResp> bean = respBean.parseList(UserVideoRecordResp.class);
                mIVideoRecord.requestUserVideoRecordSuccess(bean);

            }

        });
    }



    /**
     * Both request builders return the same FriendStatusReqBean type. The anchor and user lists
     * differ only in the endpoint and the response class parsed.
     */
    public interface IVideoRecord {
        FriendStatusReqBean getAnchorVideoRequest(Long userId);
        FriendStatusReqBean getUserVideoRequest(Long userId);

        void requestAnchorVideoRecordSuccess(ArrayList<AnchorVideoRecordResp> bean);
        void requestUserVideoRecordSuccess(ArrayList<UserVideoRecordResp> bean);

        void requestAnchorVideoRecordFail(int requestCode, String errorMsg);
        void requestUserVideoRecordFail(int requestCode, String errorMsg);
    }

}
