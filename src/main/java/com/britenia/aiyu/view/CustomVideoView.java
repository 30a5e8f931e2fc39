/*
 * A FrameLayout that inflates a layout holding a VideoView, a back button, a play button and a
 * cover image, and controls playback through chainable setters. setPlayPath sends a remote address
 * through the application's proxy, while setLocalPlayPath parses a URI directly. Both keep the URI
 * in playUri so playVideo can reload it after a stop. playVideo, pauseVideo and stopVideo update a
 * PLAY_STATUS field and add or remove the VideoView in a static list shared by every instance;
 * remoreAllVideos stops everything in that list. The view is its own completion, prepared and
 * click listener.
 */
package com.britenia.aiyu.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.utils.VideoUtils;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.utils.AppUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class CustomVideoView extends FrameLayout implements View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private VideoView videoView;
    private String videourl;
    private ImageView backView;
    private ImageView playView;
    private ImageView firstFrame;
    /**
     * Read in onCompletion to choose between restarting and stopping.
     */
    private boolean isPayLoop = false;
    /**
     * Mirrors setPlayVisible so that stopVideo and pauseVideo do not show a play button the caller
     * hid.
     */
    private boolean isPlayViewVisible = true;
    private CallBack mCallBack;
    private Context mContext;
    private CallPrepared mCallPrepared;
    /**
     * When false, taps on the video surface do nothing.
     */
    private boolean isClick;

    public CallPrepared getmCallPrepared() {
        return mCallPrepared;
    }

    public CustomVideoView setmCallPrepared(CallPrepared mCallPrepared) {
        this.mCallPrepared = mCallPrepared;
        return this;
    }

    public CustomVideoView setBackViewVisible(boolean visible) {
        if (visible) {
            backView.setVisibility(VISIBLE);
        } else {
            backView.setVisibility(GONE);
        }
        return this;
    }

    public CustomVideoView setVoiceVolume(float volume, Context context) {
        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Only the sign of volume counts: the stream moves by a tenth of its maximum, down for
            // a positive value and up otherwise. With a maximum of 15 and a current level of 10, a
            // positive value gives 10 - 1.5 = 8.5, which truncates to 8; a negative value gives
            // 11.5, which truncates to 11. Flag 0 shows no system volume UI.
            am.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (am.getStreamVolume(AudioManager.STREAM_MUSIC) + (volume > 0 ? -1 : 1) * 0.1 * am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 设置音量
     *
     * @param volUp
     */
    public CustomVideoView setVolume(float volUp, Object videoView) {
        try {
            // Reads the VideoView's private mMediaPlayer by reflection. If the player does not
            // exist yet, the resulting NullPointerException is caught and printed, and the method
            // still returns this.
            Field field = Class.forName("android.widget.VideoView").getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) field.get(videoView);
            mediaPlayer.setVolume(volUp, volUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public CustomVideoView setPlayVisible(boolean isVisiable) {
        if (isVisiable) {
            playView.setVisibility(VISIBLE);
        } else {
            playView.setVisibility(GONE);
        }
        isPlayViewVisible = isVisiable;
        return this;
    }

    public CustomVideoView setVideoViewClick(boolean isClick) {
        this.isClick = isClick;
        return this;
    }

    public CustomVideoView setPayLoop(boolean payLoop) {
        isPayLoop = payLoop;
        return this;
    }

    public CallBack getmCallBack() {
        return mCallBack;
    }

    public CustomVideoView setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }

    public interface CallBack {
        void onBack();
    }

    public interface CallPrepared {
        void onPrepared(MediaPlayer mediaPlayerpa);
    }

    public CustomVideoView(Context context) {
        super(context);
        mContext = context;
        initXml();
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initXml();
    }

    public CustomVideoView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initXml();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // After a completion the status is still PLAY, so playVideo calls start again without
        // resetting the source. The stop branch sets STOP, so the next playVideo reloads playUri.
        if (isPayLoop) {
            playVideo();
        } else {
            stopVideo();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mCallPrepared != null) {
            mCallPrepared.onPrepared(mp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (mCallBack != null) {
                    mCallBack.onBack();
                }
                break;
            case R.id.play_button:
                playVideo();
                break;
            case R.id.videoView:
                // Only pauses; a paused video is restarted through the play button.
                if (isClick) {
                    pauseVideo();
                }
                break;
        }
    }

    public void initXml() {
        // Inflated with no parent and then added, so the layout's root parameters are dropped and
        // FrameLayout's default parameters apply. Each constructor calls this once; calling it
        // again would add a second layout.
        View videoLayout = inflate(mContext, R.layout.layout_custom_video_v1,
                null);
        videoView = (VideoView) videoLayout.findViewById(R.id.videoView);
        backView = (ImageView) videoLayout.findViewById(R.id.back);
        playView = (ImageView) videoLayout.findViewById(R.id.play_button);
        firstFrame = (ImageView) videoLayout.findViewById(R.id.firstFrame);
        backView.setOnClickListener(this);
        videoView.setOnClickListener(this);
        playView.setOnClickListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        addView(videoLayout);
    }

    public CustomVideoView setBg(String string) {
        // The cover stays visible until playVideo hides it.
        Glide.with(this).load(AppUtils.splitHeadUrl(string)).apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo)).into(firstFrame);
        firstFrame.setVisibility(VISIBLE);
        return this;
    }

    public CustomVideoView setPlayPath(String string) {
        videourl = VideoUtils.getHttpUrl(string);
        // Marks the video as PLAY before it has started, so resumeVideo ignores it until a pause.
        playStatus = PLAY_STATUS.PLAY;
        proxyUrl = NimApplication.getProxy(mContext).getProxyUrl(videourl);
        playUri = Uri.parse(proxyUrl);
        videoView.setVideoPath(proxyUrl);
        return this;
    }

    public CustomVideoView setLocalPlayPath(String string) {
        this.videourl = string;
        playStatus = PLAY_STATUS.PLAY;
        try {
            Uri uri = Uri.parse(string);
            // If parsing throws, the exception is caught and playUri keeps its previous value.
            playUri = uri;
            videoView.setVideoURI(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }


    public CustomVideoView playVideo() {

        // A stopped player has been released, so the source is set again before starting.
        if (playStatus == PLAY_STATUS.STOP && playUri != null) {
            videoView.setVideoURI(playUri);
        }
        playStatus = PLAY_STATUS.PLAY;
        // The cover image stays over the video for 400 ms after start is called.
        videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                firstFrame.setVisibility(GONE);
            }
        }, 400);
        videoView.start();
        // The contains check keeps each VideoView in the shared list at most once.
        if (!mPlayVideo.contains(videoView)) {
            mPlayVideo.add(videoView);
        }
        playView.setVisibility(GONE);
        return this;
    }

    public CustomVideoView stopVideo() {
        playStatus = PLAY_STATUS.STOP;
        // A paused player is not playing, so it skips stopPlayback here. It still becomes STOP and
        // is reloaded on the next play.
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        // The play button returns unless setPlayVisible has hidden it.
        if (isPlayViewVisible) {
            playView.setVisibility(VISIBLE);
        }
        mPlayVideo.remove(videoView);
        return this;
    }

    public CustomVideoView pauseVideo() {
        playStatus = PLAY_STATUS.PAUSE;
        // Removed before pausing, so remoreAllVideos leaves paused players untouched.
        mPlayVideo.remove(videoView);
        if (videoView.isPlaying()) {
            videoView.pause();
            // The button returns only if a video was actually playing.
            if (isPlayViewVisible) {
                playView.setVisibility(VISIBLE);
            }
        }
        return this;
    }

    public static void remoreAllVideos() {
        // Stops every instance's video that is in the list, then clears the list once the loop has
        // finished.
        for (VideoView v : mPlayVideo) {
            if (v.isPlaying()) {
                v.stopPlayback();
            }
        }
        mPlayVideo.clear();
    }

    public CustomVideoView resumeVideo() {
        // Acts only from PAUSE; a stopped video needs playVideo instead.
        if (videoView != null && playStatus == PLAY_STATUS.PAUSE) {
            playVideo();
        }
        return this;
    }

    /**
     * Starts as PLAY, so the first playVideo does not reload playUri.
     */
    private PLAY_STATUS playStatus = PLAY_STATUS.PLAY;


    public enum PLAY_STATUS {
        PLAY, PAUSE, STOP
    }

    /**
     * Static and public, so it holds VideoViews from every instance until they are paused, stopped
     * or cleared.
     */
    public static ArrayList<VideoView> mPlayVideo = new ArrayList<>();
    String proxyUrl;
    /**
     * Set by both path setters and read by playVideo after a stop.
     */
    private Uri playUri;

}
