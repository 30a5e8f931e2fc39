package com.other.main.avchat;

import android.media.Ringtone;
import android.media.RingtoneManager;

import com.britenia.aiyu.uikit.http.utils.DemoCache;

/**
 * Rings while a call waits to be answered: the ringtone for an incoming call, the notification
 * sound while calling out.
 */
public class AVChatSoundPlayer {
    private static final AVChatSoundPlayer instance = new AVChatSoundPlayer();
    private Ringtone ringtone;

    public static AVChatSoundPlayer instance() {
        return instance;
    }

    public synchronized void play(boolean incoming) {
        stop();
        ringtone = RingtoneManager.getRingtone(DemoCache.getContext(), RingtoneManager.getDefaultUri(
                incoming ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public synchronized void stop() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }
}
