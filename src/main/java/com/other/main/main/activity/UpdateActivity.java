/*
 * Downloads an app update package described by the CheckVersionRespBean held on NimApplication.
 * onCreate binds the views, then reads the bean, deleting any earlier file at SAVE_PATH. It then
 * sets up a DownloadManager with this activity as its FileCallback and attaches the button
 * listeners. The order matters: initObjects needs the bean from initData, and initActions needs
 * the manager. Tapping update swaps the version panel for the progress panel and starts the
 * download, after which onProcess and onState refresh the bar and the status text. On Android 6
 * and above, onResume asks once for permission to write external storage.
 */
package com.other.main.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.CheckVersionRespBean;
import com.other.main.net.callback.FileCallback;
import com.other.main.net.empty.SpeedEmpty;
import com.other.main.net.man.DownloadManager;
import com.other.main.net.state.State;

import java.io.File;
import java.io.IOException;

public class UpdateActivity extends Activity implements FileCallback
{

    /**
     * Fixed path in the external storage Download folder, computed once when the class loads.
     */
    private static final String SAVE_PATH = Environment.getExternalStorageDirectory().getPath()
            + "/Download/houcheng_aiyu.apk";

    /**
     * Stays null when NimApplication holds no version response; then no URL is given to the
     * manager.
     */
    private CheckVersionRespBean bean;

    private DownloadManager manager;

    private LinearLayout versionLayout;

    private LinearLayout updateLayout;

    private ProgressBar downloadBar;

    private TextView downloadText;

    private TextView updateText;

    private TextView updateBut;

    private TextView cancelBut;

    private TextView pasueBut;

    private View splitLine;

    private TextView upateTvMsg;

    private ImageView closeIv;

    /**
     * Ensures the permission dialog is requested at most once per instance, since onResume runs
     * again after the dialog closes.
     */
    private boolean permissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        initViews();
        initData();
        initObjects();
        initActions();

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        }

        // Sets the application-wide updated flag on every resume.
        NimApplication.getInstance().updated = true;
    }

    private void checkPermission() {
        // Requests only if no request was made yet and the permission is currently denied.
        if (!permissionRequested && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            permissionRequested = true;
            // Request code 999 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 999) {
            // Shows the toast when the first entry is not the write permission or was not granted;
            // an empty permissions array shows nothing.
            if (permissions.length != 0 && (!permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                ToastUtil.show(UpdateActivity.this, "无法下载更新包,请手动允许SD卡读写权限后重试!");
            }
        }
    }

    private void initViews() {
        versionLayout = (LinearLayout) findViewById(R.id.new_version_layout);
        updateLayout = (LinearLayout) findViewById(R.id.update_layout);
        downloadBar = (ProgressBar) findViewById(R.id.download_bar);
        downloadText = (TextView) findViewById(R.id.download_text);
        updateText = (TextView) findViewById(R.id.update_text);
        updateBut = (TextView) findViewById(R.id.update_but);
        cancelBut = (TextView) findViewById(R.id.cancel_but);
        pasueBut = (TextView) findViewById(R.id.pasue_but);
        splitLine = findViewById(R.id.split_line);
        upateTvMsg = (TextView) findViewById(R.id.upateTvMsg);
        closeIv = (ImageView) findViewById(R.id.closeIv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        // Removes any previous download so the new package is written from scratch.
        if (new File(SAVE_PATH).exists()) {
            new File(SAVE_PATH).delete();
        }

        if (NimApplication.getInstance().checkVersionRespBean != null) {
            bean = NimApplication.getInstance().checkVersionRespBean;
            upateTvMsg.setText("正在更新 V" + bean.getAppVersion());
            updateText.setText(bean.getUpdateDesc());
            // A value of 1 hides the close icon, pause button and divider so the dialog cannot be
            // dismissed by them; any other value shows them.
            if (bean.getIsForceUpdate() == 1) {
                showCancel(false);
            } else {
                showCancel(true);
            }

        }

    }

    private void initObjects() {
        manager = new DownloadManager();
        manager.setCallback(this);
        manager.setFullPath(SAVE_PATH);
        // Without a bean, setUrl is never called.
        if (null != bean)
            manager.setUrl(bean.getVersionUrl());
    }

    private void initActions() {
        updateBut.setOnClickListener((view) -> {
            versionLayout.setVisibility(View.GONE);
            updateLayout.setVisibility(View.VISIBLE);
            // Starts the download; progress and state arrive through onProcess and onState.
            manager.start();
        });
        cancelBut.setOnClickListener((view) -> {
            finish();
        });
        // Like the cancel button and the close icon, this only finishes the activity.
        pasueBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void showCancel(boolean isShow) {
        if (isShow) {
            splitLine.setVisibility(View.VISIBLE);
            closeIv.setVisibility(View.VISIBLE);
            pasueBut.setVisibility(View.VISIBLE);
        } else {
            splitLine.setVisibility(View.GONE);
            closeIv.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the button's space, so the other buttons in the
            // layout do not shift.
            pasueBut.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onProcess(SpeedEmpty empty) {
        // Progress is set straight from getValue, so its meaning depends on the bar's max in the
        // layout.
        downloadBar.setProgress(empty.getValue());
        downloadText.setText(empty.toString());
    }

    @Override
    public void onState(State state) {
        // Maps each download State to a status string; any other value leaves the text unchanged.
        switch (state) {
            case WAITING:
                downloadText.setText("等待下载");
                break;
            case PAUSE:
                downloadText.setText("暂停下载");
                break;
            case CANCEL:
                downloadText.setText("取消下载");
                break;
            case WORKING:
                downloadText.setText("正在下载");
                break;
            case ERROR:
                downloadText.setText("网络不稳定");
                break;
            case SUCCESS:
                downloadText.setText("下载完成");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the command string and starts it with Runtime.exec, without waiting for the process
     * or reading its output; an IOException is only printed.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false and every other key returns true; neither path calls super, so no key
        // reaches the Activity's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

}
