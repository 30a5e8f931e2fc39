/*
 * Runs one resumable file download and reports its progress. start or next calls begin, which
 * clears the flags and asks HttpsClient to fetch url with the current headers. The response comes
 * back into download, which resolves the target path and streams the body to disk in saveFile;
 * isDone then settles the outcome. pause and cancel only set volatile flags that the copy loop
 * checks on the network thread. States and progress reach the FileCallback on the main thread, and
 * a finished file goes to the system package installer.
 */
package com.other.main.net.man;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.orhanobut.logger.Logger;
import com.other.main.net.callback.FileCallback;
import com.other.main.net.empty.SpeedEmpty;
import com.other.main.net.http.HttpsClient;
import com.other.main.net.state.State;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private Call call;
    private String url, fullPath, savePath, fileName;
    /**
     * Written by the caller's thread and read by the copy loop on the network thread, hence
     * volatile.
     */
    private volatile boolean isPause = false;
    private volatile boolean isCancel = false;
    /**
     * Expected total bytes: body length plus bytes already saved, or -1 when the server gives no
     * length.
     */
    private long contentSize;
    private Headers headers = new Headers.Builder().build();
    private FileCallback callback;
    /**
     * Bytes written across all resumed requests; reset clears it.
     */
    private long downloadSize;
    /**
     * Set once a paused transfer has stopped; it gates next and makes saveFile append instead of
     * overwrite.
     */
    private boolean canNext = false;
    /**
     * Marks an active download; cancel does nothing until begin sets it.
     */
    private boolean isStart = false;


    public void setCallback(FileCallback callback) {
        this.callback = callback;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    private void begin() {
        isPause = false;
        isCancel = false;
        isStart = true;
        // reset nulls the headers after a finished or cancelled download, so an empty set is
        // rebuilt here.
        if (headers == null) {
            headers = new Headers.Builder().build();
        }
        HttpsClient.instance().download(this);
    }

    public void start() {
        if (callback != null) {
            updateState(State.WAITING);
            // A fresh start overwrites the file instead of appending to it.
            canNext = false;
            begin();
        }
    }

    public void cancel() {
        if (!isStart) return;
        isCancel = true;
        // A paused transfer has already left the copy loop, so isDone runs here to drop the call
        // and delete the partial file.
        if (isPause) {
            isDone(new File(fullPath));
        }
        if (callback != null) {
            updateState(State.CANCEL);
        }
    }

    public void pause() {
        if (callback != null) {
            updateState(State.PAUSE);
            isPause = true;
        }
    }

    public void next() {
        if (!canNext) return;
        if (callback != null) {
            updateState(State.WAITING);
            // Requests only the missing bytes: with 4096 of 10096 saved, this gives
            // bytes=4096-10096.
            headers = headers.newBuilder().set("RANGE", "bytes=" + downloadSize + "-" + contentSize).build();
            begin();
        }
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return this.fullPath;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void error(Exception ex) {
        if (callback != null) {
            callback.onError(ex);
            updateState(State.ERROR);
        }
    }

    @SuppressLint("CheckResult")
    private void updateState(State state) {
        // States are delivered on the main thread, so onState may touch views.
        if (callback != null)
            Single.just(state).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onState);
    }

    public void download(Response response) {
        if (callback != null) {
            updateState(State.WORKING);
            ResponseBody body = response.body();
            if (body == null) {
                error(new NullPointerException("ResponseBody was null."));
                return;
            }
            long length = body.contentLength();
            // A resumed body holds only the rest, so saved bytes are added: 4096 saved plus a
            // 6000-byte body gives 10096.
            contentSize = length < 0 ? -1 : length + downloadSize;
            if (fullPath == null || fullPath.length() == 0) {
                if (savePath == null || savePath.length() == 0) {
                    body.close();
                    error(new NullPointerException("Not set download path."));
                    return;
                }
                if (fileName == null || fileName.length() == 0) {
                    // With no file name, the last URL segment is used, so a URL ending in /app.apk
                    // gives app.apk.
                    fileName = url.substring(url.lastIndexOf("/") + 1);
                }
                this.fullPath = this.savePath + "/" + fileName;
            }
            checkDirectory();
            saveFile(body.byteStream());
        }
    }

    @SuppressLint("CheckResult")
    private void saveFile(InputStream stream) {
        File file = new File(fullPath);
        OutputStream outputStream = null;
        try {
            // canNext picks append mode for a resumed request and overwrite for a fresh one.
            outputStream = new FileOutputStream(file, canNext);
            byte[] buffer = new byte[2048];
            int len;
            // The flags are tested after each read, so pause or cancel takes effect within one
            // 2048-byte chunk.
            while ((len = stream.read(buffer)) != -1 && !isPause && !isCancel) {
                outputStream.write(buffer, 0, len);
                downloadSize += len;
                SpeedEmpty empty = new SpeedEmpty();
                // Sizes in KiB plus a percent: 512000 of 1024000 bytes gives max 1000, done 500
                // and value 50. An unknown size reports 0 percent.
                empty.setMax((int) (contentSize / 1024));
                empty.setDone((int) (downloadSize / 1024));
                empty.setValue(contentSize > 0 ? (int) ((downloadSize * 1.0f / contentSize) * 100) : 0);
                Single.just(empty).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onProcess);
            }
            // When the size was unknown and the stream ended, the bytes written become the total
            // so isDone can report success.
            if (len == -1 && contentSize < 0) contentSize = downloadSize;
            outputStream.flush();

        } catch (IOException e) {
            error(e);
        } finally {
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (stream != null) stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs after every outcome, errors included.
            isDone(file);
        }
    }

    @SuppressLint("CheckResult")
    private void isDone(File file) {
        // After a pause the connection is dropped but downloadSize is kept, so next can resume.
        if (isPause) {
            canNext = true;
            if (call != null) {
                call.cancel();
            }
        }
        // Cancel drops the connection, clears the counters, deletes the partial file and sends a
        // new SpeedEmpty to onProcess.
        if (isCancel) {
            canNext = false;
            if (call != null) {
                call.cancel();
                reset();
                if (file.exists()) {
                    if (file.delete()) {
                        Single.just(new SpeedEmpty()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onProcess);
                        Logger.d("delete file: " + file.getAbsolutePath());
                    }
                }
            }
        }
        // Completion means the bytes written equal the expected total. The path is then reported,
        // the counters are reset, and the file is passed to the installer.
        if (downloadSize == contentSize) {
            updateState(State.SUCCESS);
            callback.onSuccess(fullPath);
            Single.just(fullPath).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onUpdate);
            reset();
            DLog.e("下载完成：>>>" + this.fullPath);


            inStan(this.fullPath);
        }
    }

    /**
     * 调用系统安装器安装
     *
     * @param apkStr apk文件路径
     */
    void inStan(String apkStr) {
        File file = new File(apkStr);
        // Makes the file readable by the installer before it is opened.
        chmod("644", file.getPath());
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N on, the installer needs a FileProvider content URI with read
            // permission instead of a file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(DemoCache.getContext(), "com.houcheng.aiyu.provider", new File(apkStr));
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.parse("file://" + apkStr), "application/vnd.android.package-archive");
            }
            DemoCache.getContext().startActivity(intent);
            // Ends the app's process once the installer activity has been launched.
            System.exit(0);

        } else {
            ToastUtil.show(DemoCache.getContext(), "安装包不存在!");
        }
    }

    /**
     * @param permission 支持chmod -R 777 file或者chmod 777 file
     * @param path       文件路径
     */
    public void chmod(String permission, String path) {
        try {
            // Runs chmod as a separate process. Its output and exit status are not read, and only
            // a launch failure is caught.
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears progress and headers so the next start requests the whole file.
     */
    private void reset() {
        downloadSize = 0;
        headers = null;
        isStart = false;
    }

    private void checkDirectory() {
        File file = new File(fullPath);
        File directory = file.getParentFile();
        // Creates any missing parent directories before the file is opened for writing.
        if (!directory.exists()) {
            if (directory.mkdirs()) {
                Logger.d("create directory: " + directory.getPath());
            }
        }
    }

}
