/*
 * Plays one audio file at a time through a single MediaPlayer and reports each step to a
 * caller-supplied Callback that is held only weakly. play builds, prepares and starts the player
 * while the state is NONE; pausePlay and startPlay pause and resume that same player; stopPlay,
 * onCompletion and onError release it and reset the state to NONE. Each start asks the system for
 * transient music audio focus, and afChangeListener calls stopPlay on each of the three focus-loss
 * kinds it handles. The fields mPlayer and mState are shared by all these paths.
 */
package com.pelvavia.www.Record;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

/**
 * 内置录音文件播放器
 */
public class AudioPlayerHelper implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{

    // 播放器状态
    private enum PlayerState{NONE, PREPARE, PLAYING}

    // 获取播放事件回调
    public interface Callback{
        void onPlayerPrepare();
        /**
         * Fired by play and startPlay before focus is requested, so it arrives whether or not
         * playback then begins.
         */
        void onPlayerStart();
        /**
         * Fired by both stopPlay and pausePlay, so on its own it does not tell a pause from a full
         * stop.
         */
        void onPlayerStop();
        /**
         * Arrives after the player has been released, so a new play call is needed to hear the
         * file again.
         */
        void onPlayerCompletion();
        /**
         * Gets the exception message from play, or a fixed text from onError.
         */
        void onPlayerError(String error);
        void onRePlayerStart();
        void onPausePlay();
    }

    /**
     * AudioManager provides access to volume and ringer mode control.
     */
    private AudioManager audioManager;

    private MediaPlayer mPlayer;
    /**
     * NONE at construction and after every release; PREPARE once prepare succeeds; PLAYING after
     * start in startPlay or onPrepared.
     */
    private PlayerState mState;

    private Context mContext;

    /**
     * The helper never keeps the callback alive; once it is collected, each event helper drops its
     * event silently.
     */
    private final WeakReference<Callback> mCallbackWeakReference;

    /**
     * The same instance is passed to every request and abandon call, which is how the system
     * matches them.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Transient and permanent losses are treated alike: the player is released rather than
            // paused, so resuming needs a new play call.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: // 短暂性丢失焦点并作降音处理
                    // 可以在应用处理暂停功能。
                    stopPlay();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://短暂性丢失焦点，暂停播放
                    stopPlay();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:// 永久丢失音频焦点，如被其他的媒体播放器抢占
                    // 永远释放
                    stopPlay();
                    break;
                default:
            } // end of switch case
        }//end of onAudioFocusChange()
    };//end of OnAudioFocusChangeListener

    public AudioPlayerHelper(Callback callback, Context context) {
        this.mContext = context;
        mState = PlayerState.NONE;
        // Every event goes through this callback, so a null one is rejected at once with an Error.
        if (callback == null) throw new Error("Callback is null.");
        audioManager = (AudioManager) this.mContext.getSystemService(Context.AUDIO_SERVICE);
        mCallbackWeakReference = new WeakReference<>(callback);
    }

    private void eventStart(){
        Callback callback = mCallbackWeakReference.get();
        if (callback != null) callback.onPlayerStart();
    }

    private void eventPrepare(){
        Callback callback = mCallbackWeakReference.get();
        if (callback != null) callback.onPlayerPrepare();
    }

    private void eventStop(){
        Callback callback = mCallbackWeakReference.get();
        if (callback != null) callback.onPlayerStop();
    }

    private void eventCompletion(){
        Callback callback = mCallbackWeakReference.get();
        if (callback != null) callback.onPlayerCompletion();
    }

    private void eventError(String msg){
        Callback callback = mCallbackWeakReference.get();
        if (callback != null) callback.onPlayerError(msg);
    }

    /**
     * 重头直接播放
     */
    private void eventRePlayerStart(){
        Callback callback = mCallbackWeakReference.get();
        if(callback !=null)callback.onRePlayerStart();
    }

    /**
     * 暂停播放
     */
    private void eventPausePlay(){
        Callback callback = mCallbackWeakReference.get();
        if(callback !=null)callback.onPausePlay();
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        // With no player loaded this is a no-op, so a focus loss after completion fires no extra
        // onPlayerStop.
        if (mPlayer !=null){
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            mState = PlayerState.NONE;

            audioManager.abandonAudioFocus(afChangeListener);
            eventStop();
        }
    }

    public void pausePlay() {
        // Pausing an already paused player does nothing.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            audioManager.abandonAudioFocus(afChangeListener);
            eventStop();
        }
    }

    public void startPlay(){
        // Only resumes an existing player that is not playing; it never creates one, so play must
        // come first.
        if (mPlayer !=null && !mPlayer.isPlaying()){
            eventStart();
            // 请求音频焦点
            int result = audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC ,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // If focus is denied the player stays paused and the state is left unchanged.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mPlayer.start();
                mState = PlayerState.PLAYING;
            }

        }
    }

    public void play(String filePath){
        // A null or empty path is ignored without any error callback.
        if (filePath != null && !filePath.isEmpty()) {
            // A new player is only built while the state is NONE; onCompletion and stopPlay set it
            // back to NONE, so other calls here are ignored.
            if (mState == PlayerState.NONE) {
                mPlayer = new MediaPlayer();
                try {
                    eventStart();
                    mPlayer.setDataSource(filePath);
                    mPlayer.setOnPreparedListener(this);
                    mPlayer.setOnCompletionListener(this);
                    mPlayer.setOnErrorListener(this);
                    // prepare is synchronous and blocks the calling thread until the source is
                    // ready.
                    mPlayer.prepare();
                    mState = PlayerState.PREPARE;
                } catch (Exception e) {
                    // The state stays NONE, so a later play call can retry, and the focus request
                    // below is skipped.
                    mPlayer.release();
                    mPlayer = null;
                    eventError(e.getMessage());
                    return;
                }
                // 请求音频焦点
                int result = audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC ,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);//AUDIOFOCUS_GAIN_TRANSIENT 暂时获得焦点 如:播放短视频等使用这个,其它音乐应该暂停,但暂时获得焦点完后还会被暂停的音乐会再次回复播放,这主要看被暂停的APP怎样处理。
                // If focus is refused, the prepared player stays idle in PREPARE and a later
                // startPlay can still start it.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mPlayer.start();
                }
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        eventPrepare();
        mState = PlayerState.PLAYING;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.stop();
        player.release();
        // A released player must not be touched again, so the reference is cleared.
        mPlayer = null;
        mState = PlayerState.NONE;
        audioManager.abandonAudioFocus(afChangeListener);//放弃焦点
        eventCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Released as on completion, so the next play() builds a fresh player.
        mediaPlayer.release();
        mPlayer = null;
        mState = PlayerState.NONE;
        eventError("Data source invalid.");
        audioManager.abandonAudioFocus(afChangeListener);//放弃焦点
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }


}
