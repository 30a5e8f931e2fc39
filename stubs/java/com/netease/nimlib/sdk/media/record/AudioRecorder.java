// Stand-in for NetEase's IM SDK (not served): the voice recorder. There is no microphone here, so a recording is an empty file in the
// cache directory whose length is the time between start and end.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType type;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private File file;
    private boolean recording;
    private long start;

    private final Runnable maxReached = new Runnable() {
        @Override
        public void run() {
            recording = false;
            callback.onRecordReachedMaxTime(maxSeconds);
        }
    };

    public AudioRecorder(Context context, RecordType type, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.type = type;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        final File f = new File(context.getCacheDir(), "audio/" + System.currentTimeMillis() + "." + type.name().toLowerCase());
        try {
            f.getParentFile().mkdirs();
            f.createNewFile();
        } catch (IOException e) {
            handler.post(() -> callback.onRecordFail());
            return;
        }
        file = f;
        recording = true;
        start = SystemClock.elapsedRealtime();
        handler.post(() -> {
            callback.onRecordReady();
            callback.onRecordStart(f, type);
        });
        handler.postDelayed(maxReached, maxSeconds * 1000L);
    }

    /** Ends the recording: cancelled, the file is dropped; else it is reported as recorded. */
    public void completeRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(maxReached);
        end(!cancel, SystemClock.elapsedRealtime() - start);
    }

    /** Finishes a recording that reached its maximum time; duration in seconds. */
    public void handleEndRecord(boolean success, int duration) {
        end(success, duration * 1000L);
    }

    public boolean isRecording() {
        return recording;
    }

    public void destroyAudioRecorder() {
        handler.removeCallbacks(maxReached);
        if (file != null) {
            file.delete();
            file = null;
        }
        recording = false;
    }

    private void end(boolean success, final long length) {
        final File f = file;
        file = null;
        if (f == null) {
            return;
        }
        if (success) {
            handler.post(() -> callback.onRecordSuccess(f, length, type));
        } else {
            f.delete();
            handler.post(() -> callback.onRecordCancel());
        }
    }
}
