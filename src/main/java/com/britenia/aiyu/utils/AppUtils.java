/*
 * Static helpers shared by several screens; apart from clickMore, each works only on its arguments
 * and framework services. clickMore keeps one static timestamp for every caller, and the NIM login
 * reports back asynchronously through its callback, saving the account and token before any
 * navigation.
 */
package com.britenia.aiyu.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.MainActivity;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.other.app.utils.RegUtil;

/**
 * 登录、校验、地址处理等页面共用的方法
 */
public class AppUtils {

    /**
     * Time of the last unpaired back press, or 0 right after a pair was detected.
     */
    private static long lastBackTime;

    /**
     * 头像等地址可能是逗号隔开的多张，取第一张；null 当作 ""
     */
    public static String splitHeadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Takes the text before the first comma and trims it: " a.jpg ,b.jpg" gives "a.jpg".
        return url.split(",")[0].trim();
    }

    /**
     * 登录云信账号，成功后进入首页并关闭当前页
     */
    public static void loginYxAccounts(Activity activity, LoginInfo info) {
        loginYxAccounts(activity, info, 0);
    }

    /**
     * @param type 0 登录后进入首页；1 已在首页（重新登录），只更新账号
     */
    public static void loginYxAccounts(final Activity activity, final LoginInfo info, final int type) {
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Stored in the cache and in preferences before the type check, so they are saved
                // for both types.
                DemoCache.setAccount(param.getAccount());
                Preferences.saveUserAccount(param.getAccount());
                Preferences.saveUserToken(param.getToken());
                if (type == 0) {
                    MainActivity.start(activity);
                    activity.finish();
                }
            }

            @Override
            public void onFailed(int code) {
                // On failure or exception only a toast is shown; the current page stays open.
                ToastUtil.show(activity, R.string.login_failed);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.show(activity, R.string.login_failed);
            }
        });
    }

    /**
     * 两秒内连按两次返回才返回 true
     */
    public static boolean clickMore() {
        long now = System.currentTimeMillis();
        boolean twice = now - lastBackTime < 2000;
        // Resets to 0 after a pair, so a third press starts over: with no press in the two seconds
        // before, presses at t, t+1500 and t+2000 ms return false, true, false.
        lastBackTime = twice ? 0 : now;
        return twice;
    }

    /**
     * 过滤掉输入的汉字（密码框用）
     */
    public static InputFilter getChineseInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String in = source.subSequence(start, end).toString();
                // Removes characters from U+4E00 to U+9FA5.
                String out = in.replaceAll("[\\u4e00-\\u9fa5]", "");
                // Per the InputFilter contract, null keeps the typed text as is; otherwise the
                // stripped text replaces it, so "ab中c" becomes "abc".
                return out.length() == in.length() ? null : out;
            }
        };
    }

    public static boolean isMobileNO(String mobile) {
        return RegUtil.isMobile(mobile);
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int state = tm == null ? TelephonyManager.SIM_STATE_ABSENT : tm.getSimState();
        // A missing TelephonyManager counts as no card; any other state than absent or unknown,
        // such as a locked card, counts as present.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
