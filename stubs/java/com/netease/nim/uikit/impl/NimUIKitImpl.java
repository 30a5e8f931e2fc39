// Stand-in for NetEase's IM UI kit (not served): the kit's state (context, options, account, user info, listeners).
package com.netease.nim.uikit.impl;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.contact.ContactEventListener;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public final class NimUIKitImpl {
    /** Intent action of the chat screen: the app registers the activity that shows a session. */
    public static final String ACTION_SESSION = "com.netease.nim.uikit.action.SESSION";
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";

    private static Context context;
    private static UIKitOptions options;
    private static String account;
    private static boolean initComplete;
    private static ContactEventListener contactEventListener;
    /** Names and avatars as the IM cloud holds them (the app's server gives them to it). */
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            // The provider is fixed and reads only NimCloud.users, with no way to swap it. In the
            // kit, the app can supply its own provider.
            return account == null ? null : NimCloud.users.get(account);
        }
    };

    /**
     * This stub only stores the context and options. The kit's init also sets up its caches and
     * providers.
     */
    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NimUIKitImpl.options = options != null ? options : new UIKitOptions();
        initComplete = true;
    }

    public static boolean isInitComplete() {
        return initComplete;
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        if (options == null) {
            options = new UIKitOptions();
        }
        return options;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    /**
     * Only the account is forgotten; the kit's logout also clears the data it has cached.
     */
    public static void logout() {
        account = null;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static void setContactEventListener(ContactEventListener listener) {
        contactEventListener = listener;
    }

    public static ContactEventListener getContactEventListener() {
        return contactEventListener;
    }

    /** Opens the app's chat screen (the activity answering ACTION_SESSION) for the session. */
    public static void startSession(Context context, String sessionId, SessionTypeEnum type) {
        Intent intent = new Intent(ACTION_SESSION).setPackage(context.getPackageName())
                .putExtra(EXTRA_ACCOUNT, sessionId).putExtra(EXTRA_TYPE, type);
        // When no activity answers the action, this only logs. The kit starts its own message
        // screen directly.
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            LogUtil.i("NimUIKit", "no chat screen registered for " + ACTION_SESSION);
            return;
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
