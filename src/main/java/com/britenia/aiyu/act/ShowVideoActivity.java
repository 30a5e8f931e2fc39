/*
 * Plays a local video full screen under a translucent status bar, reading the file path from the
 * "videoPath" intent extra. Playback follows the activity lifecycle: it starts in initView, pauses
 * in onPause, resumes in onResume and stops in onDestroy.
 */
package com.britenia.aiyu.act;

import android.view.View;

import butterknife.BindView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.utils.StatusBarUtil;
import com.britenia.aiyu.view.CustomVideoView;

public class ShowVideoActivity extends BaseNoTitleActivity {

    @BindView(R.id.vedioView)
    CustomVideoView vedioView;

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this);
        // If the intent has no "videoPath" extra, getStringExtra returns null, and
        // setLocalPlayPath receives that null.
        vedioView
                .setBackViewVisible(false)
                .setPayLoop(true)
                .setVideoViewClick(false)
                .setLocalPlayPath(getIntent().getStringExtra("videoPath"))
                .playVideo();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_show_video;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClickListener(View view) {

    }

    @Override
    protected void onDestroy() {
        // This view's playback stops first, then the static remoreAllVideos runs, and both happen
        // before the base class teardown.
        vedioView.stopVideo();
        CustomVideoView.remoreAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vedioView.resumeVideo();
    }

    @Override
    protected void onPause() {
        vedioView.pauseVideo();
        super.onPause();
    }
}
