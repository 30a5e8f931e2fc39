// Stand-in for NetEase's IM SDK (not served): signs accounts in and out of the in-process IM cloud.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;

public class AuthService {
    /** Code for an account or token that is missing. */
    public static final int BAD_TOKEN = 302;

    /** Any account with a non-empty token signs in; this process is its only client. */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        report(StatusCode.LOGINING);
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            NimCloud.account = null;
            report(StatusCode.PWD_ERROR);
            return new AbortableFuture<>(null, BAD_TOKEN);
        }
        NimCloud.account = info.getAccount();
        report(StatusCode.LOGINED);
        NimCloud.deliver(AuthServiceObserver.clients, new ArrayList<OnlineClient>());
        return new AbortableFuture<>(info, InvocationFuture.OK);
    }

    public void logout() {
        NimCloud.account = null;
        report(StatusCode.UNLOGIN);
    }

    /** No other client signs in within this process, so nothing ever kicks this one out. */
    public int getKickedClientType() {
        return ClientType.UNKNOWN;
    }

    private static void report(StatusCode code) {
        NimCloud.status = code;
        NimCloud.deliver(AuthServiceObserver.status, code);
    }
}
