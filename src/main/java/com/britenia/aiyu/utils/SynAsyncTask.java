/*
 * Resyncs the cached gift lists after login. The background step deletes the cached entry for each
 * gift type. The main-thread step then requests each type again, stores the reply and asks for the
 * login gift. doInBackground returns the login flag it was built with as the argument to
 * onPostExecute, so nothing is cleared or fetched when the flag is false.
 */
package com.britenia.aiyu.utils;

import android.os.AsyncTask;

import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 登录后同步礼物配置：后台清掉缓存的礼物列表（106、107、108），再重新拉取并缓存，连同登录礼物。
 * 未登录时什么也不做
 */
public class SynAsyncTask extends AsyncTask<Void, Void, Boolean> {

    private static final int[] GIFT_TYPES = {106, 107, 108};
    private final boolean isLogin;

    public SynAsyncTask(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (isLogin) {
            for (int type : GIFT_TYPES) {
                // The SPUtils key is the type number as a string, e.g. "106".
                SPUtils.getInstance().remove(DemoCache.getContext(), type + "");
            }
        }
        return isLogin;
    }

    @Override
    protected void onPostExecute(Boolean login) {
        if (!login) {
            return;
        }
        // One request goes out per type and none waits for another; a failed request leaves that
        // type's cache empty, since it was removed in the background step.
        for (final int type : GIFT_TYPES) {
            ContactHttpClient.requestGetChargeCfgList(DemoCache.getContext(), type, new ContactHttpClient.ContactHttpCallback<LoginInfo>() {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    DemoCache.saveGiftBean(bean.parseList(GetChargeCfgListsRespBean.class), type);
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                }
            });
        }
        // Called with a null second argument right after the gift requests are sent, not after
        // they finish.
        AiyuAppUtils.getLoginGif(DemoCache.getContext(), null);
    }
}
