/*
 * Non-cancelable centered greeting dialog: constructing it starts a fetch of charge config entries
 * of type 105 and keeps one entry picked at random. Tapping sayHolleBnt posts a speed-greet
 * request carrying that entry's value, or a fixed default text when none has arrived, and on
 * success it stores false under a per-user key, starts the greet service with the response and
 * closes. closeIv just closes. The fetch is asynchronous, so which text is sent depends on whether
 * its reply came before the tap.
 */
package com.britenia.aiyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.GreetResponse;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ConfigType;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.been.request.SpeedGreetReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.presenter.BaseTokenPresenter;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.uikit.ui.utils.DensityUtils;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.Random;

public class UserSayHelloDialog extends Dialog {

    private Context mContext;
    boolean isInviteSuccess;
    private int sex = 1;

    public UserSayHelloDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        initXml();
    }

    protected UserSayHelloDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.DialogStyle);
        mContext = context;
        initXml();
    }

    @BindView(R.id.titleTv)
    TextView titleTv;

    /**
     * Binding wires the two click targets to onclick; the fetch starts here, before showDialog.
     */
    void initXml() {
        setContentView(R.layout.dialog_user_say_hello_v1);
        ButterKnife.bind(this);
        setCancelable(false);
        feachData();
    }
    /**
     * Null until a non-empty config list arrives.
     */
    GetChargeCfgListsRespBean getChargeCfgListsRespBean;
    void feachData() {
        ConfigType configType = new ConfigType();
        configType.setConfigType(105);
        // Runs asynchronously; the result is written back to getChargeCfgListsRespBean in
        // onSuccess.
        ContactHttpClient.newInstance(null).getChargeConfig(configType, new ContactHttpClient.ContactHttpCallback<LoginInfo>() {
            @Override
            public void onSuccess(BaseResponseBean t) {

                ArrayList<GetChargeCfgListsRespBean> data = t.parseList(GetChargeCfgListsRespBean.class);

                // The size check avoids Random.nextInt(0), which would throw; an empty list leaves
                // the previous pick in place.
                if (data != null && data.size() > 0) {

                    //随机显示
                    int limit = data.size();
                    Random random = new Random();
                    // Any index from 0 to size-1 with equal chance, e.g. 3 entries give 0, 1 or 2.
                    int index =random.nextInt(limit);
                    getChargeCfgListsRespBean = data.get(index);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Failure only shows a fixed toast; the default greeting is used later.
                ToastUtil.show(NimApplication.getInstance(), "主播一键打招呼话术配置列表");
            }
        });

    }

    @OnClick({R.id.sayHolleBnt, R.id.closeIv})
    public void onclick(View v) {
        switch (v.getId()) {

            case R.id.closeIv:
                // closeIv only dismisses; no request is sent.
                dismiss();
                break;
            case R.id.sayHolleBnt:
               setHelloWord();
                break;
        }
    }

    void setHelloWord() {
        BaseTokenPresenter presenter = new BaseTokenPresenter(null);
        SpeedGreetReqBean reqBean = new SpeedGreetReqBean();
        reqBean.setId(SPManager.getUserId());
        // Falls back to a fixed default greeting when no config entry was picked.
        reqBean.setTitle(getChargeCfgListsRespBean != null ?getChargeCfgListsRespBean.getConfigValue():"有没有空，一起聊一聊?");
        presenter.post(ServiceInterface.SpeedGreet, reqBean, false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean t) {
                GreetResponse bean = t.parseObject(GreetResponse.class);
                // Stored under a key that ends in the user id, e.g. id 42 gives USERSAYHELLO_42,
                // so each user has a separate flag.
                SPUtils.getInstance().put(DemoCache.getContext(), "USERSAYHELLO_" + SPManager.getUserId(), false);

                // The service starts only when the response parses to a GreetResponse; the
                // dismissal and the toast happen either way.
                if (bean != null) {
                    Intent mService = new Intent();
                    mService.setAction("com.britenia.aiyu.service.GreetService");
                    // Setting the package makes the intent explicit, limiting delivery to this
                    // app.
                    mService.setPackage(mContext.getPackageName());
                    mService.putExtra("greet", bean);
                    mContext.startService(mService);
                }
                dismiss();
                ToastUtil.show(mContext, "打招呼成功!");
            }
        });
    }

    public void showDialog() {
        try {
            Window dialogw = getWindow();
            dialogw.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);//设置对话框位置
            WindowManager.LayoutParams lp = dialogw.getAttributes();
            // Same sizing as ShowPermissionDialog: 0.75 of the screen width, truncated to an int.
            lp.width = (int) (DensityUtils.getScreenW() * 0.75); // 宽度为屏幕的 3/4
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度

            dialogw.setAttributes(lp);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
