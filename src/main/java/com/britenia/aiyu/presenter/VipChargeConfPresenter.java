/*
 * Fetches charge configuration entries from getChargeConfig as GoldRechargeBean items. The
 * presenter is also cached in a static field: newInstance reuses it until onDestory clears it.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.GoldRechargeBean;
import com.britenia.aiyu.been.request.VipChargeConfigReq;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;

import java.util.ArrayList;

public class VipChargeConfPresenter extends CommentPresenter {
    /**
     * Public and static, so it outlives any one screen and can also be read or replaced directly.
     */
    public static VipChargeConfPresenter mVipChargeConfPresenter;

    /**
     * The activity is used only when no cached presenter exists. For example, a call from screen A
     * followed by one from screen B returns the presenter built for A until onDestory runs.
     */
    public static VipChargeConfPresenter newInstance(Activity activity) {
        if (mVipChargeConfPresenter == null) {
            mVipChargeConfPresenter = new VipChargeConfPresenter(activity);
        }
        return mVipChargeConfPresenter;
    }

    /**
     * Clears the cache so the next newInstance builds a presenter with the activity it is given.
     */
    public static void onDestory(){
        mVipChargeConfPresenter = null;
    }

    /**
     * Public, so callers can also build an uncached presenter and bypass newInstance.
     */
    public VipChargeConfPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Posts req to getChargeConfig and returns the parsed list. callBack must be non-null, and
     * failures skip super.
     */
    public void requestAddSocialInfo(VipChargeConfigReq req, final CallBack callBack){
        post(ServiceInterface.getChargeConfig, req, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                ArrayList<GoldRechargeBean> list= bean.parseList(GoldRechargeBean.class);
                callBack.onSuss(list);
            }

            @Override
            public void requestFailure(int code, String content) {
                callBack.onFail(code,content);
            }
        });
    }

    /**
     * Success delivers the ArrayList from parseList.
     */
    public interface CallBack {
        void onSuss(ArrayList<GoldRechargeBean> list);
        void onFail(int code, String content);
    }


}
