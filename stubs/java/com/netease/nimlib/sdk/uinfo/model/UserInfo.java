// Stand-in for NetEase's IM SDK (not served): a user's public profile, as the app's user info provider gives it.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
