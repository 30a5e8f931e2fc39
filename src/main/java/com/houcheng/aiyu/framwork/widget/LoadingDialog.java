package com.houcheng.aiyu.framwork.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one app-wide loading dialog: show(context) replaces any dialog still open, finish() closes
 * it, and setDlgText changes its text while it is open.
 */
public class LoadingDialog {
    private static Dialog dialog;
    private static TextView textView;

    public static void show(Context context) {
        finish();
        // A finishing screen has no window left to show a dialog on.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText("加载中...");
        layout.addView(textView);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // Not an activity context, or its window is gone: no dialog.
            dialog = null;
            textView = null;
        }
    }

    public static void finish() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) dialog.dismiss();
            } catch (RuntimeException ignored) {
                // The screen that owned it is already gone.
            }
        }
        dialog = null;
        textView = null;
    }

    public static void setDlgText(String text) {
        if (textView != null) textView.setText(text);
    }
}
