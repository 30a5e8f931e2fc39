/*
 * Download screen for a file message. It reads the message from the intent, shows the file name,
 * its size and whether a local copy exists, and offers a button to fetch the file. Downloading
 * runs on a background thread that streams the attachment URL into the save path and then
 * refreshes the state on the UI thread. The state depends only on whether a file exists at the
 * attachment's local path or save path, so a failed download shows as not downloaded.
 */
package com.other.main.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文件消息的下载页：文件名、大小和状态，下载到 FileAttachment.getPathForSave()
 */
public class FileDownloadActivity extends UI {
    private static final String EXTRA_MESSAGE = "message";
    private FileAttachment attachment;
    private TextView status;
    private Button download;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, FileDownloadActivity.class);
        // The message travels as a Serializable extra. onCreate casts it back to IMMessage and its
        // attachment to FileAttachment, so only file messages may be passed here.
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachment = (FileAttachment) ((IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE)).getAttachment();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView name = new TextView(this);
        name.setText(attachment.getDisplayName());
        status = new TextView(this);
        download = new Button(this);
        download.setText("下载");
        download.setOnClickListener(v -> download());
        root.addView(name);
        root.addView(status);
        root.addView(download);
        setContentView(root);
        // Sets the initial status text and button state before any download.
        showState();
    }

    /** 发出的文件在本地路径上，收到的文件下载后在保存路径上。 */
    private boolean isDownloaded() {
        return AttachmentStore.isFileExist(attachment.getPath()) || AttachmentStore.isFileExist(attachment.getPathForSave());
    }

    private void showState() {
        status.setText(FileUtil.formatFileSize(attachment.getSize()) + "  "
                + getString(isDownloaded() ? R.string.file_transfer_state_downloaded : R.string.file_transfer_state_undownload));
        // Disables the button once a copy exists, so a present file is not fetched again; after a
        // failure the button is enabled again.
        download.setEnabled(!isDownloaded());
    }

    private void download() {
        // Disabled at once, so repeated taps do not start parallel downloads into the same file.
        download.setEnabled(false);
        new Thread(() -> {
            File out = new File(attachment.getPathForSave());
            try (InputStream in = new URL(attachment.getUrl()).openStream()) {
                // Creates any missing directories of the save path before copying.
                out.getParentFile().mkdirs();
                // REPLACE_EXISTING overwrites any leftover file at the save path.
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                // Removes a partly written file, so isDownloaded does not report a broken copy as
                // downloaded.
                out.delete();
            }
            // Back on the UI thread, showState checks the disk again, so both success and failure
            // end in the correct state.
            runOnUiThread(this::showState);
        }).start();
    }
}
