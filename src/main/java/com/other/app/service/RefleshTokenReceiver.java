/*
 * Handles the broadcast sent by RefleshTokenService's repeating alarm. Unless DemoCache reports
 * that keep-login has stopped, it asks a lazily created LoginPresenter, built with a null
 * argument, to send a keep-login request.
 */
package com.other.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britenia.aiyu.presenter.LoginPresenter;
import com.britenia.aiyu.uikit.http.utils.DemoCache;

public class RefleshTokenReceiver extends BroadcastReceiver {
    private LoginPresenter loginPresenter;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DemoCache.getInstance().isStopKeepLogin()) {
            return;
        }
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(null);
        }
        loginPresenter.requestKeepLogin(null);
    }
}
