/*
 * Shows a custom toast with an animated money view and a text line that can be drawn in red. The
 * most recent toast is kept in a static WeakReference: each show cancels the previous one if it is
 * still reachable and replaces it, and cancel() dismisses the current one. A null context or empty
 * text shows nothing.
 */
package com.other.app.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.houcheng.aiyu.framwork.utils.DensityUtil;
import com.britenia.aiyu.R;

import java.lang.ref.WeakReference;

public class IncomeToast {

    /**
     * Weak, so the static field does not keep an old toast and its views alive; the garbage
     * collector may clear it at any time, which is why every read is null-checked.
     */
    private static WeakReference<Toast> sToast;

    public static void show(Context context, String text, int duration, int gravity, boolean ifHightLight) {

        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.income_ani_activity, null);

        // 数字 动画
        View moneyTextView = layout.findViewById(R.id.incoming_money);
        // The animation is started on the view before the toast is shown, so it plays as the toast
        // appears.
        Animation animationOut = AnimationUtils.loadAnimation(context, R.anim.toast_profit_anim_out);/* anim文件夹下*/
        moneyTextView.startAnimation(animationOut);

        // 文字
        TextView textView = (TextView) layout.findViewById(R.id.income_text);
        textView.setText(text);
        if (ifHightLight) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.red));
        }

        Toast toast;
        // Both branches build a new toast on the application context; the second one first cancels
        // the old toast so two income toasts do not stack.
        if (sToast == null || sToast.get() == null || sToast.get().getView() == null) {
            toast = new Toast(context.getApplicationContext());
            toast.setView(layout);
            sToast = new WeakReference<>(toast);
        } else {
            if (sToast.get() != null)
                sToast.get().cancel();
            toast = new Toast(context.getApplicationContext());
            toast.setView(layout);
            sToast = new WeakReference<>(toast);
        }

        DensityUtil.getInstance();
        // The offset from the gravity edge is one twelfth of the screen height, e.g. 1920 px gives
        // 160 px.
        toast.setGravity(gravity, 0, DensityUtil.getScreenHeight(context) / 12);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Does nothing when no toast has been shown or the reference has been cleared.
     */
    public static void cancel() {
        if (sToast != null) {
            Toast toast = sToast.get();
            if (toast != null)
                toast.cancel();
        }
    }

}
