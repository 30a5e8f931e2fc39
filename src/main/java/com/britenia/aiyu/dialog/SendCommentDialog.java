/*
 * Shows a bottom-anchored comment box that posts the typed text as a comment on one status through
 * MyCommentPresenter, then hands the sent text to an OnCallBack listener. Callers get the instance
 * from createDialog, which keeps one shared dialog in a static field, then chain setStatusId and
 * setOnItemClickBack before calling showDialog. Both the dismiss listener and onDismiss reset that
 * field to null, so the next createDialog builds a fresh dialog. When the soft keyboard closes,
 * the dialog closes too and passes any unsent draft to onKeyBordHidden, so the caller can reopen
 * it with showDialog(draft).
 */
package com.britenia.aiyu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.request.CommentAddReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.MyCommentPresenter;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.utils.KeyBordChageUtil;
import com.britenia.aiyu.utils.SystemUtils;

public class SendCommentDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = SendCommentDialog.class.getCanonicalName();

    private Context mContext;

    /**
     * Shared instance handed out by createDialog; it is set back to null after any dismissal.
     */
    public static SendCommentDialog mNotOpenVipDialog;
    @BindView(R.id.commentEt)
    EditText commentEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;


    public SendCommentDialog(@NonNull Context context) {
        super(context, R.style.SendCommentDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_send_comment_v1);
        // Fills commentEt and sendIv; every line below uses them, so binding must come first or
        // they are still null.
        ButterKnife.bind(this);
        sendIv.setOnClickListener(this::onClick);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mNotOpenVipDialog != null && mNotOpenVipDialog.isShowing()) {
                    mNotOpenVipDialog.dismiss();
                }
                mNotOpenVipDialog = null;
            }
        });
        // Opens the keyboard as soon as the dialog is built, before showDialog is called.
        SystemUtils.showKeyboard(commentEt);

        // The context is cast to Activity, so building the dialog with any other kind of context
        // throws ClassCastException here.
        KeyBordChageUtil.instance().getkeyBoardHeight((Activity) mContext, new KeyBordChageUtil.OnCallBack() {
            @Override
            public void onKeyChage(boolean isShow, int keyBoardHeight) {

                DLog.e("TestAct","isShow["+isShow+"]");

                // When the keyboard is hidden the dialog closes, and only a non-empty draft is
                // reported, converted to a String.
                if (!isShow) {
                    onDismiss();
                    if(mOnItemClickBack!=null && !TextUtils.isEmpty(commentEt.getText()))
                        mOnItemClickBack.onKeyBordHidden(commentEt.getText()+"");
                }
            }
        });

    }

    /**
     * Target status for the comment; it stays 0 unless setStatusId is called before sending.
     */
    private long statusId;

    public SendCommentDialog setStatusId(long statusId) {
        this.statusId = statusId;
        return this;
    }

    private void sendData() {
        // Null or zero-length text stops here with a toast; text made only of spaces still passes
        // and is sent.
        if (TextUtils.isEmpty(commentEt.getText())) {
            ToastUtil.show(mContext, "评论内容不能为空?");
            return;
        }
        CommentAddReqBean commentAddBean = new CommentAddReqBean();
        commentAddBean.setComments(commentEt.getText() + "");
        commentAddBean.setCommentUserId(SPManager.getUserId());
        commentAddBean.setStatusId(statusId);
        // This also casts the context to Activity, so an Activity context is needed here as well.
        MyCommentPresenter.newInstance((Activity) mContext).requestAddComment(commentAddBean, new MyCommentPresenter.CallBack() {
            @Override
            public void onSuss(BaseResponseBean responseBean) {
                onDismiss();

                // The text is read before it is cleared, so the listener receives what was sent;
                // swapping these two lines would pass an empty string.
                String comment  = commentEt.getText().toString();
                commentEt.setText("");
                if (mOnItemClickBack != null) {
                    mOnItemClickBack.onCallBack(SendCommentDialog.this,comment);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the dialog only closes; the typed text stays in commentEt and no
                // listener method is called.
                onDismiss();
            }
        }, true);
    }

    /**
     * Prefills the box and shows it full width at the bottom; a null or empty content clears text
     * left over from an earlier use of the shared instance.
     */
    public void showDialog(String content) {
        try {
            if(!TextUtils.isEmpty(content)){
                commentEt.setText(content);
                // Puts the cursor after the last character, e.g. content "abc" gives position 3.
                commentEt.setSelection(content.length());
            }else{
                commentEt.setText("");
            }

            Window dialogw = getWindow();
            dialogw.setGravity(Gravity.BOTTOM);//设置对话框位置
            WindowManager.LayoutParams lp = dialogw.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度铺满全屏
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度

            dialogw.setAttributes(lp);
            show();
        } catch (Exception e) {
            // Any failure while setting up or showing the window is only printed and not passed on
            // to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Closes this dialog, then the shared instance if it is still showing, and always clears the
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sendIv) {
            sendData();
        }
    }

    /**
     * When a shared dialog already exists for the same context it is returned as is; otherwise a
     * new one is built for the context passed in.
     */
    public static SendCommentDialog createDialog(Context context) {
        // A dialog built for a different context takes over the shared field; the previous one is
        // not dismissed here.
        if (mNotOpenVipDialog == null || mNotOpenVipDialog.mContext != context) {
            mNotOpenVipDialog = new SendCommentDialog(context);
        }
        return mNotOpenVipDialog;
    }

    /**
     * Optional listener; every use checks it for null first.
     */
    OnCallBack mOnItemClickBack;

    public SendCommentDialog setOnItemClickBack(OnCallBack onItemClickBack) {
        mOnItemClickBack = onItemClickBack;
        return this;
    }

    public SendCommentDialog setCanceled(boolean flag) {
        setCanceledOnTouchOutside(flag);
        return this;
    }

    /**
     * onCallBack gets the sent text in its second argument after a successful post;
     * onKeyBordHidden gets an unsent draft when the keyboard closes.
     */
    public interface OnCallBack {
        public void onCallBack(SendCommentDialog dialog,String userName);
        void onKeyBordHidden(String userName);
    }

}
