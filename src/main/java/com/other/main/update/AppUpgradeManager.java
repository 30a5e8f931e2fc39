/*
 * Downloads and installs a newer APK through the system DownloadManager. startDown installs a
 * matching file already in the public Downloads folder, or else queues a download unless the
 * stored task is still pending, running or paused. After queuing it hands the progress dialog to
 * the listener, starts a one-second polling timer that feeds the dialog through the handler, and
 * registers a completion receiver. The receiver matches the finished id against the stored one and
 * calls installApk. installApk checks the signing certificates before launching the system
 * installer and ending the process. The task id lives in preferences, so it outlives this object.
 */
package com.other.main.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.been.CheckVersionRespBean;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.http.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 版本升级下载管理类
 *
 */
public class AppUpgradeManager {

    /**
     * Created lazily in startDown; the receiver and the polling task both need it, so startDown
     * must run before either.
     */
    private DownloadManager downloader;
    /**
     * The caller's context, replaced on each later getInstance call. installApk casts it to
     * Activity to request the install permission, so on Android 8+ it must be an Activity.
     */
    private Context context;
    /**
     * Application context used for system services, preferences, toasts and the receiver
     * registration, so these do not depend on the caller's lifecycle.
     */
    private Context appContext;
    /**
     * Id of the current DownloadManager task, mirrored under DOWNLOAD_TASK_ID in preferences.
     */
    private long downloadTaskId;
    /**
     * File name inside the public Downloads directory, used both for the already-downloaded check
     * and as the download destination.
     */
    private String apkName = "aiyu.apk";
    private DownloadReceiver mDownloaderReceiver;
    private static final String DOWNLOAD_TASK_ID = "downloadTaskId";
    private DownloadDialog downLoadDialog;
    /**
     * Assigned only in startDown; installApk stops with a toast while it is null or empty.
     */
    private String downloadApkPath;
    private CheckVersionRespBean latestVersion;
    /**
     * Only the latest timer is kept, and updateProgress cancels the previous one before scheduling
     * a new one.
     */
    private Timer timer;
    private TimerTask task;
    private DownLoadInterface downLoadListener;

    /**
     * Keeps both the given context and its application context. The receiver is created here but
     * registered only when a download is queued.
     */
    public AppUpgradeManager(Context context, CheckVersionRespBean latestVersion, DownLoadInterface downLoadInterface) {
        this.downLoadListener = downLoadInterface;
        this.context = context;
        this.appContext = context.getApplicationContext();
        this.latestVersion = latestVersion;
        mDownloaderReceiver = new DownloadReceiver();
    }

    /**
     * Lazy singleton. The first call's version is kept for the process lifetime. Each later call
     * replaces the context and listener, and its version argument is ignored.
     */
    private static volatile AppUpgradeManager sAppUpgradeManager;

    /**
     * Double-checked locking on the class and the volatile field creates the instance at most
     * once.
     */
    public static AppUpgradeManager getInstance(Context context, CheckVersionRespBean latestVersion, DownLoadInterface downLoadInterface) {
        if (sAppUpgradeManager == null) {
            synchronized (AppUpgradeManager.class) {
                if (sAppUpgradeManager == null) {
                    sAppUpgradeManager = new AppUpgradeManager(context, latestVersion, downLoadInterface);
                }
            }
        } else {
            // Only context and listener change; downloader, dialog, timer and stored path carry
            // over between callers.
            sAppUpgradeManager.context = context;
            sAppUpgradeManager.downLoadListener = downLoadInterface;
        }
        return sAppUpgradeManager;
    }

