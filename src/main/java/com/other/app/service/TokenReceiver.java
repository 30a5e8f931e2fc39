/*
 * On each broadcast received, it asks a GetTokenPresenter, created lazily with a null argument on
 * first use, to request a fresh token.
 */
package com.other.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.other.app.presenter.GetTokenPresenter;

public class TokenReceiver extends BroadcastReceiver {
    private GetTokenPresenter getTokenPresenter;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (getTokenPresenter == null) {
            getTokenPresenter = new GetTokenPresenter(null);
        }
        getTokenPresenter.requestToken();
    }
}
