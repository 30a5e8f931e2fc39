/*
 * Shows either one video or one image full screen, depending on whether the launching intent has a
 * non-empty "videoUrl" extra. The video is played from a proxy URL that NimApplication supplies,
 * in a VideoView with a loading dialog. The image is the "photo" list entry at "position", shown
 * in a one-item Banner loaded through Glide. onPause saves the playback position, onResume seeks
 * back to it, and onDestroy stops playback. ButterKnife injects the views in onCreate, so they can
 * be used only after bind.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.http.manager.StatusBarUtil;
import com.britenia.aiyu.utils.StatusBarUtils;
import com.netease.nim.uikit.common.activity.UI;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoGridActivity extends UI {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.backRel)
    RelativeLayout backRel;

    ArrayList<String> urlList;
    int position;
    /**
     * Holds at most one URL, the entry of urlList at position, and feeds the banner.
     */
    private List<String> images;

    @BindView(R.id.loading)
    ImageView loading;

    @BindView(R.id.view_player)
    VideoView mVideoView;
    @BindView(R.id.play_button)
    ImageView play_button;

    private String remoteUrl;
    private String localUrl;
    /**
     * Last what code reported by the error listener; the completion listener reads it to choose
     * between replaying and closing.
     */
    private int videoErrorCode;
    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume.
     */
    private int playPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_grid_layout);
        // Must run before initData, which uses the injected views.
        ButterKnife.bind(this);

        initData();
    }

    @OnClick(R.id.backRel)
    public void back() {
        PhotoGridActivity.this.finish();
    }

    protected void initData() {
        // 透明状态栏
        StatusBarUtils.with(this).init();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 获取状态栏高度
            int statusHeight = StatusBarUtil.getStatusBarHeight(PhotoGridActivity.this) + getResources().getDimensionPixelSize(R.dimen.dp_3);
            //添加Flag把状态栏设为半透明模式
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //清除系统UI标志
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            //把返回栏下移到状态栏下方
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backRel.getLayoutParams();
            // Moves the back bar down by the status bar height plus 3dp so it is not covered by
            // the translucent bar. The params are changed in place before the first layout.
            params.topMargin = statusHeight;
        }

        urlList = getIntent().getStringArrayListExtra("photo");
        position = getIntent().getIntExtra("position", -99);

        images = new ArrayList<>();
        // Touching a playing video pauses it and shows the play button. Returning false passes the
        // touch on to the VideoView's own handling.
        mVideoView.setOnTouchListener((view, motionEvent) -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                play_button.setVisibility(View.VISIBLE);
            }
            return false;
        });
        // Resumes playback from the paused point and hides the button again.
        play_button.setOnClickListener(view -> {
            mVideoView.start();
            play_button.setVisibility(View.GONE);
        });
        // Only the selected URL goes to the banner, not the whole list.
        if (urlList != null) {
            images.add(urlList.get(position));
        }
        // Video takes precedence: with a non-empty "videoUrl" the banner is hidden, and images is
        // never shown.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("videoUrl"))) {
            banner.setVisibility(View.GONE);
            remoteUrl = getIntent().getStringExtra("videoUrl");
            initVideo();
        } else {
            initBanner();
            mVideoView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Seeks to the position saved in onPause. On the first resume playPosition is 0, so
        // playback starts from the beginning.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("videoUrl"))) {
            mVideoView.seekTo(playPosition);
            mVideoView.start();
            play_button.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saved before pausing so that onResume can continue from this point.
        playPosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
    }

    public void initVideo() {
        mVideoView.setVisibility(View.VISIBLE);
        // setVideoPath prepares asynchronously on this thread's looper, so the listeners attached
        // below are in place before preparation can report back.
        playVideo();

        // The dialog stays until onPrepared runs, or until a completion that follows an unknown
        // error closes the screen.
        LoadingDialog.show(PhotoGridActivity.this);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LoadingDialog.finish();
                mediaPlayer.start();
                play_button.setVisibility(View.GONE);
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // If the last error was not MEDIA_ERROR_UNKNOWN, the video is loaded and played
                // again, so it loops. This includes the case of no error, where videoErrorCode is
                // still 0. After an unknown error the dialog is dismissed and the screen closes.
                if (MediaPlayer.MEDIA_ERROR_UNKNOWN != videoErrorCode) {
                    playVideo();
                } else {
                    LoadingDialog.finish();
                    PhotoGridActivity.this.finish();
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Only the what code is kept; the extra code is ignored.
                videoErrorCode = what;
                // Returning false lets VideoView show its own error dialog; dismissing that dialog
                // calls the completion listener above.
                return false;
            }
        });
    }

    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置动画效果
        banner.setBannerAnimation(Transformer.Default);
        //是否自动播放
        banner.isAutoPlay(false);
        //自动轮播时间间隔 单位:毫秒
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置要显示的数据
        banner.setImages(images);
        //启动banner
        banner.start();
    }

    //用Glide加载banner图片的类
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is one entry of images, a URL string that Glide loads into the banner's page
            // view.
            Glide.with(context).load(path).into(imageView);
        }
    }

    private void playVideo() {
        // 视频代理地址
        String videUrl = NimApplication.getProxy(this).getProxyUrl(remoteUrl);
        // 调用VideoView的setVideoPath方法配置数据源
        mVideoView.setVideoPath(videUrl);
        // 启动播放
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // If a local video path was recorded, that file is deleted.
        if (!TextUtils.isEmpty(localUrl)) {
            File file = new File(localUrl);
            if (file.exists()) {
                file.delete();
            }
        }
        if (null != mVideoView) {
            // stopPlayback releases the media player held by the VideoView.
            mVideoView.stopPlayback();
            mVideoView = null;
        }
    }
}
