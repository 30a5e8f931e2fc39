/*
 * A text view that acts as a tap-to-toggle audio recorder once RECORD_AUDIO is granted. In Normal
 * or Stop a tap starts recording, in Recording it stops, and in Pause it continues. Starting
 * requests transient audio focus and names a recorder file after the current time. It then posts a
 * one-second runnable that updates the title of an overlay panel and stops at maxDuration. The
 * panel is inflated on attach, added to the root view while recording and removed on stop or
 * detach. Focus losses pause or stop the recording, and the recorder's outcome reaches
 * RecordCallBack with the seconds counted. That callback must be set before any tap, because every
 * state change calls it without a null check.
 */
package com.other.main.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.pelvavia.www.Record.AudioRecorder;
import com.britenia.aiyu.R;
import com.other.app.utils.TimeUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 录音控件
 */
public class RecordButtonLayout extends AppCompatTextView implements AudioRecorder.RecordSucsess {


    /**
     * Created with the view, so it runs timeRunable on the looper of the thread that built the
     * view.
     */
    private Handler mhandle = new Handler();
    /**
     * Seconds counted by the timer; reset only after the recorder reports success or failure.
     */
    private int currentSecond = 0;
    /**
     * Set at the start of each start, pause, continue and stop, before the recorder is touched;
     * the timer and the focus listener read it to decide what to do.
     */
    private State mState = State.Normal;

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    /**
     * Compared for equality with the seconds counted, which start at 1 on the first check, so the
     * default of 0 never matches and recording is then unlimited.
     */
    private int maxDuration;//最大录制时长

    /**
     * Inflated in onAttachedToWindow without being attached; showVoicePanel adds it to the root
     * and hidePanel-style calls remove it.
     */
    private View mRecorderStateView;

    /**
     * These bound views live in the overlay panel, not in this view, because ButterKnife.bind is
     * called with the panel as the source.
     */
    @BindView(R.id.normal_state)
    ViewGroup mNormalView;
    @BindView(R.id.cancel_state)
    ImageView mCancelView;
    @BindView(R.id.vol_state)
    ImageView mVolStateView;
    @BindView(com.faceunity.R.id.title)
    TextView mTitle;

    private AudioManager am;
    private Context context;
    private ViewGroup mRootView;

    /**
     * Each run shows the current count, schedules itself again and then counts up. With
     * maxDuration 60, the run at about 59 s shows 59, counts to 60 and stops; the run already
     * posted then finds the state is no longer Recording and the loop ends.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            if (mState == State.Recording) {
                mTitle.setText("录音:  " + TimeUtil.getFormatHMS(currentSecond * 1000));
                mhandle.postDelayed(this, 1000);
                ++currentSecond;
                recordMaxTime_Stop(currentSecond);//是否达到录音时间上限
            }
        }
    };

    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Values from -3 through 0 abandon focus here, and all but -2 stop the recording,
            // before the checks below run; -2 pauses a running recording.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    stopRecord();
                    am.abandonAudioFocus(afChangeListener);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (mState == State.Recording)
                        pauseRecord();
                    am.abandonAudioFocus(afChangeListener);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    stopRecord();
                    am.abandonAudioFocus(afChangeListener);
                    break;
                case AudioManager.AUDIOFOCUS_NONE:
                    am.abandonAudioFocus(afChangeListener);
                    stopRecord();
                    break;
            }
            // The chain below tests the same value again; for -2 the switch has already paused, so
            // the state is Pause and the Recording check stops a second pause.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // 短暂失去焦点 暂停录音
                if (mState == State.Recording)
                    pauseRecord();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                //获得焦点 开始录音
                if (mState == State.Normal || mState == State.Pause)
                    startRecord();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                stopRecord();
                am.abandonAudioFocus(afChangeListener);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (mState == State.Recording || mState == State.Pause) {
                    stopRecord();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_NONE) {
                if (mState == State.Recording || mState == State.Pause) {
                    stopRecord();
                }
            }
        }

    };
    AudioRecorder audioRecorder;

    /**
     * Reports the seconds counted across all pauses, for example 60 after a stop at the limit,
     * then resets so the next recording counts from 0.
     */
    @Override
    public void onSuccess(String path) {
        recordCallBack.onSuccess(currentSecond, path);
        currentSecond = 0;
    }

    /**
     * Also resets the counter, so a failed recording does not carry its seconds into the next one.
     */
    @Override
    public void onFaile(String msg) {
        Log.e("msg", msg);
        recordCallBack.onError(msg);
        currentSecond = 0;
    }

