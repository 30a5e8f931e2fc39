/*
 * Fetches two gift lists from the server: the gifts received and a user's earned-gift list. Each
 * fetch asks its listener interface for the request body, posts it, parses the response body as a
 * list and hands that list back to the same listener. The matching setter must be called before
 * each fetch, since the listener is used to build the request.
 */
package com.other.app.presenter;

import android.app.Activity;

import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.other.app.http.req.ReceivedGiftReq;
import com.other.app.http.req.ReceivedGiftUserReq;
import com.other.app.http.resp.ReceivedGifResp;
import com.other.app.http.resp.UserReceivedGifResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Each of the two fetches has its own listener field and interface, so a screen can implement only
 * the one it needs.
 */
public class ReceivedGiftPresenter extends CommentPresenter {


    IReceivedGift mIReceivedGift;
    IReceivedUserGift iReceivedUserGift;

    public ReceivedGiftPresenter(Activity activity) {
        super(activity);
    }



    public void setmIReceivedGift(IReceivedGift mIReceivedGift) {
        this.mIReceivedGift = mIReceivedGift;
    }

    public void setiReceivedUserGift(IReceivedUserGift iReceivedUserGift) {
        this.iReceivedUserGift = iReceivedUserGift;
    }

    public void requestReceivedGift() {

        // Throws a NullPointerException if setmIReceivedGift was not called. On failure only the
        // base handler runs and the listener gets no callback.
        post(ServiceInterface.ReceviedGift, mIReceivedGift.getReceivedGiftReqBean(), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestFailure(int requestCode, String errorMsg) {
                super.requestFailure(requestCode, errorMsg);
            }

            @Override
            public void requestSuccess(BaseResponseBean respBean) {
                ArrayList<ReceivedGifResp> bean = respBean.parseList(ReceivedGifResp.class);
                mIReceivedGift.requestReceivedGiftSuccess(bean);

            }

        });
    }

    public void requestUserReceivedGift() {

        // Needs setiReceivedUserGift first. As above, failures go only to the base handler, and
        // success passes the parsed list to the listener.
        post(ServiceInterface.getUserEarnGiftList, iReceivedUserGift.getReceivedGiftUserReq(), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestFailure(int requestCode, String errorMsg) {
                super.requestFailure(requestCode, errorMsg);
            }

            @Override
            public void requestSuccess(BaseResponseBean respBean) {
                ArrayList<UserReceivedGifResp> bean = respBean.parseList(UserReceivedGifResp.class);
                iReceivedUserGift.requestUserReceivedGifRespSuccess(bean);

            }

        });
    }

    /**
     * Implemented by the screen: it supplies the request body and receives the parsed list.
     */
    public interface IReceivedUserGift {
        ReceivedGiftUserReq getReceivedGiftUserReq();

        void requestUserReceivedGifRespSuccess(List<UserReceivedGifResp> bean);
    }
    public interface IReceivedGift {
        ReceivedGiftReq getReceivedGiftReqBean();
        void requestReceivedGiftSuccess(List<ReceivedGifResp> bean);
    }




}