    public void startDown() {
        String rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // Appends a separator only when it is missing, so apkName is joined with exactly one.
        rootDir = rootDir.endsWith(File.separator) ? rootDir : rootDir + File.separator;
        downloadApkPath = rootDir + apkName;
        // 判断App是否已下载过，若已下载则不再重复下载
        boolean isDownloaded = false;
        File downloadApkTarget = new File(downloadApkPath);
        // An existing file counts as downloaded only when its versionCode string equals the string
        // form of the latest app version, e.g. versionCode 25 and app version 25 both give "25".
        // An unreadable archive gives null info and leads to a fresh download.
        if (downloadApkTarget.exists()) {
            PackageInfo info = appContext.getPackageManager()
                    .getPackageArchiveInfo(downloadApkPath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                String versionCode = String.valueOf(info.versionCode); // APP本身的版本号，有别于versionName
                if (String.valueOf(latestVersion.getAppVersion()).equals(versionCode)) {
                    isDownloaded = true; // APP已下载好，则开始安装
                }
            }
        }
        if (isDownloaded) {
            // Installing here skips the download, the dialog, the timer and the receiver entirely.
            installApk();
        } else {
            if (downloader == null) {
                downloader = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
            }
            DownloadManager.Query query = new DownloadManager.Query();
            // One dialog is reused across calls, and it is made non-cancelable so back presses do
            // not hide the progress.
            if (downLoadDialog == null) {
                downLoadDialog = new DownloadDialog();
                downLoadDialog.setCancelable(false);
            }
            // 判断是否有正在运行的下载，若有则不再发起新任务
            if (SPUtils.getInstance().get(appContext, DOWNLOAD_TASK_ID, defaultLong) != null) {
                downloadTaskId = (long) (SPUtils.getInstance().get(appContext, DOWNLOAD_TASK_ID, defaultLong));
                query.setFilterById(downloadTaskId);
                Cursor cur = downloader.query(query);
                if (cur.moveToFirst()) {
                    int columnIndex = cur.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cur.getInt(columnIndex);
                    if (DownloadManager.STATUS_RUNNING == status || DownloadManager.STATUS_PAUSED == status
                            || DownloadManager.STATUS_PENDING == status) {
                        cur.close();
                        ToastUtil.show(appContext, "更新任务已在后台进行中，无需重复更新");
                        return;
                    }
                }
                cur.close();
            }
            // 删除旧App文件
            File appTarget = new File(downloadApkPath);
            // Clearing the stale file keeps downloadApkPath pointing at the new download that
            // installApk will read.
            if (appTarget.exists()) {
                appTarget.delete();
            }
            //开始下载任务
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(latestVersion.getVersionUrl()));
            // The system notification is shown while the download runs and stays after it
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle("爱遇下载");
            request.setDescription("最新版本下载");
            request.setMimeType("application/vnd.android.package-archive");
            // Without mounted external storage no destination is set, so DownloadManager picks its
            // own location while downloadApkPath still points into Downloads.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
            }
            // The id is saved to preferences so a later startDown and the receiver can find this
            // task even if the manager is recreated.
            downloadTaskId = downloader.enqueue(request);
            SPUtils.getInstance().put(appContext, DOWNLOAD_TASK_ID, downloadTaskId);
            // The listener decides how to show the dialog. handleMessage later writes to its
            // views, so the dialog must be shown and bound by the time progress arrives.
            downLoadListener.downloadDialogShow(downLoadDialog);
            updateProgress();
            // 注册广播监听APP下载完成
            appContext.registerReceiver(mDownloaderReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

    }


