/*
 * Shows a centered modal with two actions: one forwards to an optional callback and the other
 * closes the dialog. The constructor inflates the layout, looks up both buttons and wires their
 * listeners. A caller then only sets the callback and calls showDialog, which sizes the window
 * before showing it.
 */
package com.britenia.aiyu.uikit.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.britenia.aiyu.uikit.ui.utils.DensityUtils;
import com.netease.nim.uikit.R;

public class PermissionDialog extends Dialog {
    private Context mContext;
    OnItemClickBack mOnItemClickBack;
    TextView secondButton;
    private static final String TAG = "com.britenia.aiyu.uikit.ui.dialog.PermissionDialog";
    TextView quitTv;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        setContentView(R.layout.uikit_dialog_permission_v1);
        findView();
        // Touches outside the window do not close the dialog.
        setCanceled(false);
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionDialog.this.mOnItemClickBack != null) {
                    // The dialog stays open here; the callback receives it and decides whether to
                    // dismiss it.
                    PermissionDialog.this.mOnItemClickBack.onFirstCallBack(PermissionDialog.this);
                }
            }
        });
        quitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });

    }

    void findView() {
        quitTv = findViewById(R.id.quitTv);
        secondButton = findViewById(R.id.secondButton);

    }

    /**
     * 居中显示，宽度为屏幕的75%
     */
    public void showDialog() {

        try {
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = 0;
            int w = DensityUtils.getScreenW();
            // Width is 75% of the screen width from DensityUtils, truncated to an int: a 1080 px
            // screen gives 810.
            layoutParams.width = (int) (w * 0.75);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            this.show();
        } catch (Exception e) {
            // Any failure while adjusting the window or showing is printed and swallowed, so the
            // dialog can stay hidden with no error reaching the caller.
            e.printStackTrace();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Abstract with an empty default body, so subclasses override only what they need; the dialog
     * passes itself as obj.
     */
    public abstract static class OnItemClickBack<T> {
        public void onFirstCallBack(T obj) {

        }
    }

    /**
     * Returns this so the call can be chained with showDialog.
     */
    public PermissionDialog setOnItemClickBack(OnItemClickBack onItemClickBack) {
        this.mOnItemClickBack = onItemClickBack;
        return this;
    }

    /**
     * Only sets whether a touch outside the window closes the dialog; back-key cancelation is not
     * changed here.
     */
    public PermissionDialog setCanceled(boolean canceled) {
        setCanceledOnTouchOutside(canceled);
        return this;
    }
}
