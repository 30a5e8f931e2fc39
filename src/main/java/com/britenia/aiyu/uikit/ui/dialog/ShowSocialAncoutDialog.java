/*
 * Shows a centered dialog with a title, a content text, a copy button that forwards to a callback,
 * and a close icon. One instance is kept in a static field: createDialog reuses it only for the
 * identical context, and the dismiss listener, the close icon and onDismiss all reset the field.
 * The content, colors and background are set through chained setters before showDialog is called.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.uikit.ui.utils.DensityUtils;
import com.netease.nim.uikit.R;

public class ShowSocialAncoutDialog extends Dialog {
    /**
     * Set by createDialog and cleared to null whenever a dismissal path of this class runs.
     */
    public static ShowSocialAncoutDialog mNotOpenVipDialog;
    private Context mContext;
    OnItemClickBack mOnItemClickBack;
    RoundTextView socialAncTv;
    TextView titleTv;
    RoundTextView copyTv;
    LinearLayout rootLin;
    ImageView closeIv;
    private static final String TAG = "com.britenia.aiyu.uikit.ui.dialog.ShowSocialAncoutDialog";

    public ShowSocialAncoutDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        setContentView(R.layout.uikit_dialog_show_social_v1);
        findView();
        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShowSocialAncoutDialog.this.mOnItemClickBack != null) {
                    // The dialog stays open; the callback receives it and can dismiss it after
                    // copying.
                    ShowSocialAncoutDialog.this.mOnItemClickBack.onFistBntClick(ShowSocialAncoutDialog.this);
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 需销毁dialog为null创建新的dialog数据
                if (mNotOpenVipDialog != null && mNotOpenVipDialog.isShowing()) {
                    mNotOpenVipDialog.dismiss();
                }
                mNotOpenVipDialog = null;
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the shared instance rather than on this object directly; when this
                // dialog came from createDialog, the two are the same.
                if (mNotOpenVipDialog != null && mNotOpenVipDialog.isShowing()) {
                    mNotOpenVipDialog.dismiss();
                }
                mNotOpenVipDialog = null;
            }
        });
    }

    void findView() {
        titleTv = findViewById(R.id.titleTv);
        socialAncTv = findViewById(R.id.socialAncTv);
        copyTv = findViewById(R.id.copyTv);
        rootLin = findViewById(R.id.rootLin);
        closeIv = findViewById(R.id.closeIv);
    }

    /**
     * 居中显示，宽度为屏幕的70%
     */
    public void showDialog() {

        try {
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = 0;
            int w = DensityUtils.getScreenW();
            // Width is 70% of the screen width, so a 1080 px screen gives 756.
            layoutParams.width = (int) (w * 0.7);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            this.show();
        }catch (Exception e){
            e.printStackTrace();

        }

    }

    /**
     * Closes this dialog, then any other shared instance that is still showing, and clears the
     * shared field.
     */
    public void onDismiss() {
        super.dismiss();
        if (mNotOpenVipDialog != null && mNotOpenVipDialog.isShowing()) {
            mNotOpenVipDialog.dismiss();
        }
        mNotOpenVipDialog = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When a shared dialog already exists for the same context it is returned as is; otherwise a
     * new one is built for the context passed in.
     */
    public static ShowSocialAncoutDialog createDialog(Context context) {
        // Reuse depends on reference equality of the context. The same activity object gets the
        // existing dialog back, even one never shown, while any other context builds a new dialog
        // and replaces the field. No check is made on whether the activity is still alive.
        if (mNotOpenVipDialog == null || mNotOpenVipDialog.mContext != context) {
            mNotOpenVipDialog = new ShowSocialAncoutDialog(context);
        }
        return mNotOpenVipDialog;
    }


    public interface OnItemClickBack {
        public void onFistBntClick(ShowSocialAncoutDialog dialog);

    }

    public ShowSocialAncoutDialog setOnItemClickBack(OnItemClickBack onItemClickBack) {
        this.mOnItemClickBack = onItemClickBack;
        return this;
    }

    /**
     * Only controls whether touching outside closes the dialog.
     */
    public ShowSocialAncoutDialog setCanceled(boolean canceled) {
        setCanceledOnTouchOutside(canceled);
        return this;
    }


    public ShowSocialAncoutDialog setTitleColor(int color) {
        titleTv.setTextColor(color);
        return this;
    }

    public ShowSocialAncoutDialog setTitle(String enterpriseTitle) {
        titleTv.setText(enterpriseTitle);
        return this;
    }

    /**
     * Takes a drawable resource id, applied as the background of the root layout.
     */
    public ShowSocialAncoutDialog setDialogBg(int res) {
        rootLin.setBackgroundResource(res);

        return this;
    }

    public ShowSocialAncoutDialog setContent(String str) {
        socialAncTv.setText(str);
        return this;
    }

    /**
     * The value goes to setTextColor, so it must be a color value, not a resource id.
     */
    public ShowSocialAncoutDialog setContentTextColor(int res) {
        socialAncTv.setTextColor(res);

        return this;
    }

}
