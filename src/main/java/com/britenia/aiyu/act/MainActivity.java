/*
 * Runs the app's main screen: a four-page ViewPager that cannot be swiped, driven by a bottom tab
 * bar, with floating buttons laid over the window's decor view. onCreate wires everything in a
 * fixed order: push alias, presenters, intent parsing, NIM SDK observers (online status, unread
 * counts, broadcasts, custom notifications), RxBus subscriptions, a broadcast receiver, the tabs,
 * a balance fetch and the permission-then-greeting flow. onDestroy undoes those registrations. Tab
 * changes flow from viewPagerItemClick through the page-change listener into setTabCur and
 * setDialogVisible. Version updates arrive via CheckVersionPresenter callbacks and continue
 * through the permission results and request code 10086 in onActivityResult.
 */
package com.britenia.aiyu.act;

import android.Manifest;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.houcheng.aiyu.framwork.utils.ChargeCfgListsUtil;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.AccountGetRespBean;
import com.britenia.aiyu.been.CheckVersionRespBean;
import com.britenia.aiyu.been.InAVChatData;
import com.britenia.aiyu.been.request.AnchorApplyReqBean;
import com.britenia.aiyu.been.request.CheckVersionReqBean;
import com.britenia.aiyu.been.request.LoginReqBean;
import com.britenia.aiyu.been.request.MineDetailBean;
import com.britenia.aiyu.been.request.WxLoginReq;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.contact.ContactHttpClient;
import com.britenia.aiyu.dialog.ShowPermissionDialog;
import com.britenia.aiyu.dialog.UserSayHelloDialog;
import com.britenia.aiyu.fragment.FindFragment;
import com.britenia.aiyu.fragment.MeetFragment;
import com.britenia.aiyu.fragment.MessageFragment;
import com.britenia.aiyu.fragment.MyFragment;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.presenter.CheckVersionPresenter;
import com.britenia.aiyu.presenter.LoginPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.GreetMessage;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.httpnet.IBaseResponseCallBack;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.FileUtils;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.uikit.http.utils.Uikit;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.britenia.aiyu.uikit.ui.dialog.PermissionDialog;
import com.britenia.aiyu.uikit.ui.utils.SettingUIJumpUtils;
import com.britenia.aiyu.uikit.ui.utils.SpannableStringUtils;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.DensityUtils;
import com.britenia.aiyu.utils.Goto;
import com.britenia.aiyu.utils.StatusBarUtil;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.other.app.http.req.GetChargeCfgListsReqBean;
import com.other.app.http.resp.BeforeApplyRespBean;
import com.other.app.http.resp.GiftBean;
import com.other.app.presenter.MinePresenter;
import com.other.app.utils.NotificationsUtils;
import com.other.main.avchat.AVChatProfile;
import com.other.main.avchat.AVChatVideo;
import com.other.main.avchat.activity.AVChatActivity;
import com.other.main.config.preference.UserPreferences;
import com.other.main.login.LogoutHelper;
import com.other.main.main.EventBean.EventShowChat;
import com.other.main.main.activity.UpdateActivity;
import com.other.main.main.adapter.MeetViewPageAdapter;
import com.other.main.main.helper.SystemMessageUnreadManager;
import com.other.main.main.reminder.ReminderId;
import com.other.main.main.reminder.ReminderItem;
import com.other.main.main.reminder.ReminderManager;
import com.other.main.main.services.UpdateService;
import com.other.main.service.GreetReqBean;
import com.other.main.service.GreetService;
import com.other.main.session.SessionHelper;
import com.other.main.update.AlertSettingDialog;
import com.other.main.update.AppUpdateDialog;
import com.other.main.update.AppUpgradeManager;
import com.other.main.update.DownloadDialog;
import com.other.main.util.sys.InstallUtil;
import com.other.main.widget.Dialog.CheckVersionDialog;
import com.other.main.widget.Dialog.ConfirmDialog;
import com.other.main.widget.NoScrollViewPager;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.taobao.sophix.SophixManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * app主页面
 */
