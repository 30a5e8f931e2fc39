/*
 * Shows a centered prompt with a title, two buttons and a close icon. The close icon and the look
 * button only dismiss the dialog, while the other button forwards to an optional callback and
 * leaves the dialog open. There is no shared instance: each caller constructs its own dialog, sets
 * the title and callback through chained setters, then calls showDialog, which sizes the window to
 * its content.
 */
package com.britenia.aiyu.uikit.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.britenia.aiyu.uikit.ui.utils.DensityUtils;
import com.netease.nim.uikit.R;

public class ShowViPDialog extends Dialog {

    private Context mContext;
    private OnItemClickBack onItemClickBack;
    TextView tvTitle;
    TextView tvLook;
    TextView tvBeVip;
    ImageView closeIv;

    public ShowViPDialog setOnItemClickBack(OnItemClickBack onItemClickBack) {
        this.onItemClickBack = onItemClickBack;
        return this;
    }

    public ShowViPDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);

        this.mContext = context;
        setContentView(R.layout.uikit_dialog_show_vip_v1);
        findView();
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvBeVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickBack != null) {
                    // No dismiss happens here; the callback gets the dialog and decides whether to
                    // close it.
                    onItemClickBack.onFistBntClick(ShowViPDialog.this);
                }
            }
        });
    }

    /**
     * Passing false blocks both back-key and outside-touch cancelation, following
     * Dialog.setCancelable.
     */
    public ShowViPDialog setDialogCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    void findView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvLook = findViewById(R.id.tvLook);
        tvBeVip = findViewById(R.id.tvBeVip);
        closeIv = findViewById(R.id.closeIv);

    }

    /**
     * Relies on findView having run, which the constructor does before any setter can be reached.
     */
    public ShowViPDialog setTvTitle(String tvTitle) {
        this.tvTitle.setText(tvTitle);
        return this;
    }


    /**
     * 居中显示，宽高自适应
     */
    public void showDialog() {

        try {
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = 0;
            DensityUtils.getScreenW();
            // Both dimensions wrap the content, so the layout alone decides the window size.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            this.show();
        } catch (Exception e) {
            // Failures are printed and swallowed, leaving the dialog hidden without notifying the
            // caller.
            e.printStackTrace();

        }

    }

    /**
     * Called only from the tvBeVip button, with the dialog itself as the argument.
     */
    public interface OnItemClickBack {
        public void onFistBntClick(ShowViPDialog dialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
