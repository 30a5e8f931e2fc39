/*
 * Holds process-wide state for the chat UI. Static fields keep the application context, the
 * current account, notification settings, a typeface and layout values. One lazily created
 * instance from getInstance keeps session data such as token info and a shared lock. setContext
 * must run before isVip, getUserId or the gift-list methods, because each of them hands the stored
 * context to NimSpManager or SPUtils.
 */
package com.britenia.aiyu.uikit.http.utils;

import android.app.Notification;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;

import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.TokenInfoBeen;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class DemoCache {
    public static final String KEY_GIFT_LIST = "KEY_GIFT_LIST";


    private static StatusBarNotificationConfig notificationConfig;

    private static Context context;

    private static Typeface typeface;

    /**
     * getNotifications returns this same live map, so additions and removals made by callers are
     * shared.
     */
    private static SparseArray<Notification> notifications = new SparseArray<>();

    private static String account;

    private static boolean mainTaskLaunching;

    private static int botViewHeight;

    private TokenInfoBeen tokenInfoBeen;

    private ReentrantLock lock;
    ServiceInterface lastServiceInterface;

    private long lasttime;

    public boolean isStopKeepLogin() {
        return isStopKeepLogin;
    }

    public void setStopKeepLogin(boolean stopKeepLogin) {
        isStopKeepLogin = stopKeepLogin;
    }

    private boolean isStopKeepLogin;

    public long getLasttime() {
        return lasttime;
    }

    public void setLasttime(long time) {
        this.lasttime = time;
    }


    public static DemoCache getInstance() {
        if (demoCache == null) {
            demoCache = new DemoCache();
        }
        return demoCache;
    }

    private static DemoCache demoCache;

    /**
     * Synchronized so that threads asking at the same moment get one lock object rather than each
     * creating its own.
     */
    public synchronized ReentrantLock getLock() {
        if (lock == null) {
            lock = new ReentrantLock();
        }
        return lock;
    }


    public TokenInfoBeen getTokenInfoBeen() {
        return tokenInfoBeen;
    }

    public void setTokenInfoBeen(TokenInfoBeen tokenInfoBeen) {
        this.tokenInfoBeen = tokenInfoBeen;
    }

    public static int getBotViewHeight() {
        return botViewHeight;
    }

    public static void setBotViewHeight(int botViewHeight) {
        DemoCache.botViewHeight = botViewHeight;
    }

    public static Typeface getTypeface() {
        return typeface;
    }


    public static void setTypeface(Typeface typeface) {
        DemoCache.typeface = typeface;
    }

    public static SparseArray<Notification> getNotifications() {
        return notifications;
    }

    /**
     * Only the account is reset; the context, token info and other fields keep their values.
     */
    public static void clear() {
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    /**
     * Also forwards the account to NimUIKit so the two stay in step, unlike clear(), which leaves
     * NimUIKit untouched.
     */
    public static void setAccount(String account) {
        DemoCache.account = account;
        NimUIKit.setAccount(DemoCache.account);
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        DemoCache.notificationConfig = notificationConfig;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeps the application context rather than the given one, so an Activity passed in is not
        // held by this static field.
        DemoCache.context = context.getApplicationContext();
    }

    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
        DemoCache.mainTaskLaunching = mainTaskLaunching;
    }

    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }

    /**
     * True only when the stored login bean's vip string equals "1". A null or empty string gives
     * false, and so does any other value such as "0".
     */
    public static boolean isVip() {
        LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(context);
        if (!TextUtils.isEmpty(loginRespBean.getVip())) {
            return loginRespBean.getVip().equals("1");
        }
        return false;
    }

    public static Long getUserId() {
        LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(context);
        return loginRespBean.getId();
    }


    /**
     * The key is the type as a string, so type 3 is stored under "3". The old entry is removed
     * before the new serialized list is written.
     */
    public static void saveGiftBean(List<GetChargeCfgListsRespBean> list, int type) {
        SPUtils.getInstance().remove(context, type + "");
        SPUtils.getInstance().saveObject(context, type + "", list);
    }

    public static ArrayList<GetChargeCfgListsRespBean> getGiftBean(int type) {
        // Returns null when nothing is stored for the type or the stored value cannot be decoded.
        ArrayList<GetChargeCfgListsRespBean> giftRespBeans = (ArrayList<GetChargeCfgListsRespBean>) SPUtils.getInstance().readObject(context, type + "");
        return giftRespBeans;
    }
}
