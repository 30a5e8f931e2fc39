package com.britenia.aiyu.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.britenia.aiyu.uikit.http.utils.DemoCache;

/**
 * The app's own small settings (login type, match state, account and token), kept in the
 * "aiyu_preferences" shared preferences of DemoCache's context.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("aiyu_preferences", Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }
}
