package com.britenia.aiyu.contact;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The IM side's HTTP client under the name the sign-in code imports: the UI kit's client, plus the
 * IM app key and the background sign-in of the stored account.
 */
public class ContactHttpClient extends com.britenia.aiyu.uikit.http.been.min.ContactHttpClient {
    private static ContactHttpClient instance;

    public ContactHttpClient(Activity context) {
        super(context);
    }

    public static ContactHttpClient getInstance() {
        if (instance == null) {
            instance = new ContactHttpClient(null);
        }
        return instance;
    }

    /**
     * The IM app key from the manifest's com.netease.nim.appKey meta-data; null when there is none.
     */
    public static String readAppKey() {
        try {
            Context context = DemoCache.getContext();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.netease.nim.appKey");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Signs in to the IM cloud with the account and token stored at the last sign-in.
     */
    public void autoLoginMissyouAccount(final ContactHttpCallback<LoginInfo> callback) {
        SharedPreferences sp = Preferences.getSharedPreferences();
        final LoginInfo info = new LoginInfo(sp.getString("account", ""), sp.getString("token", ""), readAppKey());
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                callback.onSuccess(loginInfo);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code, "");
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailed(-1, String.valueOf(exception));
            }
        });
    }

    /**
     * Renews the backend session (KeepLogin) for the signed-in account.
     */
    public void keepLoginMissyouAccount(final ContactHttpCallback<LoginInfo> callback) {
        requestKeepLogin(new CallBack<Boolean>() {
            @Override
            public void onCallBack(Boolean ok) {
                if (ok) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailed(-1, "");
                }
            }
        });
    }

    public interface ContactHttpCallback<T> {
        void onSuccess(T t);

        void onFailed(int code, String errorMsg);
    }
}
