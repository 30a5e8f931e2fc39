/*
 * Registers a contact event listener with the UI kit when init is called; only avatar clicks act,
 * logging an analytics event and then opening the account's detail screen with its avatar.
 */
package com.other.main.contact;

import android.content.Context;

import com.houcheng.aiyu.framwork.utils.DensityUtil;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactEventListener;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.umeng.analytics.MobclickAgent;

public class ContactHelper {

    public static void init() {
        setContactEventListener();
    }

    private static void setContactEventListener() {
        NimUIKit.setContactEventListener(new ContactEventListener() {
            @Override
            public void onItemClick(Context context, String account) {
            }

            @Override
            public void onAvatarClick(Context context, String account) {
                MobclickAgent.onEvent(context, "mj_sessionTouchAvatar");
                // userInfo is null when the provider has no data for the account, so each later
                // use checks it.
                UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
                String uri = "";
                if (userInfo != null) {
                    // The thumbnail address is sized to the screen width taken from the cached
                    // application context, not the click context.
                    uri = "" + HeadImageView.makeAvatarThumbNosUrl(userInfo.getAvatar(), DensityUtil.getScreenWidth(DemoCache.getContext()));
                }
                // Passes the raw avatar, not the thumbnail, or null when no user info was found.
                AnchorDetailActivity.start(context, account, 1, userInfo != null ? userInfo.getAvatar() : null);
            }

            @Override
            public void onItemLongClick(Context context, String account) {
            }
        });
    }

}
