/*
 * Shows a file message as an icon and a name, plus either a size and status line or a transfer
 * progress bar. Each bind stores the attachment in msgAttachment, which initDisplay, showFileSize
 * and updateFileStatusLabel then read, so it must be set before them. A non-empty local path shows
 * only the size. Otherwise the attach status chooses between the progress bar and a size line
 * marked downloaded or not downloaded. Tapping opens the download screen for the message.
 */
package com.other.main.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.other.main.file.FileIcons;
import com.other.main.session.activity.FileDownloadActivity;

public class MsgViewHolderFile extends MsgViewHolderBase {


    /**
     * Replaced on every bind; the helper methods read it instead of taking it as a parameter.
     */
    private FileAttachment msgAttachment;
    private ImageView fileIcon;
    private TextView fileNameLabel;
    private TextView fileStatusLabel;
    private ProgressBar progressBar;




    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);

    }

    @Override
    protected void inflateContentView() {
        fileIcon = (ImageView) view.findViewById(R.id.message_item_file_icon_image);
        fileNameLabel = (TextView) view.findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = (TextView) view.findViewById(R.id.message_item_file_status_label);
        progressBar = (ProgressBar) view.findViewById(R.id.message_item_file_transfer_progress_bar);
    }

    @Override
    protected void bindContentView() {
        msgAttachment = (FileAttachment) message.getAttachment();
        String path = msgAttachment.getPath();

        initDisplay();
        // A non-empty path skips the status switch, so such messages never show the progress bar.
        if (!TextUtils.isEmpty(path)) {
            showFileSize();
            return;
        }

        AttachStatusEnum status = message.getAttachStatus();
        switch (status) {
            case def:
                updateFileStatusLabel();
                break;
            case transferred:
                updateFileStatusLabel();
                break;
            case transferring:
                fileStatusLabel.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The adapter's progress is scaled by 100 and truncated by the int cast, so 0.375
                // becomes 37.
                progressBar.setProgress((int) (getMsgAdapter().getProgress(message) * (float) 100));
                break;
            case fail:
                updateFileStatusLabel();
                break;
            default:
                break;
        }
    }

    private void showFileSize() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        // Size only, without the downloaded marker that updateFileStatusLabel appends.
        String size = FileUtil.formatFileSize(msgAttachment.getSize());
        fileStatusLabel.setText(size+"");
        progressBar.setVisibility(View.GONE);
    }

    private void initDisplay(){
        // The icon is chosen from the display name, which is also shown as the label.
        int fileIconResId = FileIcons.smallIcon(msgAttachment.getDisplayName());
        fileIcon.setImageResource(fileIconResId);
        fileNameLabel.setText(msgAttachment.getDisplayName());
    }

    private void updateFileStatusLabel() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        StringBuilder sb = new StringBuilder();

        // The label reads as the size, two spaces, then the downloaded or not-downloaded string.
        sb.append(FileUtil.formatFileSize(msgAttachment.getSize()));
        sb.append("  ");
        // Downloaded here means a file exists at the save path, which is checked separately from
        // getPath.
        boolean downloaded = AttachmentStore.isFileExist(msgAttachment.getPathForSave());
        if (downloaded) {
            sb.append(context.getString(R.string.file_transfer_state_downloaded));
        } else {
            sb.append(context.getString(R.string.file_transfer_state_undownload));
        }

        fileStatusLabel.setText(sb.toString());
    }

    @Override
    protected void onItemClick() {
        // Every tap opens the download screen, whatever the transfer state.
        FileDownloadActivity.start(context, message);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_file;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }




    @Override
    protected int leftBackground() {
        return R.drawable.aiyu_ic_qipao_left;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.aiyu_ic_qipao_right;
    }
}
