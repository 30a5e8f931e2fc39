/*
 * Centered, non-cancelable dialog with a single button that closes it and then runs an optional
 * callback.
 */
package com.britenia.aiyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.ui.utils.DensityUtils;

public class ShowPermissionDialog extends Dialog {

    private Context mContext;

    public ShowPermissionDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        // Both constructors end in initXml, so the layout, binding and button handler are set up
        // the same way.
        initXml();
    }

    protected ShowPermissionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.DialogStyle);
        mContext = context;
        initXml();
    }
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.goToBnt)
    RoundTextView goToBnt;

    void initXml() {
        setContentView(R.layout.dialog_show_permission_v1);
        ButterKnife.bind(this);
        // The back key and outside taps no longer close it, so from the user's side goToBnt is the
        // way out.
        setCancelable(false);
        goToBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so the callback can open another
                // screen or dialog.
                dismiss();
                if(mCallBack!=null) mCallBack.onCallBack();
            }
        });
    }
    CallBack mCallBack;
    public ShowPermissionDialog setmCallBack(CallBack callBack){
        mCallBack = callBack;
        return this;
    }
    public void showDialog() {
        try {
            Window dialogw = getWindow();

            dialogw.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);//设置对话框位置
            WindowManager.LayoutParams lp = dialogw.getAttributes();
            // Three quarters of the screen width, truncated: 1080 px gives 810, and 1081 px also
            // gives 810.
            lp.width = (int) (DensityUtils.getScreenW() *0.75); // 宽度为屏幕的 3/4
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度

            dialogw.setAttributes(lp);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CallBack{
        void onCallBack();
    }
}
