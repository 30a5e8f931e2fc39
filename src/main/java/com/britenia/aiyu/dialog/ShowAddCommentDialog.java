/*
 * Bottom dialog with a title, a content line and a text field whose send button hands the typed
 * text to an OnItemClickBack listener. createDialog keeps one shared instance in a static field
 * and reuses it, whatever context is passed, for as long as it exists; the dismiss listener and
 * onDismiss reset it to null. The setters return this, so title, colours, background and content
 * can be chained before showDialog. Sending does not close the dialog; the listener receives the
 * dialog so it can close it.
 */
package com.britenia.aiyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.ui.utils.DensityUtils;

public class ShowAddCommentDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = ShowAddCommentDialog.class.getCanonicalName();

    private Context mContext;

    /**
     * Shared instance from createDialog; it is null after any dismissal.
     */
    public static ShowAddCommentDialog mNotOpenVipDialog;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.socialAncTv)
    TextView socialAncTv;

    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.copyTv)
    TextView copyTv;
    @BindView(R.id.rootLin)
    LinearLayout rootLin;
    @BindView(R.id.edt_content)
    EditText edt_content;

    public ShowAddCommentDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_show_comment_v1);
        // Must run before the listener below, which uses tv_send.
        ButterKnife.bind(this);
        tv_send.setOnClickListener(this::onClick);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mNotOpenVipDialog != null && mNotOpenVipDialog.isShowing()) {
                    mNotOpenVipDialog.dismiss();
                }
                mNotOpenVipDialog = null;
            }
        });
    }

    public void showDialog() {
        try {
            Window dialogw = getWindow();
            dialogw.setGravity(Gravity.BOTTOM);//设置对话框位置
            WindowManager.LayoutParams lp = dialogw.getAttributes();
            // A zero vertical offset keeps the dialog flush with the bottom edge.
            lp.y = 0;
            // Uses the screen width from DensityUtils rather than MATCH_PARENT.
            lp.width = DensityUtils.getScreenW(); // 宽度铺满全屏
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度

            dialogw.setAttributes(lp);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDismiss() {
        super.dismiss();
        // super.dismiss runs first, then the shared instance is closed if still showing, and the
        // field is cleared.
        if (mNotOpenVipDialog != null && mNotOpenVipDialog.isShowing()) {
            mNotOpenVipDialog.dismiss();
        }
        mNotOpenVipDialog = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Only tv_send is handled; the text is passed as a String and may be empty.
        if (v.getId() == R.id.tv_send)
            if (mOnItemClickBack != null)
                mOnItemClickBack.onFistBntClick(this,edt_content.getText().toString());
    }

    public static ShowAddCommentDialog createDialog(Context context) {
        // Unlike SendCommentDialog, the context is not compared, so a live instance built for
        // another context is returned.
        if (mNotOpenVipDialog == null) {
            mNotOpenVipDialog = new ShowAddCommentDialog(context);
        }
        return mNotOpenVipDialog;
    }

    OnItemClickBack mOnItemClickBack;

    public ShowAddCommentDialog setOnItemClickBack(OnItemClickBack onItemClickBack) {
        mOnItemClickBack = onItemClickBack;
        return this;
    }

    public ShowAddCommentDialog setCanceled(boolean flag) {
        setCanceledOnTouchOutside(flag);
        return this;
    }

    public ShowAddCommentDialog setTitleColor(int color) {
        titleTv.setTextColor(color);
        return this;
    }

    public ShowAddCommentDialog setTitle(String str) {
        titleTv.setText(str);
        return this;
    }

    /**
     * Takes a drawable resource id, not a colour value.
     */
    public ShowAddCommentDialog setDialogBg(int bg) {
        rootLin.setBackgroundResource(bg);
        return this;
    }

    public ShowAddCommentDialog setContent(String str) {
        socialAncTv.setText(str);
        return this;
    }

    public ShowAddCommentDialog setContentTextColor(int color) {
        socialAncTv.setTextColor(color);
        return this;
    }


    /**
     * Called when the send button is tapped, with the dialog and the current text.
     */
    public interface OnItemClickBack {
        public void onFistBntClick(ShowAddCommentDialog dialog, String content);
    }

}
