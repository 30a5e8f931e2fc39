/*
 * Keeps the account logged in while the service runs. On creation it requests an automatic login
 * through ContactHttpClient and retries every 5 seconds on failure. Once a login succeeds, it
 * switches to a keep-login request that repeats every 5 minutes whether that request succeeds or
 * fails. Each success writes isLogin=true to the "DeviceInfo" preferences. Retries are delayed
 * messages on LoginHandler, which calls back into the two login methods, so the loop runs until
 * onDestroy sets the flag and clears pending messages.
 */
package com.other.main.login;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.britenia.aiyu.contact.ContactHttpClient;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class LoginService extends Service{
    private static String TAG = LoginService.class.getSimpleName();

    /**
     * Message code 0 routes to loginMissyouAccount in LoginHandler; any other code routes to the
     * keep-login request.
     */
    private static int MSG_AUTO_LOGIN = 0;

    private static int MSG_KEEP_LOGIN = 1;

    /**
     * Created on the first scheduled retry, so it stays null if no retry was ever needed;
     * onDestroy checks for null for that reason.
     */
    private LoginHandler loginHandler;

    /**
     * Set in onDestroy; both send methods check it, so callbacks that arrive after destruction
     * schedule nothing more.
     */
    private boolean isDestory = false;


    @Override
    public void onCreate() {
        super.onCreate();

        isDestory = false;
        loginMissyouAccount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestory = true;
        if(loginHandler != null) {
            // A null token removes every pending message and callback, which ends the retry loop.
            loginHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void sendAutoLoginMessage() {
        if(isDestory) {
            return;
        }
        if(loginHandler == null) {
            loginHandler = new LoginHandler();
        }
        // Retries the automatic login after 5000 ms.
        loginHandler.sendEmptyMessageDelayed(MSG_AUTO_LOGIN, 5000);
    }

    private void sendKeepLoginMessage() {
        if(isDestory) {
            return;
        }
        if(loginHandler == null) {
            loginHandler = new LoginHandler();
        }
        // 5 * 60 * 1000 = 300000 ms, one keep-login request every five minutes.
        loginHandler.sendEmptyMessageDelayed(MSG_KEEP_LOGIN, 5 * 60 * 1000);
    }

    private void loginMissyouAccount() {
        ContactHttpClient.getInstance().autoLoginMissyouAccount(new ContactHttpClient.ContactHttpCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                LogUtil.i(TAG, "Auto login sucessfull");
                // commit writes synchronously, so the flag is stored before the keep-login phase
                // begins.
                SharedPreferences.Editor editor = LoginService.this.getSharedPreferences("DeviceInfo", MODE_PRIVATE).edit();
                editor.putBoolean("isLogin", true);
                editor.commit();
                // After the first success, the automatic login is never scheduled again; only the
                // keep-login cycle continues.
                keepLoginMissyouAccount();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                LogUtil.i(TAG, "Auto login fail");
                sendAutoLoginMessage();
            }

        });
    }

    private void keepLoginMissyouAccount() {
        ContactHttpClient.getInstance().keepLoginMissyouAccount(new ContactHttpClient.ContactHttpCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                LogUtil.i(TAG, "keep login sucessfull");
                SharedPreferences.Editor editor = LoginService.this.getSharedPreferences("DeviceInfo", MODE_PRIVATE).edit();
                editor.putBoolean("isLogin", true);
                editor.commit();
                // Success and failure both reschedule, so the keep-login request runs every five
                // minutes regardless of its result.
                sendKeepLoginMessage();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                LogUtil.i(TAG, "keep login fail");
                sendKeepLoginMessage();
            }

        });
    }



    private class LoginHandler extends Handler
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Only MSG_AUTO_LOGIN is tested; every other what value falls through to keep-login.
            if (msg.what == MSG_AUTO_LOGIN) {
                loginMissyouAccount();
                DLog.d("hmz hhh");
            }else{
                keepLoginMissyouAccount();
                DLog.d("hmz hhh");
            }

        }
    }
}
