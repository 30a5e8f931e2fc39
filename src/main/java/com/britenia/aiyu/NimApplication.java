/*
 * Runs process-wide start-up in onCreate and holds state other code reaches through getInstance.
 * The static instance and context are set first. Image loading, the IM client (given the stored
 * login or null), the UI kit, the contact helper and the attachment parser follow, and two
 * front-activity listeners are registered last. The toast helpers use the application context, so
 * they show over whatever screen is in front.
 */
package com.britenia.aiyu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.britenia.aiyu.been.CheckVersionRespBean;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.ui.session.extension.CustomAttachParser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.other.app.http.resp.GiftBean;
import com.other.main.contact.ContactHelper;

/**
 * The app: sets up Fresco, the IM SDK (signing in again with the stored account), the UI kit, the
 * custom message parser, and keeps the activity in front and the state screens share.
 */
public class NimApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static NimApplication instance;
    /**
     * The application context, kept static so code without a Context can reach it; it lives as
     * long as the process.
     */
    public static Context mContext;
    public static boolean isFirstOpen;

    public Activity runningActivity;
    public boolean updated;
    public CheckVersionRespBean checkVersionRespBean;
    private boolean getToken;

    public static NimApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
        // DemoCache gets the context before loginInfo runs below, since loginInfo calls
        // DemoCache.setAccount.
        DemoCache.setContext(this);
        Fresco.initialize(this);
        // Glide's disk cache sits in the app's internal cache directory, under the folder name
        // given, at Glide's default size.
        Glide.init(this, new GlideBuilder().setDiskCache(new InternalCacheDiskCacheFactory(this, "image_catch", DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE)));
        // The client is initialised before the UI kit and before getService is used below. Here
        // loginInfo may pass null when no account is stored.
        NIMClient.init(this, loginInfo());
        NimUIKit.init(this);
        ContactHelper.init();
        // Registered at start, so custom attachments in messages handled from then on go through
        // CustomAttachParser.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Both listeners track the front activity in the same way. MyActivityManager holds a weak
        // reference, while the anonymous one below keeps a strong one in runningActivity.
        registerActivityLifecycleCallbacks(MyActivityManager.getInstance());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                // Set on resume, not on create, so this is the screen in front. It stays set
                // through pause and stop until a later resume or its own destruction.
                runningActivity = activity;
            }

            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the one recorded, so a background
                // activity dying does not drop the front one.
                if (runningActivity == activity) runningActivity = null;
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    // The IM account and token saved at the last sign-in, for the SDK to sign in again at start.
    private LoginInfo loginInfo() {
        SharedPreferences sp = Preferences.getSharedPreferences();
        String account = sp.getString("account", null);
        String token = sp.getString("token", null);
        // Both values must be non-empty. If either is missing, as on a fresh install with nothing
        // saved, the method returns null and DemoCache's account is left unset.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) return null;
        // Caches the account before returning, so later code can read it without going back to the
        // preferences.
        DemoCache.setAccount(account);
        return new LoginInfo(account, token, null);
    }

    public boolean isGetToken() {
        return getToken;
    }

    public void setGetToken(boolean getToken) {
        this.getToken = getToken;
    }

    // A gift sent anywhere, as the IM broadcast tells it.
    public void showGiftAnim(GiftBean giftBean) {
        if (giftBean == null) return;
        // The receiver's alias comes first, then the gift name: alias "A" and gift "Rose" give "A
        // 收到 Rose".
        Toast.makeText(this, giftBean.getAnchorAlias() + " 收到 " + giftBean.getGiftName(), Toast.LENGTH_SHORT).show();
    }

    // A user who has just come online.
    public void showOnlineUser(String userId, String headUrl, String nickName) {
        // Falls back to the user id when the nickname is null or empty.
        Toast.makeText(this, (TextUtils.isEmpty(nickName) ? userId : nickName) + " 上线了", Toast.LENGTH_SHORT).show();
    }

    // Videos play straight from their URL: there is no local caching proxy.
    public static VideoProxy getProxy(Context context) {
        // Returns a new, stateless VideoProxy on each call.
        return new VideoProxy();
    }

    public static class VideoProxy {
        public String getProxyUrl(String url) {
            // An identity mapping: the player gets the same URL it passed in.
            return url;
        }
    }
}
