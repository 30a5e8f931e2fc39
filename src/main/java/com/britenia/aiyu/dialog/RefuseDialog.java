/*
 * A dialog with a text field and two buttons. Cancel only closes it. Confirm trims the input, and
 * an empty result shows a toast and keeps the dialog open. Otherwise it closes the dialog and
 * passes the reason to the callback, if one is set. showDialog sizes the window before showing it.
 */
package com.britenia.aiyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.ui.utils.DensityUtils;

/**
 * Asks for the reason a withdrawal is refused. Confirm needs a reason; it closes the dialog and then
 * hands the reason on.
 */
public class RefuseDialog extends Dialog {
    /**
     * Optional; when it is null, confirm still closes the dialog and the reason is dropped.
     */
    CallBack mCallBack;

    public RefuseDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_refuse_v1);
        final EditText edtReason = findViewById(R.id.edt_reason);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input that is only whitespace count as empty: "  " becomes "", so
                // the toast shows and the dialog stays open.
                String reason = edtReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.show(getContext(), "请输入拒绝原因");
                    return;
                }
                // The dialog is closed before the callback runs, so the callback sees it already
                // dismissed.
                dismiss();
                if (mCallBack != null) mCallBack.onCallBack(reason);
            }
        });
    }

    /**
     * Returns this so that calls can be chained, e.g. new
     * RefuseDialog(ctx).setmCallBack(cb).showDialog().
     */
    public RefuseDialog setmCallBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public void showDialog() {
        try {
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80% of the screen width; on a screen 1080 px wide, 1080 * 0.8 = 864 px.
            lp.width = (int) (DensityUtils.getScreenW() * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CallBack {
        void onCallBack(String content);
    }
}