    /**
     * On a tap, Stop behaves exactly like Normal and starts a new recording.
     */
    public enum State {
        Normal, Recording, Pause, Stop
    }

    public RecordButtonLayout(Context context) {
        super(context);
        this.context = context;
        this.am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        init();
    }

    public RecordButtonLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        this.am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        init();
    }

    public RecordButtonLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        init();
    }

    private void init() {
        // One recorder per view; registering this view makes the recorder's result come back
        // through onSuccess and onFaile.
        audioRecorder = new AudioRecorder();
        audioRecorder.setRecordSucsess(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without permission the tap only triggers a request, so the user has to tap
                // again; a tap while paused (after a transient focus loss) continues the recording.
                if (checkPermissionState())
                    switch (mState) {
                        case Normal:
                            startRecord();
                            break;
                        case Recording:
                            stopRecord();
                            break;
                        case Pause:
                            continueRecord();
                            break;
                        case Stop:
                            startRecord();
                            break;
                    }
            }
        });
    }


    /**
     * The cast requires the view to be created with an Activity context when permission is
     * missing. The request uses code 0, and this class handles no result for it.
     */
    private boolean checkPermissionState() {
        if (ActivityCompat.
                checkSelfPermission(context, Manifest.
                        permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return false;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The panel is later added to this topmost view of the hierarchy, so it overlays the whole
        // window.
        mRootView = (ViewGroup) getRootView();
        // Inflates again after a detach, which nulls the panel, or when the context has changed.
        // attachToRoot false takes layout parameters from the root without adding the panel yet.
        // Binding then points the fields at the new panel's children.
        if (mRecorderStateView == null || !(mRecorderStateView.getContext() == getContext())) {
            mRecorderStateView = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_recorder, mRootView, false);
            ButterKnife.bind(this, mRecorderStateView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any active or paused recording so the recorder and the audio focus are not held
        // after the view is gone.
        if (mState == State.Recording || mState == State.Pause)
            stopRecord();
        mhandle.removeCallbacks(timeRunable);
        // Relies on onAttachedToWindow having inflated the panel before any detach.
        if (mRecorderStateView.getParent() != null && mRecorderStateView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRecorderStateView.getParent()).removeView(mRecorderStateView);
        }
        // Clearing both forces a fresh inflate and bind on the next attach.
        mRootView = null;
        mRecorderStateView = null;
    }

    public void startRecord() {
        try {
            mState = State.Recording;
            if (getAudioFocus()) {
                // The name is the local time to the second, 14 digits, with HH being the 24-hour
                // field.
                @SuppressLint("SimpleDateFormat") String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                audioRecorder.createDefaultAudio(name);
                audioRecorder.startRecord(null);
                // Removing first ensures that a repeated start leaves only one timer chain
                // running.
                mhandle.removeCallbacks(timeRunable);
                mhandle.post(timeRunable);
                startAnimation();
                showVoicePanel();
                setBackground(context.getResources().getDrawable(R.drawable.aiyu_ic_type_vioce));
                // Called only when focus was granted; a denied request shows a toast and reports
                // nothing.
                recordCallBack.recordState(mState);
            } else {
                ToastUtil.show(getContext(), "语音焦点获取失败，请重试");
            }
        } catch (IllegalStateException e) {
            recordCallBack.onError(e.getMessage());
        }
    }


    /**
     * Releases focus, freezes the animation and pauses the recorder. The timer's next run sees
     * Pause and stops rescheduling, while currentSecond and the panel are kept.
     */
    public void pauseRecord() {
        try {
            mState = State.Pause;
            releaseAudioFocus();
            stopAnimation();
            audioRecorder.pauseRecord();
            recordCallBack.recordState(mState);
        } catch (IllegalStateException e) {
            recordCallBack.onError(e.getMessage());
        }
    }

    /**
     * Resumes the same recorder without creating a new file, so the counter continues from where
     * the pause left it, and the panel stays as it was.
     */
    public void continueRecord() {
        try {
            mState = State.Recording;
            if (getAudioFocus()) {
                audioRecorder.startRecord(null);
                mhandle.removeCallbacks(timeRunable);
                mhandle.post(timeRunable);
                startAnimation();
                recordCallBack.recordState(mState);
            } else {
                ToastUtil.show(getContext(), "语音焦点获取失败，请重试");
            }
        } catch (IllegalStateException e) {
            recordCallBack.onError(e.getMessage());
        }
    }

    /**
     * Unlike pause, this also hides the panel and resets the background. Any IllegalStateException
     * from the recorder is forwarded to the callback instead of being thrown.
     */
    public void stopRecord() {
        try {
            mState = State.Stop;
            releaseAudioFocus();
            audioRecorder.stopRecord();
            stopAnimation();
            hideVoicePanel();
            setBackground(context.getResources().getDrawable(R.drawable.aiyu_ic_type_vioce));
            recordCallBack.recordState(mState);
        } catch (IllegalStateException e) {
            recordCallBack.onError(e.getMessage());
        }
    }

    private void startAnimation() {
        // The vol_state image must hold an AnimationDrawable, and the panel must already be bound,
        // or this cast or access fails.
        AnimationDrawable animationDrawable = (AnimationDrawable) mVolStateView.getDrawable();
        animationDrawable.start();
    }

    private void stopAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) mVolStateView.getDrawable();
        animationDrawable.stop();
    }

    private void recordMaxTime_Stop(int current) {
        // Equality is enough because the timer calls this once per tick with a value one higher
        // each time.
        if (current == maxDuration) {
            ToastUtil.show(context, "录音时间最长不得超过" + maxDuration + "秒");
            stopRecord();
            hideVoicePanel();
            setBackground(context.getResources().getDrawable(R.drawable.aiyu_ic_type_vioce));
        }
    }


    /**
     * Prepares a MediaPlayer on the file and reads its duration in milliseconds, rounding up to
     * whole seconds. For example, 2500 ms gives 3, and any failure leaves the duration at 0,
     * giving 0.
     */
    public int getRingDuring(String path) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        double duration = 0;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer.release();
        // Dividing a double by 1000 keeps the fraction, so the ceiling rounds up instead of
        // truncating.
        Double dou = Math.ceil(duration / 1000);
        return dou.intValue();
    }

    private void showVoicePanel() {
        // Does nothing before the first attach or after a detach, when the panel is null.
        if (mRecorderStateView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mRecorderStateView.getParent();
        // A view can have only one parent, so the panel leaves any other parent before joining the
        // root; if it is already in the root, nothing changes.
        if (parent == null || parent != mRootView) {
            if (parent != null)
                parent.removeView(mRecorderStateView);
            mRootView.addView(mRecorderStateView);
        }
    }

    public void hideVoicePanel() {
        if (mRecorderStateView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mRecorderStateView.getParent();
        // Does nothing when the panel is not attached, so repeated calls are harmless.
        if (parent != null) {
            parent.removeView(mRecorderStateView);
        }
    }

    private boolean getAudioFocus() {
        if (am == null) return false;
        // Returns true only for AUDIOFOCUS_REQUEST_GRANTED; any other result counts as failure and
        // leaves the caller to show a toast.
        if (am.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request transient focus.
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return true;
        } else
            return false;
    }

    private void releaseAudioFocus() {
        if (am != null)
            am.abandonAudioFocus(afChangeListener);
    }


    /**
     * Every state change and result goes here without a null check, so it must be set through
     * setRecordCallBack first.
     */
    private RecordCallBack recordCallBack;

    /**
     * Returns this so the setter can be chained with the text setters.
     */
    public RecordButtonLayout setRecordCallBack(RecordCallBack recordCallBack) {
        this.recordCallBack = recordCallBack;
        return this;
    }


    public interface RecordCallBack {
        void onError(String error);

        /**
         * The seconds are the tick count at the moment the recorder reports success.
         */
        void onSuccess(int seconds, String path);

        void recordState(State state);
    }


    /*--------------------文字显示状态------------------------*/
    private String mNormalText;
    private String mPressedText;
    private String mCancelText;

    /**
     * Resolves the string resource and delegates to the String overload; the same pattern is used
     * for the pressed and cancel texts.
     */
    public RecordButtonLayout normalText(int resource) {
        return normalText(getResources().getString(resource));
    }

    public RecordButtonLayout normalText(String mNormalText) {
        this.mNormalText = mNormalText;
        return this;
    }

    public RecordButtonLayout pressedText(int resource) {
        return pressedText(getResources().getString(resource));
    }

    public RecordButtonLayout pressedText(String mPressedText) {
        this.mPressedText = mPressedText;
        return this;
    }

    public RecordButtonLayout cancelText(int resource) {
        return cancelText(getResources().getString(resource));
    }

    public RecordButtonLayout cancelText(String mCancelText) {
        this.mCancelText = mCancelText;
        return this;
    }


}
