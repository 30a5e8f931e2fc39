/*
 * Launch screen that refreshes the saved session and then either sends the user to the login
 * screen or logs in again with the stored phone or WeChat credentials. onCreate starts a
 * background keep-login through featchData, and onResume runs initProcess. initProcess waits for
 * NimUIKit to finish initializing and then goes through onIntent and initData to showMainActivity.
 * The LoginPresenter callbacks then open profile completion, the login screen or the IM login. The
 * isLoadData flag, together with the stored "UserLevelRequstBean_3" value, lets later calls skip
 * another keep-login once sync has run. Notification and chat extras on the launching intent are
 * handed to MainActivity instead of re-logging in.
 */
package com.britenia.aiyu.act;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.CheckVersionRespBean;
import com.britenia.aiyu.been.request.CheckVersionReqBean;
import com.britenia.aiyu.been.request.LoginReqBean;
import com.britenia.aiyu.been.request.WxLoginReq;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.contact.ContactHttpClient;
import com.britenia.aiyu.presenter.CheckVersionPresenter;
import com.britenia.aiyu.presenter.LoginPresenter;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.request.UserLevelRequstBean;
import com.britenia.aiyu.uikit.http.presenter.BaseTokenPresenter;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.Goto;
import com.britenia.aiyu.utils.SynAsyncTask;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.other.main.avchat.AVChatProfile;
import com.other.main.main.activity.UpdateActivity;
import com.other.main.util.sys.InstallUtil;
import com.other.main.util.sys.SysInfoUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class WelcomeActivity extends UI implements LoginPresenter.ILoginMissYouView, LoginPresenter.IWxLoginView, CheckVersionPresenter.VersionCheckView {

    /**
     * Request code that links the permission request to the annotated grant and deny callbacks
     * below.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 100;

    /**
     * Set by showSplashView. While true, onNewIntent does not handle intents and initProcess waits
     * 1000 ms before its first check. It is cleared once the UI kit reports its initialization
     * complete.
     */
    private boolean customSplash = false;
    /**
     * Starts true for every new instance, so onCreate takes the splash branch. initProcess clears
     * it, so the startup sequence runs once per instance.
     */
    private boolean firstEnter = true; // 是否首次进入

    private LoginPresenter loginPresenter;
    private CheckVersionPresenter mainPresenter;
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Set by synData after it starts SynAsyncTask. With the cached type-3 level data present, it
     * lets featchData and onIntent skip the keep-login request.
     */
    boolean isLoadData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // On the very first app launch, records this globally and clears the stored flag so later
        // launches do not repeat it.
        if (SPManager.getIsFirstOpen(this)) {
            NimApplication.isFirstOpen = true;
            SPManager.setIsFirstOpenApp(this, false);
        }
        loginPresenter = new LoginPresenter(this);
        loginPresenter.setLoginMissYouView(this);
        loginPresenter.setmIWxLoginView(this);
        mainPresenter = new CheckVersionPresenter(this);
        mainPresenter.setVersionCheckView(this);
        // Marks the main task as launching; onDestroy resets the mark.
        DemoCache.setMainTaskLaunching(true);

        // After recreation, swaps in an empty intent so extras from the original launch, such as
        // notification content, are not handled a second time.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }

        if (!firstEnter) {
            onIntent(0);
        } else {
            showSplashView();
            featchData(3);
        }
    }

    /**
     * The tag is only logged and passed on to synData. On success the sync starts and the token
     * service is scheduled after 3 * 60000 = 180000 ms, so three minutes. On failure a toast is
     * posted to the UI thread, whatever thread delivers the callback.
     */
    private void featchData(int tag) {
        DLog.e("requestKeepLogin>>>>>" + tag);
       // Returns without a request once a sync has run and type-3 level data is already cached.
       if(isLoadData && !TextUtils.isEmpty(SPUtils.getInstance().getString(DemoCache.getContext(), "UserLevelRequstBean_3", ""))){
           return;
       }
        loginPresenter.requestKeepLogin(new BaseTokenPresenter.CallBack<Boolean>() {
            @Override
            public void onCallBack(Boolean success) {
                if (success) {
                    synData(tag);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Goto.startTokenService(WelcomeActivity.this);
                        }
                    }, 3 * 60000);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(WelcomeActivity.this, "网络错误，请退出重新登录");
                        }
                    });
                }
            }
        });
    }


    /**
     * Logs the current permission state, then asks for all permissions in BASIC_PERMISSIONS under
     * one request code. The result arrives in the annotated methods below.
     */
    private void requestBasicPermission() {
        MPermission
                .printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(this).setRequestCode(BASIC_PERMISSION_REQUEST_CODE).
                permissions(BASIC_PERMISSIONS).request();
    }

    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };


    @Override
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Once every basic permission is granted, runs the same keep-login and sync path with tag
        // 4.
        featchData(4);
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    @Override
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        // The toast is wrapped so that an exception while showing it does not stop the denial
        // handling.
        try {
            ToastUtil.show(this, "未全部授权，部分功能可能无法正常运行！");
        }catch (Exception e){
            e.printStackTrace();
        }
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    private void startAutoLoginService() {
    }

    /**
     * Runs only after "first_time" has been stored; the default "0" means not yet set and returns
     * at once. It starts SynAsyncTask with the current auto-login result and marks the data as
     * loaded. It then refreshes the level lists of types 3 and 4, each on its own 12-hour timer.
     */
    void synData(int tag) {
        String lastTime = SPUtils.getInstance().getString(DemoCache.getContext(), "first_time", "0");
        DLog.e("type>>>>>" + tag + ">>" + lastTime);
        if (lastTime.equalsIgnoreCase("0")) {
            return;
        }
        new SynAsyncTask(canAutoLogin()).execute();
        isLoadData = true;
        if (loginPresenter == null) {
            return;
        }
        String oldTime = SPUtils.getInstance().getString(DemoCache.getContext(), "UserLevelRequstBean_time_3", "0");
        // 12 * 60 * 60 * 1000 = 43200000 ms. With no stored time the default "0" makes the
        // difference the whole current epoch time, so the refresh always runs the first time.
        if (System.currentTimeMillis() - Long.valueOf(oldTime) >= 12 * 60 * 60 * 1000) {
            UserLevelRequstBean userLevelRequstBean = new UserLevelRequstBean();
            userLevelRequstBean.setType("3");
            loginPresenter.getUserLevelList(new BaseTokenPresenter.CallBack() {
                @Override
                public void onCallBack(Object o) {

                }
            }, userLevelRequstBean);
        }
        String oldTime4 = SPUtils.getInstance().getString(DemoCache.getContext(), "UserLevelRequstBean_time_4", "0");
        if (System.currentTimeMillis() - Long.valueOf(oldTime4) >= 12 * 60 * 60 * 1000) {
            UserLevelRequstBean userLevelRequstBean = new UserLevelRequstBean();
            userLevelRequstBean.setType("4");
            loginPresenter.getUserLevelList(new BaseTokenPresenter.CallBack() {
                @Override
                public void onCallBack(Object o) {

                }
            }, userLevelRequstBean);
        }
    }


    @Override
    protected void onDestroy() {
        // Detaches both view callbacks and drops the presenter. onIntent and showMainActivity
        // create a new one if they are reached afterwards.
        if (loginPresenter != null) {
            loginPresenter.setmIWxLoginView(null);
            loginPresenter.setLoginMissYouView(null);
            loginPresenter = null;
        }
        super.onDestroy();
        DemoCache.setMainTaskLaunching(false);
    }

    private void showSplashView() {
        customSplash = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that a later getIntent in initData sees the newest intent.
        setIntent(intent);
        // During the splash the intent is only stored; initProcess handles it once the UI kit is
        // ready.
        if (!customSplash) {
            onIntent(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initProcess();
    }

    /**
     * Also called when the version check finds no update; the firstEnter guard makes such later
     * calls do nothing. The runnable checks every 100 ms until NimUIKit reports its initialization
     * complete. Example: if the kit is ready after 1.25 s on the splash path, checks run at about
     * 1.0, 1.1, 1.2 and 1.3 s, and the last one proceeds.
     */
    private void initProcess() {
        if (!firstEnter) {
            return;
        }
        firstEnter = false;
        startAutoLoginService();
        Runnable next = new Runnable() {
            @Override
            public void run() {
                if (NimUIKit.isInitComplete()) {
                    customSplash = false;
                    // With usable stored credentials the intent is handled; otherwise the login
                    // screen opens and this screen closes.
                    if (canAutoLogin()) {
                        onIntent(2);
                    } else {
                        LoginActivity.start(WelcomeActivity.this);
                        finish();
                    }
                } else {
                    new Handler().postDelayed(this, 100);
                }
            }
        };
        if (customSplash) {
            new Handler().postDelayed(next, 1000);
        } else {
            next.run();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle keeps any state from being restored; onCreate also replaces the
        // intent when recreated.
        outState.clear();
    }

    /**
     * Skips keep-login when a sync already ran and cached level data exists, and goes straight to
     * initData. Otherwise initData and synData run only after a successful keep-login.
     */
    private void onIntent(int tag) {
        int type = tag;
        if(isLoadData && !TextUtils.isEmpty(SPUtils.getInstance().getString(DemoCache.getContext(), "UserLevelRequstBean_3", ""))){
            initData();
            return;
        }
        DLog.e("requestKeepLogin>>>>>" + type);
        // The presenter may have been cleared by onDestroy before this runs.
        if(loginPresenter == null){
            loginPresenter = new LoginPresenter(this);
        }
        loginPresenter.requestKeepLogin(new BaseTokenPresenter.CallBack<Boolean>() {
            @Override
            public void onCallBack(Boolean success) {
                if (success) {
                    initData();
                    synData(type);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Goto.startTokenService(WelcomeActivity.this);
                        }
                    }, 3 * 60000);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(WelcomeActivity.this, "网络错误，请退出重新登录");
                        }
                    });
                }
            }
        });
    }

    /**
     * Leaves for the login screen when the stored login type has no matching credentials: type "0"
     * with no phone, or type "1" with no WeChat request. The login screen is not started when
     * SysInfoUtil.stackResumed returns true, but this screen still closes.
     */
    private void initData() {
        if (TextUtils.isEmpty(SPManager.getLoginReqBean().getPhone()) && "0".equals(SPUtils.getInstance()
                .get(WelcomeActivity.this, "loginType", ""))) {
            if (!SysInfoUtil.stackResumed(WelcomeActivity.this)) {
                LoginActivity.start(WelcomeActivity.this);
            }
            finish();
            return;
        }if (SPManager.getWxLoginReqBean() == null && "1".equals(SPUtils.getInstance()
                .get(WelcomeActivity.this, "loginType", ""))) {
            if (!SysInfoUtil.stackResumed(WelcomeActivity.this)) {
                LoginActivity.start(WelcomeActivity.this);
            }
            finish();
            return;
        }
        Intent intent = getIntent();

        if (intent != null) {
            // During an ongoing audio or video call, this screen just closes and does not open
            // anything else.
            if (AVChatProfile.getInstance().isAVChatting()) {
                finish();
                return;
            }

            // 点击通知栏跳转到指定页面
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                parseNotifyIntent(intent);
                return;
            }

            // A P2P jump or an AV chat action is passed whole to MainActivity.
            if (intent.hasExtra("EXTRA_JUMP_P2P") || intent.hasExtra("INTENT_ACTION_AVCHAT")) {
                parseNormalIntent(intent);
                return;
            }
        }

        // When there is no intent after startup, this screen closes; in every other case a fresh
        // login is sent.
        if (!firstEnter && intent == null) {
            {
                finish();
                return;
            }
        } else {
            showMainActivity();
        }

    }

    /**
     * Login type "1" needs a saved WeChat request with a non-empty union id. Any other value,
     * including an unset "", needs a saved phone number.
     */
    private boolean canAutoLogin() {
        if ("1".equals(Preferences.getSharedPreferences().getString("loginType", ""))) {
            if (SPManager.getWxLoginReqBean() == null || TextUtils.isEmpty(SPManager.getWxLoginReqBean().getWxUnionid())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(SPManager.getLoginReqBean().getPhone())) {
                return false;
            }
        }

        return true;
    }

    @SuppressWarnings("serial")
    private void parseNotifyIntent(Intent intent) {
        ArrayList messages = (ArrayList) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // With no messages or several, MainActivity opens without extras; a single message is
        // passed on by itself under the same key.
        if (messages == null || messages.size() > 1) {
            showMainActivity(null);
        } else {
            showMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) messages.get(0)));
        }
    }

    @SuppressWarnings("serial")
    private void parseNormalIntent(Intent intent) {
        showMainActivity(intent);
    }

    //维持登录
    private void showMainActivity() {
        // A recreated presenter has both view callbacks attached so that the login result reaches
        // this activity. The stored login type picks the WeChat or the phone re-login; the result
        // arrives in the callbacks below.
        if(loginPresenter == null){
            loginPresenter = new LoginPresenter(this);
            loginPresenter.setLoginMissYouView(this);
            loginPresenter.setmIWxLoginView(this);
        }
        if (loginPresenter != null) {
            if ("1".equals(Preferences.getSharedPreferences().getString("loginType", ""))) {
                loginPresenter.requestLoginWxaccount();
            } else {
                loginPresenter.requestLoginMissYou();
            }
        }
    }

    /**
     * The intent may be null. This screen closes once MainActivity is started.
     */
    private void showMainActivity(Intent intent) {
        MainActivity.start(WelcomeActivity.this, intent);
        finish();
    }

    @Override
    public LoginReqBean getLoginReqBean() {
        // Called by the presenter to build the phone login. The stored password is replaced by its
        // MD5 digest before it is returned.
        LoginReqBean loginReqBean = SPManager.getLoginReqBean();
        loginReqBean.setPassword(MD5.getStringMD5(loginReqBean.getPassword()));
        return loginReqBean;
    }

    @Override
    public void requestLoginMissYouSuccess(LoginRespBean bean) {    //手机号登录
        // A zero birthday or empty alias sends the user to finish the profile. A sex code of 2
        // maps to "女", any other to "男". Otherwise the IM account is logged in with the user id,
        // token and app key.
        if (bean.getBirthday() == 0 || TextUtils.isEmpty(bean.getAlias())) {
            String sex = "男";
            if (bean.getSex() == 2) {
                sex = "女";
            }
            EditPersonInfoActivity.start(this, "", "", "" + SPManager.getUserId(), true, 0, sex);
        } else {
            LoginInfo info = new LoginInfo(bean.getId() + "", bean.getYxToken(), ContactHttpClient.readAppKey());
            AppUtils.loginYxAccounts(this, info);
        }
    }

    @Override
    public void requestLoginMissYouFailure(int code, String error) {
        {
            LoginActivity.start(WelcomeActivity.this);
            finish();
        }
    }

    @Override
    public WxLoginReq getWxLoginRequest() {
        return SPManager.getWxLoginReqBean();
    }

    @Override
    public void requestLoginWxAccountSuccess(LoginRespBean bean) {  //微信登录
        LoginInfo info = new LoginInfo(bean.getId() + "", bean.getYxToken(), ContactHttpClient.readAppKey());

        // Stores login type "1" so later launches choose the WeChat path, and saves the response
        // with its head URL passed through AppUtils.splitHeadUrl. Only a missing birthday, not the
        // alias, sends the user to complete their info.
        Preferences.saveString("loginType", "1");
        bean.setHeadUrl(AppUtils.splitHeadUrl(bean.getHeadUrl()));
        SPManager.saveLoginRespBean(bean);
        if (bean.getBirthday() == 0) {
            String sex = "男";
            if (bean.getSex() == 2) {
                sex = "女";
            }
            CompleteUserInfoActivity.start(this, "", "", "" + bean.getId(), true, 0, sex);
        } else {
            AppUtils.loginYxAccounts(this, info);
        }
    }

    @Override
    public void requestLoginWxAccountFial(int code, String error) {
        {
            LoginActivity.start(WelcomeActivity.this);
            finish();
        }
    }

    @Override
    public CheckVersionReqBean getCheckVersionReqBean() {
        CheckVersionReqBean checkVersionReqBean = new CheckVersionReqBean();
        // Sends a device number of 1 with the version check request.
        checkVersionReqBean.setDeviceNo(1);
        return checkVersionReqBean;
    }

    @Override
    public void requestCheckVersionReqBeanSuccess(CheckVersionRespBean bean) {
        // A null response does nothing. When the installed version code is lower than the
        // server's, the response is kept on the application and the update screen opens. Otherwise
        // initProcess runs, which does nothing if startup has already run.
        if (bean != null) {
            if (InstallUtil.getVersionCode(this) < bean.getVersionCode()) {
                NimApplication.getInstance().checkVersionRespBean = bean;
                Intent intent = new Intent(this, UpdateActivity.class);
                startActivity(intent);
            } else {
                initProcess();
            }
        }
    }

    @Override
    public void onRequestError(int code, String error) {
        // Every failed request shows the same generic network toast.
        ToastUtil.show(this, "网络链接失败");
    }
}
