/*
 * Shows a non-draggable progress bar, a percent label and the version being downloaded.
 * AppUpgradeManager's handler calls updateProgress on each poll, and this works only after
 * onCreateView has bound the three views.
 */
package com.other.main.update;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britenia.aiyu.R;

public class DownloadDialog extends DialogFragment {

    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.subtitle)
    TextView versionText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.apk_download_dialog, container);
        ButterKnife.bind(this, view);
        seekBar.setEnabled(false); // 进度条不可拖动
        return view;
    }

    /**
     * Takes the 0–100 value posted by the manager; for example, 30 moves the bar to 30 and shows
     * "30%". Both the bar and the version label are rewritten on each call.
     */
    public void updateProgress(int progress,String verionName) {
        seekBar.setProgress(progress);
        rate.setText(progress + "%");
        versionText.setText("V "+verionName);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A failed show is printed rather than thrown, and the dialog is simply not displayed.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
