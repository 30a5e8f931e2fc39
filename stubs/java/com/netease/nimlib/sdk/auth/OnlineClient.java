// Stand-in for NetEase's IM SDK (not served): another client the account is signed in on.
package com.netease.nimlib.sdk.auth;

public interface OnlineClient {
    int getClientType();
}
