// Stand-in for NetEase's IM UI kit (not served): source of the users' names and avatars.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface UserInfoProvider {
    /** The user's info, or null when unknown. */
    UserInfo getUserInfo(String account);
}
