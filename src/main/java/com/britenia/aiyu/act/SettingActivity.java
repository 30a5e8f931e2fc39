/*
 * Settings screen that wires its rows to navigation, clearing of the cache and chat history, the
 * notification-ring toggle, logout and an app version check. Clicks reach click(), which opens
 * another screen, shows a confirm dialog or starts a presenter request. Presenters answer through
 * the ILogoutView and VersionCheckView callbacks implemented here. initView creates the logout
 * presenter and measures the cache; that measurement also stores videoPath, which the later cache
 * deletion reads. Update dialogs call back into onDialogClick and onSettingDialogClick, and the
 * unknown-sources settings screen returns through onActivityResult under request code 10086.
 */
package com.britenia.aiyu.act;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.CheckVersionRespBean;
import com.britenia.aiyu.been.request.CheckVersionReqBean;
import com.britenia.aiyu.been.request.LogoutReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.presenter.CheckVersionPresenter;
import com.britenia.aiyu.presenter.SettingPresenter;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.utils.Goto;
import com.britenia.aiyu.utils.glide.GlideCatchUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.orhanobut.logger.Logger;
import com.other.main.config.preference.UserPreferences;
import com.other.main.login.LogoutHelper;
import com.other.main.update.AlertSettingDialog;
import com.other.main.update.AppUpgradeManager;
import com.other.main.util.sys.InstallUtil;
import com.other.main.widget.Dialog.CheckVersionDialog;
import com.other.main.widget.Dialog.ConfirmDialog;
import com.other.main.widget.Dialog.ResolutionDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SettingActivity extends BaseNoTitleActivity implements SettingPresenter.ILogoutView,
        CheckVersionPresenter.VersionCheckView, AlertSettingDialog.UpdateOnDialogListener, CheckVersionDialog.UpdateOnDialogListener {

    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.toggle_button)
    ToggleButton toggle_button;
    @BindView(R.id.re_feedback)
    RelativeLayout re_feedback;
    @BindView(R.id.message_tips)
    View message_tips;
    @BindView(R.id.message_tips_line)
    View message_tips_line;
    @BindView(R.id.bind_account)
    View bind_account;
    @BindView(R.id.bind_account_line)
    View bind_account_line;
    @BindView(R.id.cll_resolution)
    View cll_resolution;
    @BindView(R.id.cll_resolution_line)
    View cll_resolution_line;
    @BindView(R.id.helper_center)
    View helper_center;
    @BindView(R.id.helper_center_line)
    View helper_center_line;
    @BindView(R.id.cll_clear_cache)
    View cll_clear_cache;
    @BindView(R.id.cll_clear_cache_line)
    View cll_clear_cache_line;
    @BindView(R.id.cll_clear_msg)
    View cll_clear_msg;
    @BindView(R.id.cll_clear_msg_line)
    View cll_clear_msg_line;
    @BindView(R.id.ll_blacklist)
    View ll_blacklist;
    @BindView(R.id.layout_check_version)
    View layout_check_version;
    @BindView(R.id.layout_check_version_line)
    View layout_check_version_line;
    @BindView(R.id.about)
    View about;
    @BindView(R.id.about_line)
    View about_line;
    @BindView(R.id.cache_number)
    TextView cacheNumber;

    /**
     * Created in initView and set to null in onDestroy; the logout dialog's confirm button calls
     * requestLogout on it.
     */
    private SettingPresenter settingPresenter;
    private AlertDialog.Builder builder;
    /**
     * A new presenter is created on every version-check click and replaces the previous one, which
     * onDestroy never detaches.
     */
    private CheckVersionPresenter mainPresenter;

    /**
     * Sent with every READ and WRITE external storage permission request made in onDialogClick.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1001;//存储权限请求码
    public static final int INSTALL_PACKAGES_REQUESTCODE = 1002;//安装权限请求码
    /**
     * Assigned only inside getAppCacheSize; detelCacheFile deletes this folder, so it stays null
     * until getAppCacheSize has run.
     */
    String videoPath;
    /**
     * Resolved when the field is initialized, so NimApplication.getInstance() must already return
     * the application before this activity is constructed.
     */
    String glidePath = NimApplication.getInstance().getCacheDir() + "/image_catch";

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * toggle_button is listed but has no case, so its clicks fall to default; its checked state is
     * handled by the listener set in initToggleStaus.
     */
    @OnClick({R.id.logout, R.id.bind_account, R.id.about, R.id.toggle_button,
            R.id.re_feedback, R.id.helper_center, R.id.cll_resolution, R.id.cll_clear_cache, R.id.cll_clear_msg, R.id.ll_blacklist})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.re_feedback:
                MobclickAgent.onEvent(this, "mj_feedback");
                FeedBackActivity.start(this, FeedBackActivity.class);
                break;
            case R.id.about:
                MobclickAgent.onEvent(this, "mj_settingAboutMJ");
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            // Both bind_account and ll_blacklist open MineTabListActivity with 3, so they lead to
            // the same screen.
            case R.id.bind_account:
                MineTabListActivity.start(this, 3);
                break;
            case R.id.cll_resolution:
                ResolutionDialog.newInstance().show(getFragmentManager(), "resolution");
                break;
            case R.id.ll_blacklist:
                MobclickAgent.onEvent(this, "mj_settingBlackList");
                MineTabListActivity.start(this, 3);
                break;
            case R.id.helper_center:
                MobclickAgent.onEvent(this, " mj_settingHelpCenter");
                CommonHtmlActivity.start(this, 9);
                break;
            // Shows a loading dialog, then asks a fresh presenter for the latest version; the
            // reply arrives in requestCheckVersionReqBeanSuccess or onRequestError, and both close
            // the loading dialog.
            case R.id.layout_check_version:
                LoadingDialog.show(this);
                mainPresenter = new CheckVersionPresenter(this);
                mainPresenter.setVersionCheckView(this);
                mainPresenter.requestCheckVersion();
                break;
            case R.id.cll_clear_cache:
                MobclickAgent.onEvent(this, "mj_settingCacheManage");
                // Nothing is deleted unless the user confirms; cancelling leaves the cache and the
                // label unchanged.
                ConfirmDialog dialog = ConfirmDialog.newInstance("提示", "确定清除本地缓存？");
                dialog.setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        detelCacheFile();
                        // After deletion the label shows GlideCatchUtil's own cache size, not the
                        // combined figure that getAppCacheSize computes.
                        cacheNumber.setText(GlideCatchUtil.getInstance().getCacheSize());
                    }
                });
                dialog.show(getSupportFragmentManager(), "clearCache");
                break;
            case R.id.cll_clear_msg:
                MobclickAgent.onEvent(this, "mj_settingCleanSessionHistory");
                ConfirmDialog clearIm = ConfirmDialog.newInstance("提示", "确定清除聊天记录？");
                clearIm.setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        // Clears the local message database through the NIM SDK; the success toast
                        // appears as soon as this call returns.
                        NIMClient.getService(MsgService.class).clearMsgDatabase(true);
                        ToastUtil.show(SettingActivity.this, getString(R.string.clear_msg_history_success));
                    }
                });
                clearIm.show(getSupportFragmentManager(), "clearIM");
                break;
            case R.id.logout:
                MobclickAgent.onEvent(this, "mj_settingLogout");
                // Confirming starts the logout request, whose success lands in
                // requestLogoutSuccess; cancelling only dismisses the dialog.
                builder = new AlertDialog.Builder(this)
                        .setTitle("确定退出登录吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                settingPresenter.requestLogout();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickListener(View view) {

    }

    @Override
    protected void initView() {
        settingPresenter = new SettingPresenter(this);
        settingPresenter.setLogoutView(this);
        title.setText("设置");
        // If measuring fails, the label keeps whatever text the layout gave it.
        try {
            cacheNumber.setText(getAppCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        initToggleStaus();
        initViewStaus();
    }

    /**
     * Hides four rows together with their divider lines, so their click cases cannot be reached
     * from the screen while hidden.
     */
    private void initViewStaus() {
        bind_account.setVisibility(View.GONE);
        bind_account_line.setVisibility(View.GONE);
        cll_resolution.setVisibility(View.GONE);
        cll_resolution_line.setVisibility(View.GONE);
        helper_center.setVisibility(View.GONE);
        helper_center_line.setVisibility(View.GONE);
        layout_check_version.setVisibility(View.GONE);
        layout_check_version_line.setVisibility(View.GONE);
    }


    private void initToggleStaus() {
        StatusBarNotificationConfig statusConfig = UserPreferences.getStatusConfig();
        // The checked state is set before the listener is attached, so restoring it does not log
        // an analytics event or rewrite preferences.
        toggle_button.setChecked(statusConfig.ring);
        toggle_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MobclickAgent.onEvent(SettingActivity.this, "mj_settingMessageNotifyEnable");
                // The flag is saved on its own and also inside the stored notification config;
                // both are written before the config is sent to NIMClient.
                UserPreferences.setRingToggle(isChecked);
                StatusBarNotificationConfig statusConfig = UserPreferences.getStatusConfig();
                statusConfig.ring = isChecked;
                UserPreferences.setStatusConfig(statusConfig);
                // Pushing the config to the SDK makes the new ring setting apply to notifications
                // at once.
                NIMClient.updateStatusBarNotificationConfig(statusConfig);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_setting_v1;
    }

    @Override
    public LogoutReqBean getLogoutReqBean() {
        return new LogoutReqBean();
    }

    /**
     * Clears the saved login, stops the keep-login service after setting the stop flag, wipes the
     * cached token and last time, and then opens the login screen. It then runs LogoutHelper and
     * finishes this screen; the NIM session logout is the last step.
     */
    @Override
    public void requestLogoutSuccess() {
        SPManager.removeLoginReqBean();
        // The stop flag is set before the service is stopped.
        DemoCache.getInstance().setStopKeepLogin(true);
        Goto.stopKeepLoginService(this);
        DemoCache.getInstance().setTokenInfoBeen(null);
        DemoCache.getInstance().setLasttime(0);
        removeLoginState();
        LoginActivity.start(this, false);
        LogoutHelper.logout();
        finish();
        NIMClient.getService(AuthService.class).logout();  //退出登录
    }

    /**
     * Clears the cached token again and stores an empty string as the saved user account.
     */
    private void removeLoginState() {
        DemoCache.getInstance().setTokenInfoBeen(null);
        Preferences.saveUserAccount("");
    }

    /**
     * Clearing each presenter's view reference means the presenters no longer point at this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainPresenter != null) {
            mainPresenter.setVersionCheckView(null);
            mainPresenter = null;
        }
        if (settingPresenter != null) {
            settingPresenter.setLogoutView(null);
            settingPresenter = null;
        }
    }

    /**
     * If the package lookup throws NameNotFoundException, the request goes out with a null package
     * name and version 0.
     */
    @Override
    public CheckVersionReqBean getCheckVersionReqBean() {
        CheckVersionReqBean checkVersionReqBean = new CheckVersionReqBean();
        PackageManager manager;
        PackageInfo packageInfo;
        String packageName = null;
        int code = 0;
        try {
            manager = getApplicationContext().getPackageManager();
            packageInfo = manager.getPackageInfo(getPackageName(), 0);
            code = packageInfo.versionCode;
            packageName = getPackageName();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        checkVersionReqBean.setAppPkg(packageName);
        checkVersionReqBean.setAppVersion(code);
        // The device number is always 1.
        checkVersionReqBean.setDeviceNo(1);
        return checkVersionReqBean;
    }

    @Override
    public void requestCheckVersionReqBeanSuccess(CheckVersionRespBean respBean) {
        LoadingDialog.finish();
        // A null response only closes the loading dialog and shows nothing else.
        if (respBean != null) {
            // Compares the installed version code with the server's; for example, 12 < 13 opens
            // the update dialog, while 13 against 13 shows the "no update" toast.
            if (InstallUtil.getVersionCode(this) < respBean.getVersionCode()) {
                // Passes true and the server's force-update flag; the dialog reports back through
                // onDialogClick.
                CheckVersionDialog dialog = CheckVersionDialog.newInstance(respBean.getAppPkg(), respBean.getAppVersion(), respBean.getVersionUrl(), true, respBean.getIsForceUpdate());
                dialog.setOnDialogListener(this);
                dialog.show(getFragmentManager(), "checkVersion");
            } else {
                ToastUtil.show(this, "暂无版本更新");
            }
        }
    }

    /**
     * Closes the loading dialog in case a request had shown it, then shows the server or error
     * message as a toast.
     */
    @Override
    public void onRequestError(int stateCode, String msg) {
        LoadingDialog.finish();
        ToastUtil.show(this, msg);
    }


    /**
     * When the storage rationale check is false (never asked, already granted, or denied
     * permanently), storage permissions are requested with 1001. When it is true, API 26+ also
     * needs install permission. The settings dialog shows if installs are not allowed; otherwise
     * storage permissions are requested with 1001. Below 26 the dialog shows directly.
     */
    @Override
    public void onDialogClick() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertSettingDialog alertSettingDialog = new AlertSettingDialog();
            alertSettingDialog.setOnDialogListener(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean installAllowed = getPackageManager().canRequestPackageInstalls();
                if (!installAllowed) {
                    alertSettingDialog.show(getSupportFragmentManager(), "");
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_CONTACTS);//权限请求
                }
            } else {
                alertSettingDialog.show(getSupportFragmentManager(), "");
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
        }
    }

    /**
     * Opens the system screen for allowing installs from unknown sources under request code 10086,
     * which onActivityResult checks for.
     */
    @Override
    public void onSettingDialogClick() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, 10086);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The APK is installed only when installs are allowed after the unknown-sources screen
        // returns for this request code.
        if (requestCode == 10086 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls())) {
            AppUpgradeManager.getInstance(this, null, null).installApk();
        }
    }

    /**
     * Adds the sizes of the video cache folder and the image_catch folder and formats the sum; for
     * example, 3 MB + 2 MB is formatted as about 5 MB. Any exception yields "0". It also assigns
     * videoPath as a side effect.
     */
    private String getAppCacheSize() {
        videoPath = GlideCatchUtil.getCacheDirectory(this, true) + "/video-cache";
        try {
            long videoCacheSize = GlideCatchUtil.getInstance().getFolderSize(new File(videoPath));
            long glideCache = GlideCatchUtil.getInstance().getFolderSize(new File(glidePath));
            long totalSize = videoCacheSize + glideCache;
            return GlideCatchUtil.getFormatSize(totalSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Each Glide clearing approach is tried regardless of whether the one before it succeeded;
     * results are only logged and none stops the method.
     */
    private void detelCacheFile() {
        /**
         * 清除缓存方式：
         * 1、清除内存和磁盘
         * 2、删除文件方式清除
         * 3、图片加载库自带清理功能
         * */
        if (GlideCatchUtil.getInstance().cleanCatchDisk()) {//清除磁盘目录
            Logger.i("清除Glide磁盘缓存成功，删除文件夹方法");
        } else {
            Logger.i("清除Glide磁盘缓存失败，删除文件夹方法");
        }
        if (GlideCatchUtil.getInstance().clearCacheMemory()) {//清除内存
            Logger.i("清除Glide内存缓存成功");
        } else {
            Logger.i("清除Glide内存缓存失败");
        }
        if (GlideCatchUtil.getInstance().clearCacheDiskSelf()) {//清除磁盘
            Logger.i("清除Glide磁盘缓存成功，Glide自带方法");
        } else {
            Logger.i("清除Glide磁盘缓存失败，Glide自带方法");
        }
        // Deletes the folder whose path getAppCacheSize stored; the meaning of the false argument
        // depends on GlideCatchUtil.
        GlideCatchUtil.getInstance().deleteFolderFile(videoPath, false);
    }
}
