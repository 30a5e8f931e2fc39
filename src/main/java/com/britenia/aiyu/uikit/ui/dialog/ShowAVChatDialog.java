/*
 * Shows a top-aligned prompt about voice or video call pricing, with an action button that
 * forwards to a callback and a close icon. One shared instance is kept in a static field.
 * createDialog reuses it while its owning activity is alive, and both onDismiss and the dismiss
 * listener clear it, so the next createDialog builds a fresh dialog. The setters return this so
 * they can be chained before showDialog.
 */
package com.britenia.aiyu.uikit.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.ui.utils.DensityUtils;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class ShowAVChatDialog extends Dialog {
    /**
     * Set by createDialog and reset to null whenever a dialog of this class is dismissed through
     * its listener or onDismiss.
     */
    public static ShowAVChatDialog mNotOpenVipDialog;
    private Context mContext;
    OnItemClickBack mOnItemClickBack;
    Button butImg;
    TextView titleTv;
    ImageView coloseIv;
    private static final String TAG = "com.britenia.aiyu.uikit.ui.dialog.ShowAVChatDialog";
    /**
     * These are positional format patterns. MATCH_STR refers only to %3$s, so String.format still
     * needs three arguments for it.
     */
    public static final String VIP_STR = "亲，您还不是VIP只能与%1$s位异性\n聊天，升级VIP后人数无限制\n（如对方收费仍需消耗热豆）";
    public static final String VIP_STR2 = "亲，主播VIP聊天是会员服务\n平台提交双方信息保证\n一键开启与他ta立即约会";
    public static final String CHATCOIN_STR = "亲，您还剩余%1$s热豆\n与她%2$s需消耗%3$s热豆\n您的热豆不足，请充值！";
    public static final String MATCH_STR = "亲，您当前热豆不足\n发起求聊需要消耗%3$s热豆\n快去充值吧";
    public static final String GIFT_STR = "亲，您当前热豆不足\n不能给对方送礼物哦\n快去充值吧";

    public ShowAVChatDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        setContentView(R.layout.uikit_dialog_show_avchat_v1);
        findView();
        butImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShowAVChatDialog.this.mOnItemClickBack != null) {
                    // The dialog stays open; the callback gets it and decides what to do next.
                    ShowAVChatDialog.this.mOnItemClickBack.onItemClickBack(ShowAVChatDialog.this);
                }
            }
        });

        coloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onDismiss rather than dismiss so that the shared field is cleared
                // as well.
                onDismiss();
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

    }

    void findView() {
        titleTv = findViewById(R.id.titleTv);
        butImg = findViewById(R.id.butImg);
        coloseIv = findViewById(R.id.coloseIv);

    }

    /**
     * 顶部显示，宽度为屏幕的85%
     */
    public void showDialog() {

        try {
            Window window = getWindow();
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window sits 130 px below the top edge. Its width is 85% of the screen width, so
            // 1080 px gives 918.
            layoutParams.y = 130;
            int w = DensityUtils.getScreenW();
            layoutParams.width = (int) (w * 0.85);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            this.show();
        } catch (Exception e) {
            // Failures are printed and swallowed, so a failed show leaves the dialog hidden
            // without telling the caller.
            e.printStackTrace();

        }

    }

    /**
     * Closes this dialog first, then any other shared instance that is still showing, and clears
     * the shared field.
     */
    public void onDismiss() {
        super.dismiss();
        if (mNotOpenVipDialog != null && mNotOpenVipDialog.isShowing()) {
            mNotOpenVipDialog.dismiss();
        }
        mNotOpenVipDialog = null;
    }

    /**
     * Chooses the text by call type: the video type shows the stored video rate, and any other
     * value is treated as voice. For voice, a count above 1 adds a colored VIP price of vippec
     * times the voice rate: with rate 10 and vippec 0.8 it shows 8.0. Otherwise only the plain
     * rate is shown.
     */
    public ShowAVChatDialog setTextViewStr(int type, int count, double vippec) {
        if (type == AVChatType.VIDEO.getValue()) {

            titleTv.setText("对方通过平台主播认证\n" + " 视频聊天 " + "\n需要" + NimSpManager.getImLimitRespBean(mContext).getVedioRate() + "热豆/分钟");

        } else {

            double pc = NimSpManager.getImLimitRespBean(mContext).getVoiceRate();

            if (count > 1) {
                // HTML is used so that the VIP part can carry its own color. Line breaks are
                // written as <br/> because Html.fromHtml collapses newline characters.
                String str = "该主播通过平台主播认证<br/>" + " 语音聊天 " + "<br/>需要" + pc + "热豆" + "<font color='#BF17C6'>" + "(VIP " + (vippec * pc) + " 热豆)" + "</font>" + "/分钟";
                titleTv.setText(Html.fromHtml(str));
            } else {
                titleTv.setText("该主播通过平台主播认证\n" + " 语音聊天 " + "\n需要(" + pc + " 热豆)/分钟");
            }


        }
        // Every call also stops outside touches from closing the dialog.
        setCanceled(false);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * If an instance already exists and its activity is still alive, it is returned and the
     * passed context is ignored.
     */
    public static ShowAVChatDialog createDialog(Context context) {
        // An owner activity that is finishing or destroyed cannot host the dialog, so in that case
        // a new dialog is built with the given context.
        if (mNotOpenVipDialog == null || isContextGone(mNotOpenVipDialog.mContext)) {
            mNotOpenVipDialog = new ShowAVChatDialog(context);
        }
        return mNotOpenVipDialog;
    }


    private static boolean isContextGone(Context context) {
        // A context that is not an activity is treated as alive, so a dialog built from one keeps
        // being reused.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        // isDestroyed exists only from API 17, so on older versions only isFinishing is checked.
        return activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public interface OnItemClickBack {
        public void onItemClickBack(ShowAVChatDialog dialog);

    }

    public ShowAVChatDialog setOnItemClickBack(OnItemClickBack onItemClickBack) {
        this.mOnItemClickBack = onItemClickBack;
        return this;
    }

    public ShowAVChatDialog setCanceled(boolean canceled) {
        setCanceledOnTouchOutside(canceled);
        return this;
    }


    public ShowAVChatDialog setTitleColor(int color) {
        titleTv.setTextColor(color);
        return this;
    }

    /**
     * Unlike setTitleColor, this method tolerates a missing title view.
     */
    public ShowAVChatDialog setTitle(String enterpriseTitle) {
        if (titleTv != null) {
            titleTv.setText(enterpriseTitle);
        }
        return this;
    }


}
