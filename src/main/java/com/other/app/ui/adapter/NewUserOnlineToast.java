/*
 * Forwards a new online user notice to the application, dropping it when the context is null or
 * the user id is empty; show passes only the user id, avatar URL and nickname on.
 */
package com.other.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.britenia.aiyu.NimApplication;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class NewUserOnlineToast {

    private static WeakReference<Toast> sToast;

    public NewUserOnlineToast() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void show(final Context context, final String userId, int gravity, final int yOffset, String headUrl, String nickName) {
        if (context == null || TextUtils.isEmpty(userId))
            return;
        NimApplication.getInstance().showOnlineUser(userId, headUrl, nickName);
    }

    /**
     * Reads a field by name through reflection, opening private access first; only fields declared
     * on the runtime class itself are found, not inherited ones.
     */
    private static Object getField(Object target, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field field = target.getClass().getDeclaredField(fieldName);
        if (null != field) {
            field.setAccessible(true);
            return field.get(target);
        }
        return null;
    }
}
