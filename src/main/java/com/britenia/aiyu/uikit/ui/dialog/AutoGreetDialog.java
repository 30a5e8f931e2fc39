/*
 * Builds a dialog offering a greeting text picked at random from a config list fetched through
 * ContactHttpClient. A refresh icon picks again, and a button hands the current text to a
 * callback. The constructor inflates the layout, starts the request, binds the views and wires the
 * listeners, so an instance is fully set up once created. One instance is kept in the static
 * mNotOpenVipDialog. createDialog reuses it for the same Context, and it is cleared whenever the
 * dialog is dismissed.
 */
package com.britenia.aiyu.uikit.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ConfigType;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.ui.utils.DensityUtils;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.Random;

public class AutoGreetDialog extends Dialog {
    private static final String TAG = AutoGreetDialog.class.getName();
    private Context mContext;
    /**
     * Shared across callers. The close icon and both dismiss paths act on this reference rather
     * than on this, so they reach the showing window only when dialogs are obtained through
     * createDialog.
     */
    public static AutoGreetDialog mNotOpenVipDialog;
    OnItemClickBack mOnItemClickBack;
    /**
     * Abstract with an empty default, so callers override only what they use. It is stored as a
     * raw type, so T is unchecked and dialogUi arrives as this AutoGreetDialog.
     */
    public abstract static class OnItemClickBack<T> {
        public void onFirstCallBack(T dialogUi,String content) {
        }
    }
    View paddTopView1;
    TextView titleTv;
    TextView contentTv;
    View horizontalLineView;
    TextView secondButton,content;
    ImageView ivRefech;
    ImageView closeIv;
    LinearLayout rootLin,secondButtonLin;
    ImageView topBg;

    public AutoGreetDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        setContentView(R.layout.uikit_dialog_auto_greet_v1);
        feachData();
        findView();
        // Touches outside the dialog do not close it by default; callers can change that with
        // setCanceled.
        setCanceled(false);
        // Chooses one of two fixed descriptions by the role NimSpManager reports for this Context.
        if (NimSpManager.isAnchor(mContext)) {
            contentTv.setText("系统会将您的内容发送给在线活跃的用户");
        } else {
            contentTv.setText("系统会将您的内容发送给在线活跃的主播");
        }

        secondButtonLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap before any entry has been picked does nothing, so the callback only ever
                // receives a text from the loaded list. The tap does not dismiss the dialog; that
                // is left to the callback.
                if (mOnItemClickBack != null&&getChargeCfgListsRespBean!=null) {
                    mOnItemClickBack.onFirstCallBack(AutoGreetDialog.this,getChargeCfgListsRespBean.getConfigValue());
                }
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Dismisses the shared instance, which is not necessarily this object.
                mNotOpenVipDialog.dismiss();
            }
        });

        ivRefech.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                getRandom();
            }
        });

        // Clearing the static reference here makes the next createDialog build a fresh dialog
        // instead of returning a dismissed one.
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


    GetChargeCfgListsRespBean getChargeCfgListsRespBean;
    ArrayList<GetChargeCfgListsRespBean> respBeans;
    void feachData() {
        ConfigType configType=new ConfigType();
        configType.setConfigType(105);
        ContactHttpClient.newInstance(null)
                .getChargeConfig(configType, new ContactHttpClient.ContactHttpCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(BaseResponseBean t) {
                        // Each parsed entry's getConfigValue is one candidate greeting, and
                        // getRandom picks among them right away.
                        respBeans= t.parseList(GetChargeCfgListsRespBean.class);
                        getRandom();
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        // On failure respBeans stays null, so the refresh icon and the send button
                        // stay inert and the content view keeps its layout text.
                        ToastUtil.show(mContext, "主播一键打招呼话术配置列表");
                    }
                });
    }


    /**
     * Picks uniformly among the loaded entries: with 4 entries, nextInt(4) yields an index from 0
     * to 3. With no list or an empty one nothing changes, so the previous pick and text remain.
     * Writes into content, which findView binds.
     */
    void getRandom(){
        if (respBeans!=null&&respBeans.size()>0){
            Random r = new Random();
            int index = r.nextInt(respBeans.size());
            getChargeCfgListsRespBean=respBeans.get(index);
            content.setText(getChargeCfgListsRespBean.getConfigValue());
        }
    }



    void findView() {
        paddTopView1 = findViewById(R.id.paddTopView1);
        titleTv = findViewById(R.id.titleTv);
        contentTv = findViewById(R.id.contentTv);
        horizontalLineView = findViewById(R.id.horizontalLineView);
        secondButton = findViewById(R.id.secondButton);
        rootLin = findViewById(R.id.rootLin);
        topBg = findViewById(R.id.topBg);
        content = findViewById(R.id.content);
        secondButtonLin=findViewById(R.id.secondButtonLin);
        ivRefech = findViewById(R.id.ivRefech);
        closeIv = findViewById(R.id.closeIv);
    }

    /**
     * Centres the window and sets its width to 75 percent of DensityUtils.getScreenW(). For
     * example, 1080 gives 810, truncated toward zero by the int cast. Any exception is printed and
     * swallowed, so the caller gets no signal that showing failed.
     */
    public void showDialog() {
        try {
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = 0;
            layoutParams.width = (int) (DensityUtils.getScreenW() * 0.75);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A plain method, not the listener callback. It closes this dialog and then the shared one, so
     * both close in a single call, and it clears the static reference.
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
    public static AutoGreetDialog createDialog(Context context) {
        // The Context is compared by reference. When it differs, the old shared dialog is replaced
        // without being dismissed.
        if (mNotOpenVipDialog == null || mNotOpenVipDialog.mContext != context) {
            mNotOpenVipDialog = new AutoGreetDialog(context);
        }

        return mNotOpenVipDialog;
    }

    public AutoGreetDialog setOnItemClickBack(OnItemClickBack onItemClickBack) {
        this.mOnItemClickBack = onItemClickBack;
        return this;
    }

    /**
     * Until this is called, topBg and paddTopView1 keep the visibility the layout gives them. This
     * shows both together with the new image.
     */
    public AutoGreetDialog setTopBgRid(int ridBg){
        topBg.setBackgroundResource(ridBg);
        topBg.setVisibility(View.VISIBLE);
        paddTopView1.setVisibility(View.VISIBLE);
        return this;
    }

    public AutoGreetDialog setCanceled(boolean canceled){
        setCanceledOnTouchOutside(canceled);
        return this;
    }

}
