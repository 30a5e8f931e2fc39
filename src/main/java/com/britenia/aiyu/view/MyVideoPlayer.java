/*
 * Extends the JZVideoPlayerStandard player with setOnclick, which toggles playback based on the
 * player's currentState and shows or hides a play button passed in by the caller.
 */
package com.britenia.aiyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * 小视频播放器，点击画面在播放/暂停间切换，暂停时显示外部的播放按钮
 */
public class MyVideoPlayer extends JZVideoPlayerStandard {

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Playing pauses and shows the button, paused resumes and hides it, and any other state starts
     * the video through startVideo and hides it.
     */
    public void setOnclick(ImageView playButton) {
        if (currentState == CURRENT_STATE_PLAYING) {
            JZMediaManager.pause();
            onStatePause();
            playButton.setVisibility(VISIBLE);
        } else if (currentState == CURRENT_STATE_PAUSE) {
            JZMediaManager.start();
            onStatePlaying();
            playButton.setVisibility(GONE);
        } else {
            startVideo();
            playButton.setVisibility(GONE);
        }
    }
}
