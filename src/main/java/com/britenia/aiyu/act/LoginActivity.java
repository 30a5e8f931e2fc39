/*
 * Signs a user in through WeChat or hands off to phone login. Tapping the WeChat button first
 * clears any earlier WeChat authorisation through the Umeng share API. It then fetches the WeChat
 * profile, keeps name, gender, avatar, openid and unionid in fields, and asks LoginPresenter to
 * log in. The presenter holds this activity as its view: getWxLoginRequest builds the request from
 * those fields, and the success or failure callback decides the next screen. isClick, set only by
 * the WeChat button, gates failure toasts and the forwarding of activity results, and a kicked-out
 * launch shows which kind of client took over the session.
 */
package com.britenia.aiyu.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.request.WxLoginReq;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.contact.ContactHttpClient;
import com.britenia.aiyu.presenter.LoginPresenter;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.request.UserLevelRequstBean;
import com.britenia.aiyu.uikit.http.presenter.BaseTokenPresenter;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.ChannelUtil;
import com.britenia.aiyu.utils.SynAsyncTask;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Acts as LoginPresenter's WeChat login view: getWxLoginRequest supplies the request data, and the
 * two requestLoginWxAccount callbacks receive the outcome.
 */
public class LoginActivity extends BaseNoTitleActivity implements LoginPresenter.IWxLoginView {