public class MainActivity extends UI implements ReminderManager.UnreadNumChangedCallback,
        CheckVersionPresenter.VersionCheckView,
        MinePresenter.IAccountGetView,
        View.OnClickListener, AlertSettingDialog.UpdateOnDialogListener,
        CheckVersionDialog.UpdateOnDialogListener, AppUpgradeManager.DownLoadInterface, AppUpdateDialog.UpdateOnDialogListener {

    /**
     * Page fragments; the pager list holds them as meet, message, find, mine, so findFragment is
     * page 2 and is re-read from fragmentList before each reload.
     */
    private MeetFragment meetFragment;
    private FindFragment findFragment;
    private MessageFragment messageFragment;
    private MyFragment mineFragment;

    private Fragment currentFragment;
    /**
     * Request codes matched in onActivityResult when a contact-selection screen returns
     * RESULT_DATA.
     */
    private static final int REQUEST_CODE_NORMAL = 1;
    private static final int REQUEST_CODE_ADVANCED = 2;
    /**
     * These three flags record the last values passed to setDialogVisible; the asking-chat flag is
     * not stored.
     */
    protected boolean isAddSayHello;

    protected boolean isAddGrabChat;
    protected boolean isAddInvite4m;
    /**
     * Created lazily by the first setDialogVisible call; null means the floating buttons have not
     * been added to the decor view yet.
     */
    protected RelativeLayout rootRelativeLayout;

    /**
     * onParseIntent only checks whether this extra is present, so the boolean put by logout() does
     * not change the outcome; logout() writes the same literal key.
     */
    private static final String EXTRA_APP_QUIT = "APP_QUIT";

    // 请求码
    private static final int BASIC_PERMISSION_REQUEST_CODE = 100;
    /**
     * Matched in onRequestPermissionsResult; a grant for either this or
     * INSTALL_PACKAGES_REQUESTCODE shows the update dialog.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1001;
    public static final int INSTALL_PACKAGES_REQUESTCODE = 1002;
    public static final int READ_STORAGE = 1003;
    static final int GET_UNKNOWN_APP_SOURCES = 51;
    public static final int VIEW_PAGE_CHANGED = 201810251;
    public static final String VIEW_PAGE_CHANGED_INTENT = "VIEW_PAGE_CHANGED_INTENT";
    // Context.RECEIVER_NOT_EXPORTED，API 33 起可用
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;


    /**
     * Same as start(context, null): opens the main screen with no extras.
     */
    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it cleared and receives the intent in onNewIntent instead of being recreated; that
        // is how logout() reaches onParseIntent on a running instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /***********
     * 登录以后去实名认证
     */
    public void gotoAuthMain(Context context) {
        // Users whose sex field is 1 and anchors return at once; the BeforeApply request is only
        // sent for everyone else.
        if (SPManager.getLoginRespBean().getSex() == 1) return;
        if (SPManager.isAnchor()) return;
        AnchorApplyReqBean anchorApplyReqBean = new AnchorApplyReqBean();//获取用户主播信息
        anchorApplyReqBean.setUserId(SPManager.getUserId() + "");
        // basePresenter is created in onCreate, so this method needs the activity to be created
        // first or the call dereferences null.
        basePresenter.post(ServiceInterface.BeforeApply, anchorApplyReqBean, new IBaseResponseCallBack() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                BeforeApplyRespBean beforeApplyRespBean = responseBean.parseObject(BeforeApplyRespBean.class);
                // An identified value of 1 or 0 ends handling here; other values go on to the
                // cached config check.
                if (beforeApplyRespBean.getIdentified() == 1 || beforeApplyRespBean.getIdentified() == 0)
                    return;
                // Reads the list cached by getChargeCfgListsRespBean through
                // SPManager.saveChargeCfgLists; a null cache skips the loop.
                ArrayList<GetChargeCfgListsRespBean> getChargeCfgListsRespBeans = SPManager.getChargeCfgLists();
                if (null != getChargeCfgListsRespBeans) {
                    for (GetChargeCfgListsRespBean getChargeCfgListsRespBean : getChargeCfgListsRespBeans) {
                        if (ChargeCfgListsUtil.AUTH_CONFIG_KEY.equals(getChargeCfgListsRespBean.getConfigKey())) {
                            return;
                        }
                    }
                }
            }

            @Override
            public void requestFailure(int failureCode, String failureReason) {

            }
        });
    }

    /**
     * Fetches config type 12, caches the list and calls gotoAuthMain once for every entry whose
     * key equals AUTH_CONFIG_KEY, so two matching entries send two BeforeApply requests.
     */
    private void getChargeCfgListsRespBean() {
        GetChargeCfgListsReqBean getChargeCfgListsReqBean = new GetChargeCfgListsReqBean();
        getChargeCfgListsReqBean.setConfigType(12);
        basePresenter.post(ServiceInterface.GetChargeCfgList, getChargeCfgListsReqBean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // Stored in the field as well as the preference cache, so the parsed list outlives
                // this callback.
                getChargeCfgListsRespBeans = responseBean.parseList(GetChargeCfgListsRespBean.class);
                if (null != getChargeCfgListsRespBeans) {
                    SPManager.saveChargeCfgLists(getChargeCfgListsRespBeans);
                    for (GetChargeCfgListsRespBean getChargeCfgListsRespBean : getChargeCfgListsRespBeans) {
                        if (ChargeCfgListsUtil.AUTH_CONFIG_KEY.equals(getChargeCfgListsRespBean.getConfigKey())) {
                            gotoAuthMain(MainActivity.this);
                        }
                    }
                }
            }
        });
    }

    /**
     * 注册/注销登录状态观察者
     *
     * @param register
     */
    private void registerObservers(boolean register) {
        // The same userStatusObserver instance must be passed with register false in onDestroy so
        // the SDK can remove it.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    /**
     * 云信广播消息接收者，展示礼物动画
     */
    private Observer<BroadcastMessage> broadcastMessageObserver = new Observer<BroadcastMessage>() {
        @Override
        public void onEvent(BroadcastMessage broadcastMessage) {
            DLog.i("接收到云信广播" + broadcastMessage.getContent());
            String content = broadcastMessage.getContent();
            GiftBean giftBean = JSON.parseObject(content, GiftBean.class);
            NimApplication.getInstance().showGiftAnim(giftBean);
        }
    };

    /**
     * 注册/注销广播消息接收者
     *
     * @param register
     */
    private void registerNimBroadcastMessage(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastMessageObserver, register);
    }

    /**
     * Replaced with a new list on each successful getGarbageWord response and handed to
     * FileUtils.append when basic permissions are granted; before the first response it is empty.
     */
    private ArrayList<String> garbageWordList = new ArrayList<>();

    /**
     * 注册自定义消息通知的观察者
     */
    public void registerObserver(boolean register) {
        // Distinct from registerObservers: this one adds or removes customNotificationObserver,
        // and onDestroy calls it with false.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

    /**
     * Custom notifications are only logged; the try/catch keeps any exception from reading or
     * logging the content inside the observer.
     */
    private Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            try {
                String content = message.getContent();
                DLog.i(content);
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
    };
    /**
     * Last AccountGet result from loadData; null until that request succeeds.
     */
    AccountGetRespBean respBean;
    private CommentPresenter basePresenter;

    /**
     * The saved user token is cleared before logging out, so nothing stored lets the next start
     * reuse it; only PWD_ERROR adds a login-failed toast before onLogout.
     */
    private void kickOut(StatusCode code) {
        Preferences.saveUserToken("");

        if (code == StatusCode.PWD_ERROR) {
            ToastUtil.show(MainActivity.this, R.string.login_failed);
        }
        onLogout();
    }

    // 在线状态观察者
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Only statuses for which the SDK reports it will not log in again by itself cause a
            // kick-out; all other status changes are ignored here.
            if (code.wontAutoLogin()) {
                kickOut(code);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when AppUtils.clickMore() returns true; otherwise the
        // toast asks the user to press again.
        if (AppUtils.clickMore()) {
            super.onBackPressed();
        } else {
            ToastUtil.show(this, "再点一次，退出程序");
        }
    }

    /**
     * RxBus subscriber for String events on the main thread; only "LOGIN" acts here, and every
     * other string, including those tabCur handles, falls through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Data(String data) {
        switch (data) {
            case "LOGIN":
                relogin();
                break;
        }

    }

    /**
     * Picks the login route from the saved "loginType": "1", written by the WeChat success path
     * below, repeats the WeChat login; any other value, including the "" default, repeats the
     * account login. Either success ends in AppUtils.loginYxAccounts with mode 1.
     */
    public void relogin() {
        LoginPresenter loginPresenter = new LoginPresenter(this);
        loginPresenter.setLoginMissYouView(new LoginPresenter.ILoginMissYouView() {
            @Override
            public LoginReqBean getLoginReqBean() {
                LoginReqBean loginReqBean = SPManager.getLoginReqBean();
                // The stored password in the bean from SPManager is replaced by its MD5 hash
                // before the bean is returned for the request.
                loginReqBean.setPassword(MD5.getStringMD5(loginReqBean.getPassword()));
                return loginReqBean;
            }

            @Override
            public void requestLoginMissYouSuccess(LoginRespBean loginRespBean) {
                // IM login info is built from the server user id as a string, the server-issued
                // token and the app key read by ContactHttpClient.
                LoginInfo loginInfo = new LoginInfo(loginRespBean.getId() + "", loginRespBean.getYxToken(), ContactHttpClient.readAppKey());
                AppUtils.loginYxAccounts(MainActivity.this, loginInfo, 1);
            }

            @Override
            public void requestLoginMissYouFailure(int failureCode, String failureReason) {

            }
        });
        loginPresenter.setmIWxLoginView(new LoginPresenter.IWxLoginView() {
            @Override
            public WxLoginReq getWxLoginRequest() {
                return SPManager.getWxLoginReqBean();
            }

            @Override
            public void requestLoginWxAccountSuccess(LoginRespBean loginRespBean) {
                LoginInfo loginInfo = new LoginInfo(loginRespBean.getId() + "", loginRespBean.getYxToken(), ContactHttpClient.readAppKey());
                // Recording "1" makes later relogin calls take the WeChat route.
                Preferences.saveString("loginType", "1");
                // The head URL is normalized by AppUtils.splitHeadUrl before the response is
                // cached.
                loginRespBean.setHeadUrl(AppUtils.splitHeadUrl(loginRespBean.getHeadUrl()));
                SPManager.saveLoginRespBean(loginRespBean);
                AppUtils.loginYxAccounts(MainActivity.this, loginInfo, 1);
            }

            @Override
            public void requestLoginWxAccountFial(int failureCode, String failureReason) {

            }
        });

        if ("1".equals(Preferences.getSharedPreferences().getString("loginType", ""))) {
            loginPresenter.requestLoginWxaccount();
        } else {
            loginPresenter.requestLoginMissYou();
        }
    }


    /**
     * Puts the quit flag and reuses start(), so a running instance gets onNewIntent, onParseIntent
     * sees APP_QUIT and calls onLogout whatever the flag's value.
     */
    public static void logout(Context context, boolean quit) {
        Intent intent = new Intent();
        intent.putExtra("APP_QUIT", quit);
        start(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab_v1);
        PushAgent agent = PushAgent.getInstance(this);
        // Binds the push alias to the logged-in user name under the alias type "customizedcast";
        // the callback only logs the result.
        agent.setAlias(SPManager.getLoginRespBean().getUserName(), "customizedcast", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                DLog.e(">>>>>" + s);
            }
        });
        // Created once per instance and shared by gotoAuthMain, getGarbageWord,
        // getChargeCfgListsRespBean and MyReceiver.
        if (basePresenter == null) {

            basePresenter = new CommentPresenter(this);
        }
        SophixManager.getInstance().queryAndLoadNewPatch();//修复
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.cFFFFFF), 0);
        // Registration lets the @Subscribe methods Data, tabCur and anchorAuthSucess receive RxBus
        // events; it is undone in onDestroy.
        RxBus.getDefault().register(this);
        // onDestroy detaches this view from the presenter so a late version-check response has no
        // destroyed activity to call into.
        mainPresenter = new CheckVersionPresenter(this);
        mainPresenter.setVersionCheckView(this);
        // Runs before the rest of setup; its logout branch calls finish(), but the return only
        // leaves onParseIntent, so onCreate still carries on with the steps below.
        onParseIntent();
        // When this returns false the observer is expected to fire later, so a loading dialog is
        // shown and the observer closes it; when true, no-disturb settings are synced right away
        // and no dialog is shown.
        boolean needFinish = LoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(new Observer<Void>() {
            @Override
            public void onEvent(Void v) {
                syncPushNoDisturb(UserPreferences.getStatusConfig());
                LoadingDialog.finish();
            }
        });
        // Posted to every RxBus String subscriber; Data and tabCur in this class both ignore this
        // value.
        RxBus.getDefault().post("com.houcheng.aiyu.close.first.activity");
        if (!needFinish) {
            LoadingDialog.show(MainActivity.this);
        } else {
            syncPushNoDisturb(UserPreferences.getStatusConfig());
        }

        // Must run before initViewPage: setTabCur, called from initViewPage, uses the tab
        // ImageViews that initNavigationMenu looks up, and they would be null otherwise.
        this.onInit();
        registerMsgUnreadInfoObserver(true);
        registerSystemMessageObservers(true);
        registerNimBroadcastMessage(true);
        registerObserver(true);
        // A blocking query seeds the system-message unread count at startup; later changes arrive
        // through sysMsgUnreadCountChangedObserver.
        requestSystemMessageUnreadCount();
        // Each EventShowChat posted on RxBus opens a video chat with that user id; the
        // subscription is disposed in onDestroy.
        showChatDisposable = RxBus.getDefault().toObservable(EventShowChat.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventShowChat>() {
                    @Override
                    public void accept(EventShowChat eventShowChat) throws Exception {
                        InAVChatData data = new InAVChatData(eventShowChat.getUserId(), 0L, AVChatType.VIDEO);
                        AVChatActivity.launch(MainActivity.this, data, 0);
                    }
                });

        // Receiver for the greeting and free-video actions; it is unregistered in onDestroy.
        recevier = new MyReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.houcheng.aiyu.sendMessage");
        intentFilter.addAction("com.houcheng.aiyu.freeVideo");
        // On API 33 and above the receiver is registered with the not-exported flag, so it only
        // gets broadcasts from this app. Below that it requires the app's own signature permission,
        // so only apps signed with the same key can send to it. The in-app sendBroadcast in
        // detailVideo and GreetService reaches it either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(recevier, intentFilter, FLAG_RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(recevier, intentFilter, "com.britenia.aiyu.permission.APP_BROADCAST", null);
        }
        // Unread badge on the message tab, updated by updateMsg.
        messageTv = findView(R.id.messageTv);

        viewPager = findView(R.id.viewPager);
        // Needs viewPager from the line above and the tab views from onInit.
        initViewPage();
        loadData();
        // If any basic permission is missing and the stored "Permission" flag is still true, an
        // explanation dialog is shown first; its callback clears the flag, requests permissions,
        // opens notification settings and then shows the greeting. Each branch ends in
        // showUserSayHelloDialog.
        if (lacksPermissions(MainActivity.this, BASIC_PERMISSIONS)) {
            boolean isFirstApply = (boolean) SPUtils.getInstance().get(DemoCache.getContext(), "Permission", true);
            if (isFirstApply) {
                new ShowPermissionDialog(MainActivity.this)
                        .setmCallBack(new ShowPermissionDialog.CallBack() {
                            @Override
                            public void onCallBack() {
                                SPUtils.getInstance().put(DemoCache.getContext(), "Permission", false);
                                requestBasicPermission();
                                AiyuAppUtils.gotoNotification(MainActivity.this);
                                showUserSayHelloDialog();
                            }
                        }).showDialog();
            } else {
                showUserSayHelloDialog();
            }
        } else {
            showUserSayHelloDialog();
        }
        // Starts UpdateService and keeps its intent in a field so onDestroy can stop the same
        // service.
        startUpdateService();
    }


    /**
     * Scans running processes for one named like this package with foreground importance; a null
     * process list counts as not foreground.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
            // The name of the process that this object is associated with.
            if (process.processName.equals(packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only non-anchors get this, 200 ms after the call; the per-user key "USERSAYHELLO_" plus the
     * user id defaults to true, so the dialog shows until something else stores false, and after
     * that detailVideo runs instead.
     */
    void showUserSayHelloDialog() {
        if (!SPManager.isAnchor()) {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isFirstApply = (boolean) SPUtils.getInstance().get(DemoCache.getContext(), "USERSAYHELLO_" + SPManager.getUserId(), true);

                    if (isFirstApply) {
                        new UserSayHelloDialog(MainActivity.this).showDialog();
                    } else {
                        detailVideo();
                    }
                }
            }, 200);
        }
    }

    /**
     * 符合条件时延时发送问候并发起视频
     */
    void detailVideo() {

        // Runs only for level 0 with openVedioFlag 1; after openVedioTime seconds it broadcasts a
        // greeting from the configured uid (or the fixed fallback id when that is empty) to the
        // current user, then opens a video chat with the same id.
        LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(MainActivity.this);
        if (loginRespBean.getLevel() != 0 || loginRespBean.getOpenVedioFlag() != 1) {
            return;
        }
        // Seconds become milliseconds for the delay, e.g. an openVedioTime of 15 gives 15000 ms
        // and 0 runs the task on the next loop pass.
        int delayTime = loginRespBean.getOpenVedioTime() * 1000;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This list only supplies its size, which is always 1, as the anchorListSize
                // extra.
                List<String> strings = new ArrayList<>();
                strings.add(TextUtils.isEmpty(loginRespBean.getOpenVedioUid()) ? "1560432138773"
                        : loginRespBean.getOpenVedioUid());
                GreetReqBean greetReqBean = new GreetReqBean();
                greetReqBean.setFromId(TextUtils.isEmpty(loginRespBean.getOpenVedioUid()) ? "1560432138773"
                        : loginRespBean.getOpenVedioUid());
                greetReqBean.setToId(SPManager.getUserId() + "");
                GreetMessage greetMessage = new GreetMessage();
                greetMessage.setMessageText("fasfs");
                greetMessage.setMsgType(3);
                greetReqBean.setMessage(greetMessage);
                // The action matches MyReceiver's filter, so this broadcast is what posts the
                // greeting to the server.
                Intent intent = new Intent();
                intent.setAction("com.houcheng.aiyu.sendMessage");
                intent.putExtra("anchorListSize", strings.size());
                intent.putExtra("greetReqBean", greetReqBean);
                sendBroadcast(intent);
                InAVChatData data = new InAVChatData(!TextUtils.isEmpty(loginRespBean.getOpenVedioUid()) ? "" + loginRespBean.getOpenVedioUid() : "1560432138773", 0L, AVChatType.VIDEO);
                AVChatActivity.launch(MainActivity.this, data, 0);

            }
        }, delayTime);

    }


    /***
     * 切换到发现页或发起求聊
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabCur(String data) {
        if ("com.britenia.aiyu.act.mainactivity".equals(data)) {
            setTitelBarColor(false);
            // viewPagerItemClick triggers onPageSelected, whose setTabCur(2) resets the icons;
            // only after that are the find icon's selected state and label color set.
            viewPagerItemClick(2);
            findView.setSelected(true);
            findFragment = (FindFragment) fragmentList.get(2);
            findFragment.loadData();
            // Relies on the find tab's second child being a TextView; a different layout would
            // fail this cast.
            TextView textView = (TextView) findLL.getChildAt(1);
            textView.setTextColor(Color.parseColor("#FA7268"));
        }

        if ("com.britenia.aiyu.act.qiuliao".equals(data)) {
            if (!SPManager.isAnchor()) {
                /***
                 * 设置一个标记
                 */
                SPUtils.getInstance().put(this, "match_price", "1");
                // An empty stored balance counts as 0; a non-numeric one throws
                // NumberFormatException from parseInt.
                chatCoin = Integer.parseInt(TextUtils.isEmpty(SPManager.getMineDetailrespBean().getTotalChatcoin()) ? "0" : SPManager.getMineDetailrespBean().getTotalChatcoin());
                Log.d("消费费用", NimSpManager.getLoginRespBean(this).getMatchRate() + "");
                // Strict comparison: with a match rate of 50, a balance of 30 shows the recharge
                // dialog and stops, while a balance of 50 proceeds to MatchWaitActivity.
                if (NimSpManager.getLoginRespBean(this).getMatchRate() > chatCoin) {
                    SpannableStringBuilder mText = SpannableStringUtils.getBuilder("发起求聊需要消耗")
                            .append(NimSpManager.getLoginRespBean(this).getMatchRate() + "")
                            .setForegroundColor(Color.parseColor("#FFFF4998"))
                            .append("热豆").create();
                    // First button only dismisses; the second dismisses and opens the recharge
                    // screen by its implicit action.
                    new CommonDialog(this).setCanceled(false)
                            .setDialogBg(R.drawable.aiyu_dialog_not_gold_bg)
                            .setTopBgRid(R.drawable.aiyu_ic_no_gold_msg)
                            .setTitle("热豆余额不足")
                            .setContent(mText)
                            .setButtonText("残忍拒绝", "立即充值")
                            .setButtonBoldText(false, false)
                            .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                                @Override
                                public void onFistBntClick(CommonDialog commonDialog) {
                                    commonDialog.onDismiss();
                                }

                                @Override
                                public void onSecondBntClick(CommonDialog commonDialog) {
                                    commonDialog.onDismiss();
                                    Intent intent = new Intent();
                                    intent.setAction("com.britenia.aiyu.GoldRechargeAct");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                }
                            })
                            .showDialog();
                    return;
                }
            }
            // Anchors skip the balance check and reach the match screen directly.
            startActivity(new Intent(this, MatchWaitActivity.class));
        }
    }


    /**
     * Fetches the account with its own CommentPresenter and copies chatCoin into the cached
     * MineDetailBean, which is where tabCur reads the balance from; since chatCoin + "" is never
     * an empty string, the save happens on every non-null response.
     */
    public void loadData() {
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setUserId(SPManager.getLoginRespBean().getId());
        new CommentPresenter(MainActivity.this).post(ServiceInterface.AccountGet, baseReqBean, new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                respBean = responseBean.parseObject(AccountGetRespBean.class);
                if (null != respBean) {
                    DLog.i("Coin", respBean.toString());
                    MineDetailBean mineDetailBean = SPManager.getMineDetailrespBean();
                    if (!TextUtils.isEmpty(respBean.getChatCoin() + "")) {
                        mineDetailBean.setTotalChatcoin(respBean.getChatCoin() + "");
                        SPManager.saveMineDetailrespBean(mineDetailBean);
                    }
                }
            }
        });

    }


    /**
     * Balance parsed in tabCur's match flow, kept for the last check.
     */
    int chatCoin = 0;
    /**
     * Six runtime permissions used together for the missing-permission check, the request and the
     * result logging.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    private IntentFilter intentFilter;
    private MyReceiver recevier;
    Intent intent;
    private Disposable showChatDisposable;

    private void startUpdateService() {
        // The service starts for every user, anchors included, before the anchor check returns.
        intent = new Intent(this, UpdateService.class);
        startService(intent);
        if (SPManager.isAnchor()) {
            return;
        }
        if (SPManager.getLoginRespBean().getOpenPayOrder() == 0) {//是否开启订单支付

            if (SPManager.getLoginRespBean().getLevel() > 0) { //vip是否开启订单提醒

            }
        }
    }


    private ImageView auth;
    private View bottomView;

    private void initViewPage() {
        // List order defines page indices: 0 meet, 1 message, 2 find, 3 mine, matching the cases
        // in onClick and onPageSelected.
        meetFragment = new MeetFragment();
        findFragment = new FindFragment();
        messageFragment = new MessageFragment();
        mineFragment = new MyFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(meetFragment);
        fragmentList.add(messageFragment);
        fragmentList.add(findFragment);
        fragmentList.add(mineFragment);
        pagerAdapter = new MeetViewPageAdapter(getSupportFragmentManager(),
                fragmentList, null);
        viewPager.setAdapter(pagerAdapter);
        // Set before the listener is attached, so no onPageSelected fires for page 0; setTabCur(0)
        // below applies the first tab's icon directly.
        viewPager.setCurrentItem(0); //第一次加载默认为0
        // With three offscreen pages all four fragments stay attached, so the instance at index 2
        // is the live FindFragment that loadData is called on.
        viewPager.setOffscreenPageLimit(3);
        setTabCur(0);
        // Swiping is turned off; pages change only through the tab bar, viewPagerItemClick and
        // tabCur.
        viewPager.setNoScroll(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows invite; grab-chat and say-hello only for anchors; asking-chat only
                // for non-anchors. For example an anchor sees invite, grab-chat and say-hello, and
                // a non-anchor sees invite and asking-chat. Pages 1 to 3 hide all four.
                resetNavigationMenu();
                switch (position) {
                    case 0:
                        setTabCur(0);
                        //显示顶部选项卡和 滤镜
                        setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                        setStatusBarColor(true, R.drawable.aiyu_bg_mywallet_shape1);
                        break;
                    case 1:
                        setTabCur(1);
                        setDialogVisible(false, false, false, false);
                        setStatusBarColor(true, R.drawable.aiyu_bg_mywallet_shape1);
                        break;
                    case 2:
                        setTabCur(2);
                        setDialogVisible(false, false, false, false);
                        setStatusBarColor(true, R.drawable.aiyu_bg_mywallet_shape1);
                        break;
                    case 3:
                        setTabCur(3);
                        setDialogVisible(false, false, false, false);
                        setStatusBarColor(true, R.drawable.aiyu_bg_mywallet_shape1);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 返回垃圾文案
     */
    public void getGarbageWord() {
        // Fetches config type 19, keeps each entry's config value in a new list and saves it
        // through NimSpManager; the loop assumes parseList returns a non-null list.
        GetChargeCfgListsReqBean getChargeCfgListsReqBean = new GetChargeCfgListsReqBean();
        getChargeCfgListsReqBean.setConfigType(19);
        basePresenter.post(ServiceInterface.GetChargeCfgList, getChargeCfgListsReqBean, new IBaseResponseCallBack() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                garbageWordList = new ArrayList<>();
                List<GetChargeCfgListsRespBean> temGarbageWordList = responseBean.parseList(GetChargeCfgListsRespBean.class);
                for (GetChargeCfgListsRespBean garbageWord : temGarbageWordList) {
                    garbageWordList.add(garbageWord.getConfigValue());
                }

                NimSpManager.saveGarbageWord(getApplication(), garbageWordList);
            }

            @Override
            public void requestFailure(int failureCode, String failureReason) {

            }
        });

    }

    /**
     * 注册未读消息数量观察者
     */
    private void registerMsgUnreadInfoObserver(boolean register) {
        // This activity is the callback, so onUnreadNumChanged receives changes until onDestroy
        // unregisters it.
        if (register) {
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        } else {
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        }
    }

    /**
     * The badge shows the count below 100 and "99" from 100 up (150 shows "99", 7 shows "7"); 0 or
     * less hides it with INVISIBLE, which keeps its layout space.
     */
    public void updateMsg(int num) {
        if (num > 0) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(num < 100 ? num + "" : "99");
        } else {
            messageTv.setVisibility(View.INVISIBLE);
        }
        // Plays the notification sound only when the count rises and the ring setting is on: 3
        // then 5 rings, 5 then 4 stays silent.
        if (num > msgTipCount) {
            if (UserPreferences.getStatusConfig().ring) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(DemoCache.getContext(), uri);
                if (r != null) r.play();
            }
        }

        msgTipCount = num;
    }

    /**
     * Last unread count seen by updateMsg; starting at 0 makes the first nonzero count ring when
     * ringing is enabled.
     */
    int msgTipCount = 0;

    DropFake messageTv;

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        // Only the session reminder drives the message badge; other reminder ids are ignored.
        if (item.getId() == ReminderId.SESSION) updateMsg(item.getUnread());
    }


    /**
     * 系统通知消息未读数变化
     */
    private Observer<Integer> sysMsgUnreadCountChangedObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unreadCount) {
            // Each change is stored in the unread manager and forwarded as the contact unread
            // number, the same pair of steps as requestSystemMessageUnreadCount.
            SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(unreadCount);
            ReminderManager.getInstance().updateContactUnreadNum(unreadCount);
        }
    };

    /**
     * 注册/注销系统消息未读数变化
     *
     * @param register
     */
    private void registerSystemMessageObservers(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(sysMsgUnreadCountChangedObserver, register);
    }

    private void requestSystemMessageUnreadCount() {
        int unread = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
        SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(unread);
        ReminderManager.getInstance().updateContactUnreadNum(unread);
    }

    /**
     * 注意：因为第一次登陆时，调用setPushNoDisturbConfig接口设置免打扰时间段时，
     * 需要在login成功之后，否则设置无效。所以这里调用MixPushService.isPushNoDisturbConfigExist()
     * 接口接口判读免打扰数据是否已设置成功
     */
    private void syncPushNoDisturb(StatusBarNotificationConfig staticConfig) {
        // Sends the local no-disturb window only when the SDK has none stored and the local toggle
        // is on; with the toggle off nothing is sent.
        if (!NIMClient.getService(MixPushService.class).isPushNoDisturbConfigExist() && staticConfig.downTimeToggle) {
            // 说明从来没有同步过，第一次需要同步到服务器
            NIMClient.getService(MixPushService.class).setPushNoDisturbConfig(
                    staticConfig.downTimeToggle, staticConfig.downTimeBegin, staticConfig.downTimeEnd);
        }
    }

    /**
     * 权限申请
     */
    private void requestBasicPermission() {
        // Logs the state before asking; results come back through onRequestPermissionsResult,
        // which hands them to MPermission to call the methods annotated with code 100.
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    /**
     * 判断是否缺少权限
     *
     * @param context 上下文
     * @return true为缺少权限，false为有全部权限
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        // Returns true at the first missing permission; an empty array returns false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * 基本权限管理成功
     */
    @Override
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Hands the current garbage-word list to FileUtils; if getGarbageWord has not answered yet
        // the list is empty.
        FileUtils.append(garbageWordList);
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    /**
     * 基本权限管理失败
     */
    @Override
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        // On denial or never-ask, a dialog whose first button opens the app's permission settings
        // page; exceptions while building or showing it are printed so the logging after it still
        // runs.
        try {
            new PermissionDialog(this)
                    .setOnItemClickBack(new PermissionDialog.OnItemClickBack<PermissionDialog>() {
                        @Override
                        public void onFirstCallBack(PermissionDialog permissionDialog) {
                            super.onFirstCallBack(permissionDialog);
                            permissionDialog.dismiss();
                            SettingUIJumpUtils settingUIJumpUtils = new SettingUIJumpUtils(MainActivity.this, MainActivity.this.getPackageName());
                            settingUIJumpUtils.jumpPermissionPage();

                        }
                    }).showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    /**
     * ************************************ 初始化 ****************************************
     */


    private void onInit() {
        // The tab views must exist before anything calls setTabCur; the online-status observer is
        // registered here and removed in onDestroy.
        initNavigationMenu();
        // 在线状态
        registerObservers(true);
        LogUtil.ui("NIM SDK cache path=" + NIMClient.getSdkStorageDirPath());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent makes onParseIntent read the new intent instead of the one
        // that created the activity.
        setIntent(intent);
        onParseIntent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops everything saved, including fragment state, so a recreated
        // activity gets new fragments from initViewPage instead of restored ones.
        outState.clear();
    }

    /**
     * Confirming asks NotificationsUtils to request notification permission, then closes the
     * dialog.
     */
    private void showNotificationPermissionDialog() {
        ConfirmDialog dialog = ConfirmDialog.newInstance("提示", "您还没有打开通知栏权限，可能影响通知消息接收，是否打开？");
        dialog.setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                NotificationsUtils.requestPermission(MainActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "tipsDialog");
    }


    /**
     * 解析intent
     */
    private void onParseIntent() {
        // Extras are checked in order and only the first match acts: NIM notification content
        // opens a P2P or team session, APP_QUIT logs out, an AV chat flag reopens AVChatActivity
        // when a call is running, and EXTRA_JUMP_P2P opens a session from a nested "data" intent.
        Intent intent = getIntent();
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P: {
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                }
                case Team:
                    SessionHelper.startTeamSession(this, message.getSessionId());
                    break;
                default:
                    break;
            }
        } else if (intent.hasExtra(EXTRA_APP_QUIT)) {
            onLogout();
            return;
        } else if (intent.hasExtra("INTENT_ACTION_AVCHAT")) {
            if (AVChatProfile.getInstance().isAVChatting()) {
                Intent localIntent = new Intent();
                localIntent.setClass(this, AVChatActivity.class);
                startActivity(localIntent);
            }
        } else if (intent.hasExtra("EXTRA_JUMP_P2P")) {
            // Requires a "data" Intent extra alongside EXTRA_JUMP_P2P; without it the next line
            // dereferences null.
            Intent data = intent.getParcelableExtra("data");
            String account = data.getStringExtra("account");
            if (!TextUtils.isEmpty(account)) {

                SessionHelper.startP2PSession(this, account);
            }
            // The greeting service is started even when the account is empty and no session is
            // opened.
            Goto.startGreetService(MainActivity.this);

        }
    }


    private ImageView hotchatView, messageView, findView, meView;
    private LinearLayout hotchatLL, messageLL, findLL, meLL;
    private NoScrollViewPager viewPager;
    private MeetViewPageAdapter pagerAdapter;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<GetChargeCfgListsRespBean> getChargeCfgListsRespBeans;

    /**
     * Looks up the tab views and sets this activity as their click listener; after 200 ms it
     * stores the bottom bar height as screen height minus the bar's top (e.g. 1920 - 1780 = 140)
     * and shows the floating buttons for page 0.
     */
    private void initNavigationMenu() {
        bottomView = findViewById(R.id.ll_main_bottm_nav);
        // The delay gives layout time to run, so getTop reports the bar's real position instead of
        // 0.
        bottomView.postDelayed(new Runnable() {
            @Override
            public void run() {
                DemoCache.setBotViewHeight(DensityUtils.getScreenH() - bottomView.getTop());
                setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
            }
        }, 200);


        hotchatView = findView(R.id.iv_hot_chat);
        messageView = findView(R.id.iv_message);
        findView = findView(R.id.iv_find);
        meView = findView(R.id.iv_me);
        hotchatLL = findView(R.id.ll_hot_chat);
        hotchatLL.setOnClickListener(this);
        messageLL = findView(R.id.ll_message);
        messageLL.setOnClickListener(this);
        findLL = findView(R.id.ll_find);
        findLL.setOnClickListener(this);

        meLL = findView(R.id.ll_me);
        meLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab layout maps to a page index; the find tab also reloads its fragment on every
        // tap.
        int id = v.getId();
        switch (id) {
            case R.id.ll_hot_chat:
                setTitelBarColor(false);
                viewPagerItemClick(0);
                break;

            case R.id.ll_message:
                setTitelBarColor(false);
                viewPagerItemClick(1);
                break;
            case R.id.ll_find:
                setTitelBarColor(false);
                viewPagerItemClick(2);
                findFragment = (FindFragment) fragmentList.get(2);
                findFragment.loadData();
                break;
            case R.id.ll_me:
                setTitelBarColor(false);
                viewPagerItemClick(3);
                break;
        }
    }

    private void setTabCur(int index) {
        // All four icons go back to their unselected images and any running animation is cleared
        // before the chosen tab is set.
        hotchatView.setImageResource(R.drawable.aiyu_ic_hotchat_negative);
        messageView.setImageResource(R.drawable.aiyu_ic_msg_negative);
        findView.setImageResource(R.drawable.aiyu_ic_find_negative);
        meView.setImageResource(R.drawable.aiyu_ic_user_negative);
        hotchatView.clearAnimation();
        messageView.clearAnimation();
        findView.clearAnimation();
        meView.clearAnimation();
        // Nulling the listener means a pending GIF completion runnable finds nothing to call.
        gifListener = null;
        // 切换底部导航栏图标
        switch (index) {
            case 0:
                hotchatView.setImageResource(R.drawable.aiyu_ic_tab2);
                // Each selected icon gets the one-shot tada animation; tabs 0 and 1 use a linear
                // interpolator, while tabs 2 and 3 keep the animator's default.
                ObjectAnimator animator = tada(hotchatView);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(0);
                animator.start();
                break;

            case 1:
                messageView.setImageResource(R.drawable.aiyu_ic_tab1);
                animator = tada(messageView);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(0);
                animator.start();

                break;
            case 2:
                findView.setImageResource(R.drawable.aiyu_ic_tab4);
                animator = tada(findView);
                animator.setRepeatCount(0);
                animator.start();

                break;
            case 3:
                meView.setImageResource(R.drawable.aiyu_ic_tab3);
                animator = tada(meView);
                animator.setRepeatCount(0);
                animator.start();
                break;
        }
    }

    //缩放 震动效果
    public static ObjectAnimator tada(View view) {
        // Default shake factor 2 gives rotations of plus or minus 6 degrees.
        return tada(view, 2);
    }

    /**
     * Over 600 ms, so each keyframe step is 60 ms: scale dips to 0.9 for the first 20%, holds 1.1
     * from 30% to 90%, and returns to 1; rotation alternates between -3 and +3 times shakeFactor
     * and ends at 0.
     */
    public static ObjectAnimator tada(View view, float shakeFactor) {
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -3 * shakeFactor),
                Keyframe.ofFloat(.2f, -3 * shakeFactor),
                Keyframe.ofFloat(.3f, 3 * shakeFactor),
                Keyframe.ofFloat(.4f, -3 * shakeFactor),
                Keyframe.ofFloat(.5f, 3 * shakeFactor),
                Keyframe.ofFloat(.6f, -3 * shakeFactor),
                Keyframe.ofFloat(.7f, 3 * shakeFactor),
                Keyframe.ofFloat(.8f, -3 * shakeFactor),
                Keyframe.ofFloat(.9f, 3 * shakeFactor),
                Keyframe.ofFloat(1f, 0f)
        );
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotation).setDuration(600);
    }

    protected View mInvite4m, mGrabChat, mSayHello, mAskingChat;

    /**
     * 悬浮按钮：邀约、抢线、打招呼、抢先聊；首次调用时加到 decor view 上
     */
    public void setDialogVisible(boolean isAddInvite4m, boolean isAddGrabChat, boolean isAddSayHello, boolean isAskingChat) {
        // The first call builds the overlay layout on the decor view and adds the four buttons
        // through Uikit; every later call only changes visibility, so the decor view must exist
        // before the first call.
        if (rootRelativeLayout == null) {
            rootRelativeLayout = new RelativeLayout(this);
            ((ViewGroup) getWindow().getDecorView()).addView(rootRelativeLayout);
            mInvite4m = Uikit.addInvite4m(rootRelativeLayout, this);
            mGrabChat = Uikit.addGrabChat(rootRelativeLayout, this);
            mSayHello = Uikit.addSayHello(rootRelativeLayout, this);
            mAskingChat = Uikit.addAskingChat(rootRelativeLayout, this);
        }
        this.isAddInvite4m = isAddInvite4m;
        this.isAddGrabChat = isAddGrabChat;
        this.isAddSayHello = isAddSayHello;
        mInvite4m.setVisibility(isAddInvite4m ? View.VISIBLE : View.GONE);
        mGrabChat.setVisibility(isAddGrabChat ? View.VISIBLE : View.GONE);
        mSayHello.setVisibility(isAddSayHello ? View.VISIBLE : View.GONE);
        mAskingChat.setVisibility(isAskingChat ? View.VISIBLE : View.GONE);
    }

    /**
     * isImg 为 true 时状态栏用图片 rid 作背景，否则 rid 为颜色
     */
    public void setStatusBarColor(boolean isImg, int rid) {
        // With isImg true the resource is used as a background drawable; otherwise it is read as a
        // color resource.
        if (isImg) {
            StatusBarUtil.initStatusBarImg(this, rid);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, rid), 0);
        }
    }

    /**
     * 变换状态栏颜色的方法
     */
    private void setTitelBarColor(Boolean isGradual) {
        // Anchors return first; only true changes the color, and every call in this class passes
        // false.
        if (SPManager.isAnchor()) return;
        if (isGradual) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black_status), 0);
        }
    }

    public void anchorAuthSuccseeBarColor() {
        // Only above API 23: makes the status bar translucent, tints status and navigation bars
        // white, and sets the light-status-bar flag so icons draw dark; setSystemUiVisibility
        // replaces any earlier UI flags.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            Window window = getWindow();
            final int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(flags);
            tintManager.setTintColor(Color.parseColor("#FFFFFF"));

        }
    }

    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and leaves the other window flags as they
        // were.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    @Override
    protected boolean displayHomeAsUpEnabled() {
        return false;
    }

    public void viewPagerItemClick(int index) {
        // All icons lose their selected state first; ViewPager does not report onPageSelected when
        // the index is already current, so tapping the current tab does not rerun setTabCur.
        resetNavigationMenu();
        viewPager.setCurrentItem(index);

    }

    private void resetNavigationMenu() {
        hotchatView.setSelected(false);
        messageView.setSelected(false);
        findView.setSelected(false);
        meView.setSelected(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // For the normal contact request an empty or missing selection shows a toast asking
            // for at least one contact.
            if (requestCode == REQUEST_CODE_NORMAL) {
                ArrayList<String> select = data.getStringArrayListExtra("RESULT_DATA");
                if (select == null || select.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请选择至少一个联系人！", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == REQUEST_CODE_ADVANCED) {
                data.getStringArrayListExtra("RESULT_DATA");
            }
        }
        // The APK is installed only when installs are allowed after the unknown-sources screen
        // returns for this request code.
        if (requestCode == 10086 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls())) {
            // getInstance is called with null version info and listener, relying on the instance
            // already set up by onDialogClick's download.
            AppUpgradeManager.getInstance(this, null, null).installApk();
        }
    }

    /**
     * ************************************ 注销 ****************************************
     */
    private void onLogout() {
        // 清理缓存&注销监听
        LogoutHelper.logout();
        // 启动登录
        LoginActivity.start(this, false);
        // Finishing after starting the login screen removes the main screen from the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: the receiver, the show-chat subscription, the presenter's
        // view link, both services and the RxBus registration go before super.onDestroy; the NIM
        // observers are removed after it.
        if (recevier != null) {
            unregisterReceiver(recevier);
        }
        if (showChatDisposable != null && !showChatDisposable.isDisposed()) {
            showChatDisposable.dispose();
            showChatDisposable = null;
        }
        if (mainPresenter != null) {
            mainPresenter.setVersionCheckView(null);
            mainPresenter = null;
        }
        // Stops the greeting service started by onParseIntent's jump branch; stopService is
        // harmless if it is not running.
        stopService(new Intent(this, GreetService.class));
        if (intent != null) {
            stopService(intent);
        }
        RxBus.getDefault().unregister(this);
        super.onDestroy();
        registerObservers(false);
        registerMsgUnreadInfoObserver(false);
        registerSystemMessageObservers(false);
        registerNimBroadcastMessage(false);
        registerObserver(false);
    }

    /**
     * 动画效果监听
     */
    public interface GifListener {
        void gifPlayComplete();
    }

    /**
     * Only logs; setTabCur replaces it with null, so after the first tab change GIF completion
     * does nothing.
     */
    AVChatVideo.GifListener gifListener = new AVChatVideo.GifListener() {
        @Override
        public void gifPlayComplete() {
            DLog.e("gifListener>>>>111");
        }
    };

    /**
     * When a GIF is ready, reflection into Glide's internal state reads each frame's delay, sums
     * them and posts gifListener after that total; for example 10 frames of 50 ms post after 500
     * ms.
     */
    RequestListener<GifDrawable> myrequest = new RequestListener<GifDrawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                                    boolean isFirstResource) { // 加载失败
            // Returning false lets Glide carry on with its normal failure handling.
            return false;
        }

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource,
                                       boolean isFirstResource) {
            int duration = 0;
            try {
                Field GifStateField = GifDrawable.class.getDeclaredField("state");
                GifStateField.setAccessible(true);
                Class GifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState"); // GifState是GifDrawable的内部类，用反射
                Field frameLoaderField = GifStateClass.getDeclaredField("frameLoader");
                frameLoaderField.setAccessible(true); // 强制访问private字段并设置属性
                Class GifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                Field gifDecoderField = GifFrameLoaderClass.getDeclaredField("gifDecoder");
                gifDecoderField.setAccessible(true);
                Class GifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder"); // 用反射获取GifDecoder

                // Follows GifDrawable state, then frameLoader, then gifDecoder; any missing field
                // or class ends in one of the catches below and no completion callback is posted.
                Object gifDecoder = gifDecoderField.get(frameLoaderField.get(GifStateField.get(resource)));

                Method getDelay = GifDecoderClass.getDeclaredMethod("getDelay", int.class); // 获取每一帧的间隔时间
                getDelay.setAccessible(true);

                // One loop makes the played length match the summed frame delays.
                resource.setLoopCount(1); // 设置播放次数
                int frameCount = resource.getFrameCount(); // 帧数
                for (int i = 0; i < frameCount; i++) {
                    duration += (int) getDelay.invoke(gifDecoder, i); // 获得每一帧的间隔时间并累加
                }
                hotchatView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //监听动画结束
                        if (gifListener != null) {
                            gifListener.gifPlayComplete();
                        }
                    }
                }, duration);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // False lets Glide still put the drawable into its target.
            return false;
        }
    };
    private CheckVersionPresenter mainPresenter;
    private CheckVersionDialog checkVersionDialog;
    private CheckVersionRespBean versionInfo;
    private AlertSettingDialog alertSettingDialog;

    @Override
    public CheckVersionReqBean getCheckVersionReqBean() {
        CheckVersionReqBean checkVersionReqBean = new CheckVersionReqBean();
        // Device number 1 is sent as the only field of the version request.
        checkVersionReqBean.setDeviceNo(1);
        return checkVersionReqBean;
    }

    @Override
    public void onRequestError(int code, String msg) {

    }

    @Override
    public void requestCheckVersionReqBeanSuccess(CheckVersionRespBean checkVersionRespBean) {
        if (null != checkVersionRespBean) {
            versionInfo = checkVersionRespBean;
            // Only a server version code above the installed one opens UpdateActivity, e.g.
            // installed 12 and server 13; equal or lower does nothing. The response is stored on
            // the application object for that screen.
            if (InstallUtil.getVersionCode(this) < checkVersionRespBean.getVersionCode()) {
                NimApplication.getInstance().updated = true;
                NimApplication.getInstance().checkVersionRespBean = checkVersionRespBean;
                Intent startIntent = new Intent(this, UpdateActivity.class);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(startIntent);
            }
        }
    }

    @Override
    public BaseReqBean getAccountGetReqBean() {
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setUserId(SPManager.getUserId());
        return baseReqBean;
    }

    @Override
    protected void onResume() {
        // isForeground becomes true on every resume; isFront marks this activity as the resumed
        // one.
        super.onResume();

        if (!isForeground) {
            isForeground = true;
        }
        isFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isForeground is cleared only when no process of this package still has foreground
        // importance; isFront is cleared on every pause.
        if (!isAppOnForeground()) {
            isForeground = false;
        }
        isFront = false;

    }

    boolean isFront = false;
    public boolean isForeground = false;


    @Override
    public void requestAccountGetSuccess(AccountGetRespBean responseBean) {
        LoadingDialog.finish();
    }

    @Override
    public void onSettingDialogClick() {

        Intent intent;
        try {
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            // The unknown-sources screen returns through onActivityResult with code 10086, which
            // installs only if installs are now allowed.
            startActivityForResult(intent, 10086);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermission gets every result first so the code-100 handlers run; the switch then
        // handles the update-related codes, where an empty result array (a cancelled request)
        // counts as a denial.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showUpdateDialog(versionInfo);
                } else {
                    Toast.makeText(getApplicationContext(), "需要开启您手机的权限才能下载最新版本", Toast.LENGTH_LONG).show();
                }
                break;
            }

            case INSTALL_PACKAGES_REQUESTCODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showUpdateDialog(versionInfo);
                } else {
                    // On denial a dialog offers the unknown-sources settings page.
                    AlertSettingDialog dialog = new AlertSettingDialog();
                    dialog.setOnDialogListener(new AlertSettingDialog.UpdateOnDialogListener() {
                        @Override
                        public void onSettingDialogClick() {
                            try {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                startActivityForResult(intent, 10086);
                            } catch (ActivityNotFoundException exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "install");
                }

            }
        }
    }

    // 更新部分

    @Override
    public void onDialogClick() {
        // Starts the download with the version info from the last successful version check.
        AppUpgradeManager.getInstance(this, versionInfo, MainActivity.this).startDown();
    }

    private AppUpdateDialog dialog;

    public void showUpdateDialog(CheckVersionRespBean versionInfo) {
        // The dialog and its "version" argument are created once, so later calls reuse the first
        // version info even if a different one is passed.
        if (dialog == null) {
            dialog = new AppUpdateDialog();
            dialog.setOnDialogListener(this);
            Bundle bundle = new Bundle();
            bundle.putSerializable("version", versionInfo);
            dialog.setArguments(bundle);
        }
        // Running pending transactions makes isAdded reflect any show already committed, so the
        // dialog is not added twice.
        getSupportFragmentManager().executePendingTransactions();
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "versionUpdate");
        }
    }


    @Override
    public void downloadDialogShow(DownloadDialog updateDialog) {
        // Shows the download dialog passed in by the upgrade manager under the tag "updateDialog".
        updateDialog.show(getSupportFragmentManager(), "updateDialog");
    }


    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // For the greeting action, anchors and users whose sex field is 2 return; others post
            // the greetReqBean extra to the sendMessage endpoint and ignore the result.
            if (intent.getAction().equals("com.houcheng.aiyu.sendMessage")) {
                //处理发送内容
                if (SPManager.isAnchor()) {
                    return;
                }
                if (SPManager.getLoginRespBean().getSex() == 2) {
                    return;
                }

                basePresenter.post(ServiceInterface.sendMessage, intent.getSerializableExtra("greetReqBean"), false, "", new IBaseResponseCallBack() {

                    @Override
                    public void requestSuccess(BaseResponseBean responseBean) {
                    }

                    @Override
                    public void requestFailure(int failureCode, String failureReason) {
                    }
                });

            } else if (intent.getAction().equals("com.houcheng.aiyu.freeVideo")) {

            }
        }

    }

    @Subscribe(code = 1002, threadMode = ThreadMode.MAIN)
    public void anchorAuthSucess() {

    }

}