    /**
     * Reached after a successful download, from startDown for a matching existing file, or again
     * after the permission grant. The dialog is closed first, and each failed check shows the same
     * toast and returns.
     */
    public void installApk() {
        //关闭对话框
        if (downLoadDialog != null)
            downLoadDialog.dismissAllowingStateLoss();
        //判断保存升级包的文件是否存在
        if (TextUtils.isEmpty(downloadApkPath)) {
            ToastUtil.show(appContext, "APP安装文件不存在或已损坏");
            return;
        }
        // For a plain path without a scheme, parsing it as a Uri and taking getPath gives the same
        // path back.
        Uri uri = Uri.parse(downloadApkPath);
        File apkFile = new File(uri.getPath());
        if (!apkFile.exists()) {
            ToastUtil.show(appContext, "APP安装文件不存在或已损坏");
            return;
        }
        // A file whose certificate set differs from the running app's is deleted, so the next
        // startDown downloads again.
        if (!hasSameSignatureAsApp(apkFile)) {
            apkFile.delete();
            ToastUtil.show(appContext, "APP安装文件不存在或已损坏");
            return;
        }
        Log.e("apk", "apk大小====" + apkFile.length());
        // 644 gives the owner read and write access and everyone else read access.
        chmod("644", apkFile.getPath());
        Intent installAPKIntent = new Intent(Intent.ACTION_VIEW);
        // Android 8+ needs the "install unknown apps" permission. Without it, the settings screen
        // is opened with request code 10086, for which the caller's onActivityResult calls
        // installApk again after the grant.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = appContext.getPackageManager().canRequestPackageInstalls();
            if(haveInstallPermission) {
                installAPKIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                installAPKIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // FileProvider exposes the file as a content Uri that the installer can read under
                // the granted flag. The authority must match the provider's declared authority, or
                // this call throws.
                Uri apkuri = FileProvider.getUriForFile(appContext, "com.houcheng.aiyu.provider", apkFile);
                installAPKIntent.setDataAndType(apkuri,"application/vnd.android.package-archive");
                appContext.startActivity(installAPKIntent);
                // Terminates the app's process as soon as the installer activity has been started.
                System.exit(0);
            } else {
                //请求安装未知应用来源的权限
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + appContext.getPackageName()));
                ((Activity) context).startActivityForResult(settingsIntent, 10086);
            }
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // From Android 7, passing a file Uri to another app throws, so this branch also uses a
            // content Uri with a read grant.
            installAPKIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            installAPKIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkuri = FileProvider.getUriForFile(appContext, "com.houcheng.aiyu.provider", apkFile);
            installAPKIntent.setDataAndType(apkuri,"application/vnd.android.package-archive");
            appContext.startActivity(installAPKIntent);
            System.exit(0);
        }else {
            // Below Android 7 the installer receives a plain file Uri, and no grant flag is added.
            installAPKIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            installAPKIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(installAPKIntent);
            System.exit(0);
        }
    }


    /**
     * Compares the two certificate lists as unordered sets. For example, an app signed by {A}
     * matches an archive signed by {A} but not one signed by {A, B}. An unreadable archive, an
     * empty signature list on either side, or a failed package lookup all count as a mismatch.
     */
    private boolean hasSameSignatureAsApp(File apkFile) {
        PackageManager pm = appContext.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo appInfo = pm.getPackageInfo(appContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (appInfo.signatures == null || appInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(appInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Handles download-complete broadcasts. Only a broadcast whose id equals the stored task id
     * leads to an install or a failure toast, after which the stored id is removed.
     */
    class DownloadReceiver extends BroadcastReceiver {

        /**
         * The progress dialog is closed for every completion broadcast, even one whose id does not
         * match.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //关闭升级对话框
            if (downLoadDialog != null)
                downLoadDialog.dismissAllowingStateLoss();
            //判断 下载是否完成的广播
            if (downloader == null) {
                // downloader is still null if this instance never reached the download branch of
                // startDown.
                return;
            }
            // A missing extra yields 0.
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            long latestDownloadId = (long) (SPUtils.getInstance().get(appContext, DOWNLOAD_TASK_ID, defaultLong));
            if (completeDownloadId != latestDownloadId) {
                return;
            }

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(latestDownloadId);
            Cursor cur = downloader.query(query);
            // A missing row, for example a download that has been removed, ends without a toast
            // and keeps the stored id.
            if (!cur.moveToFirst()) {
                cur.close();
                return;
            }
            int columnIndex = cur.getColumnIndex(DownloadManager.COLUMN_STATUS);
            // Any final status other than successful is treated as a failure.
            if (DownloadManager.STATUS_SUCCESSFUL == cur.getInt(columnIndex)) {
                installApk();
            } else {
                ToastUtil.show(appContext, "下载App最新版本失败!");
            }
            // Removing the id after either outcome lets the next startDown queue a fresh task
            // instead of finding this one.
            SPUtils.getInstance().remove(appContext, DOWNLOAD_TASK_ID);
            //关闭查询
            cur.close();
        }
    }

    /**
     * Default passed to every preferences read of the task id.
     */
    long defaultLong = 0;

    /**
     * 开启线程查询下载任务进度
     */
    public void updateProgress() {
        // Polls the stored task once per second on a Timer thread and posts percentages to
        // handler. It needs downloader, so it runs only after startDown has created it.
        final DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById((long) SPUtils.getInstance().get(appContext, DOWNLOAD_TASK_ID, defaultLong));
        // Cancelling the old timer keeps a single poller alive if startDown queues twice.
        if (timer != null) {
            timer.cancel();
        }
        // The task cancels pollTimer, its own timer, rather than the field, which a later call may
        // already have replaced.
        final Timer pollTimer = new Timer();
        timer = pollTimer;
        task = new TimerTask() {
            @Override
            public void run() {
                Cursor cursor = downloader.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // On success, 100 is posted and polling stops. On failure polling also stops.
                    // In both cases the percentage below is still computed and posted for this
                    // last row.
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        Message message = handler.obtainMessage();
                        message.obj = 100;
                        message.what = 1;
                        handler.sendMessage(message);
                        pollTimer.cancel();
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        pollTimer.cancel();
                    }
                    // 下载数据总大小
                    long fileTotalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // 下载数据已下载大小
                    long downloadedSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    //获取下载总大小和已下载大小
                    DLog.e("自动更新","总大小"+fileTotalSize);
                    DLog.e("自动更新","已下载"+downloadedSize);

                    // Integer percent, for example 3,145,728 of 10,485,760 bytes gives 30. A
                    // negative result is shown as 100; while the size is unknown the total reads
                    // -1 and 0 is shown.
                    int proess = fileTotalSize > 0 ? (int) (downloadedSize * 100 / fileTotalSize) : 0;
                    DLog.e("自动更新","更新进度"+proess);

                    if (proess < 0) {
                        proess = 100;
                    }
                    // what = 1 is the only code that handleMessage acts on.
                    Message message = handler.obtainMessage();
                    message.obj = proess;
                    message.what = 1;
                    handler.sendMessage(message);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        };
        // Runs once immediately, then every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Built with the no-argument constructor, so messages are delivered on the looper of the
     * thread that creates this manager. handleMessage touches dialog views, so that thread must be
     * the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick rewrites both the bar and the version label, and it needs the dialog's
            // views to be bound already.
            if (msg.what == 1)
                downLoadDialog.updateProgress((Integer) msg.obj, latestVersion.getAppVersion());
        }
    };

    /**
     * Starts the shell chmod command as a separate process without waiting for it to finish; a
     * failure to start it is only printed.
     */
    public void chmod(String permission, String path) {
        try {
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the progress dialog to display; startDown calls it each time it queues a new
     * download.
     */
    public interface DownLoadInterface {
        void downloadDialogShow(DownloadDialog downloadDialog);
    }
}
