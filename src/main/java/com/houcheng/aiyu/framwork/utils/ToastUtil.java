package com.houcheng.aiyu.framwork.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts that may be asked for from any thread; off the main thread they are posted to it.
 * An empty message or a missing context shows nothing.
 */
public class ToastUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, false);
    }

    /**
     * Shown in the middle of the screen.
     */
    public static void show2Center(Context context, CharSequence text) {
        show(context, text, true);
    }

    private static void show(final Context context, final CharSequence text, final boolean center) {
        if (context == null || TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(context, text, center);
                }
            });
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        if (center) toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