    /**
     * Intent extra key; true means the previous session was kicked out, which onParseIntent turns
     * into a notice dialog.
     */
    private static final String KICK_OUT = "KICK_OUT";
    private AbortableFuture<LoginInfo> loginRequest; // 登录请求
    /**
     * WeChat profile values filled in by authorization() and read by getWxLoginRequest; gender is
     * also passed to the profile editor.
     */
    private String wxOpenid,name,gender,wxHeadUrl,wxUnionid,openid;
    private LoginPresenter loginPresenter;
    /**
     * Request code that ties the MPermission result to the annotated handlers below; annotation
     * values must be compile-time constants, which this constant field is.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Set true only when the WeChat button is tapped; until then auth errors and cancels stay
     * silent and onActivityResult does nothing.
     */
    boolean isClick = false;
    /**
     * Opens login without the kicked-out notice.
     */
    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean kickOut) {
        final Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK removes the
        // existing task's activities so login is left alone on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        // Creates the presenter and registers this activity as its WeChat login view; onDestroy
        // undoes both.
        loginPresenter = new LoginPresenter(this);
        loginPresenter.setmIWxLoginView(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Subscribes so killMyself can finish this screen; paired with the unregister call in
        // onDestroy.
        RxBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void killMyself(String str){
        // Only this exact string closes the screen; any other string event is ignored.
        if ("com.houcheng.aiyu.close.first.activity".equals(str)) {
            finish();
        }
    }
    @Override
    protected int getContentLayout() {
        // Window features have to be requested before the content view is set, so this runs inside
        // the layout lookup rather than after inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);
         return R.layout.activity_login_v1;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Reads the launch intent so the kicked-out dialog appears when the flag is set.
        this.onParseIntent();
    }


    /**
     * ButterKnife binds these three view ids to this method.
     */
    @OnClick({R.id.aiyu_phone_login_button, R.id.aiyu_wx_login_button,R.id.xieyi})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aiyu_phone_login_button:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            case R.id.aiyu_wx_login_button:
                isClick = true;
                // Without WeChat installed, a toast is shown and the login stops here.
                if(!UMShareAPI.get(this).isInstall(this,SHARE_MEDIA.WEIXIN)){
                    ToastUtil.show(this,"您没有安装微信，请先安装微信!");
                    return;
                }
                // Clears any cached WeChat authorisation first; authListener's onComplete then
                // calls authorization() for a fresh profile, so each tap runs the whole WeChat
                // flow again.
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN,authListener);
                break;
            case R.id.xieyi:
                CommonHtmlActivity.start(this,13);
                break;

        }
    }

    /**
     * Refreshes the level lists of types 3 and 4 when their stored timestamps are at least 12
     * hours old, then starts SynAsyncTask; the callbacks ignore the result.
     */
    void synData(){
        // 等级列表最多每 12 小时刷新一次
        String value = SPUtils.getInstance().getString(DemoCache.getContext(), "UserLevelRequstBean_time_3", "0");
        // The stored value is a millisecond timestamp kept as a string. The default "0" makes the
        // age equal to the current time, so a first run always refreshes. Example: a value stored
        // 1 hour ago gives about 3,600,000 ms, which is below the limit, so no request is sent.
        long time = System.currentTimeMillis() - Long.valueOf(value);

        // 12 * 60 * 60 * 1000 = 43,200,000 ms, which fits in an int.
        if(time >= 12 * 60 * 60 * 1000){
            UserLevelRequstBean userLevelRequstBean = new UserLevelRequstBean();
            userLevelRequstBean.setType("3");
            loginPresenter.getUserLevelList(new BaseTokenPresenter.CallBack() {
                @Override
                public void onCallBack(Object success) {

                }
            },userLevelRequstBean);
        }
        // Same check for type 4, using its own timestamp key.
        String value4 = SPUtils.getInstance().getString(DemoCache.getContext(), "UserLevelRequstBean_time_4", "0");
        long time4 = System.currentTimeMillis() - Long.valueOf(value4);

        if(time4 >= 12 * 60 * 60 * 1000){
            UserLevelRequstBean userLevelRequstBean = new UserLevelRequstBean();
            userLevelRequstBean.setType("4");
            loginPresenter.getUserLevelList(new BaseTokenPresenter.CallBack() {
                @Override
                public void onCallBack(Object success) {

                }
            },userLevelRequstBean);
        }
        // Runs whatever the outcome of both level-list checks.
        new SynAsyncTask(true).execute();
    }
    /**
     * 微信登录
     */

    @Override
    public WxLoginReq getWxLoginRequest() {
        // Builds the request from the profile fields and also saves it through SPManager before
        // returning it.
        WxLoginReq wxLoginReq = new WxLoginReq();
        // Only the exact value "男" maps to 1. Any other value, including null when the profile had
        // no gender, maps to 2.
        wxLoginReq.setSex(TextUtils.equals(gender,"男") ? 1 : 2);
        wxLoginReq.setWxOpenid(wxOpenid);
        wxLoginReq.setAlias(name);
        wxLoginReq.setHeadUrl(wxHeadUrl);
        wxLoginReq.setWxUnionid(wxUnionid);
        wxLoginReq.setChannel(ChannelUtil.getChannel2(this));
        SPManager.saveWxLoginReqBean(wxLoginReq);
        return wxLoginReq;
    }

    /**
     * Listener for deleteOauth. Only a completed deletion moves on to authorization(); errors and
     * cancels are logged without a toast.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("注意，这是一个微信授权提醒", "此处授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            authorization(SHARE_MEDIA.WEIXIN);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.d("注意，这是一个微信授权提醒", "此处授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.d("注意，这是一个微信授权提醒", "此处授权取消");
        }
    };
    /**
     * Fetches the WeChat user profile through getPlatformInfo; on success it copies the profile
     * keys into the fields and starts the server login.
     */
    private void authorization(SHARE_MEDIA share_media){
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("注意，这是一个微信授权提醒", "此处授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d("注意，这是一个微信授权提醒", "此处授权成功");
                    // A missing key leaves its field null.
                    wxOpenid = map.get("openid");
                    name = map.get("name");
                    gender = map.get("gender");
                    wxHeadUrl = map.get("iconurl");
                    wxUnionid = map.get("unionid");
                    // The presenter is null after onDestroy, so a profile that arrives late starts
                    // no login.
                    if(loginPresenter != null)
                        loginPresenter.requestLoginWxaccount();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Toasts only after the user has tapped the WeChat button.
                if(isClick)
                ToastUtil.show(LoginActivity.this,"授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if(isClick)
                ToastUtil.show(LoginActivity.this,"授权取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to super and to UMShareAPI only after the WeChat button was tapped;
        // UMShareAPI uses it to complete its auth callbacks above.
        if(isClick) {
            super.onActivityResult(requestCode, resultCode, data);
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void requestBasicPermission() {
        MPermission.with(LoginActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermission, which calls the method annotated with the matching
        // request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
    }

    /**
     * Handles both denial and never-ask-again; the toast appears only if isClick is set.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        if(isClick)
        ToastUtil.show(this,"授权失败");
    }

    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
    };
    /**
     * Does nothing unless the intent carries KICK_OUT set to true. It then asks the NIM
     * AuthService which client type kicked this one and names that type in a one-button dialog.
     */
    private void onParseIntent() {
        if (getIntent().getBooleanExtra(KICK_OUT, false)) {
            int type = NIMClient.getService(AuthService.class).getKickedClientType();
            String client;
            switch (type) {
                case ClientType.Web:
                    client = "网页端";
                    break;
                // Windows and MAC share one desktop label; any type not listed falls to the mobile
                // label in default.
                case ClientType.Windows:
                case ClientType.MAC:
                    client = "电脑端";
                    break;
                case ClientType.REST:
                    client = "服务端";
                    break;
                default:
                    client = "移动端";
                    break;
            }
            // The label fills the format placeholder in kickout_content.
            EasyAlertDialogHelper.showOneButtonDiolag(this, getString(R.string.kickout_notify),
                    String.format(getString(R.string.kickout_content), client),getString(R.string.ok), true, null);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the view and nulling the presenter makes the null check in authorization()
        // skip the login, and the presenter no longer holds this activity.
        if(loginPresenter != null){
            loginPresenter.setmIWxLoginView(null);
            loginPresenter = null;
        }
        // Matches the register call in initView.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called on server login success. It refreshes cached lists through synData and records a
     * WeChat login flag before choosing the next screen.
     */
    @Override
    public void requestLoginWxAccountSuccess(LoginRespBean wxLoginBean) {
        synData();
        Preferences.saveString("loginWx", "1");
        // A first WeChat login or a birthday of 0 sends the user to profile editing with the
        // WeChat gender. Otherwise the returned id and yxToken log in to the NIM account with the
        // app key.
        if (wxLoginBean.getIsWxFirstLogin() == 1 || wxLoginBean.getBirthday() == 0) {
            EditPersonInfoActivity.start(this, "", "", SPManager.getUserId() + "", true, 0, gender);
        } else {
            AppUtils.loginYxAccounts(this, new LoginInfo(wxLoginBean.getId() + "", wxLoginBean.getYxToken(), ContactHttpClient.readAppKey()));
        }
    }

    @Override
    public void requestLoginWxAccountFial(int status, String msg) {
        // Shows the server message after a fixed prefix.
        ToastUtil.show(this,"登录失败: " +msg);
    }

    @Override
    public void onClickListener(View view) {
    }
}
