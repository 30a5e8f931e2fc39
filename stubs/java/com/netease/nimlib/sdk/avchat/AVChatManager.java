// Stand-in for NetEase's IM SDK (not served): audio/video calls. Camera, microphone and the peer's media are devices this process lacks, so a
// call only moves through its states: placed (call), answered (accept), hung up (hangUp).
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;

public class AVChatManager {
    /** What a call reports to the observers of observeCallState. */
    public enum CallState { CALLING, ACCEPTED, HANG_UP }

    private static AVChatManager instance;
    private final List<Observer<CallState>> observers = new ArrayList<>();
    private long lastChatId;
    private long chatId; // the call in progress, 0 when none
    private boolean localVideoMuted;
    private AVChatSurfaceViewRenderer localRender;

    public static synchronized AVChatManager getInstance() {
        if (instance == null) {
            instance = new AVChatManager();
        }
        return instance;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    /** Takes the view the local camera would be drawn in. */
    public boolean setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        localRender = render;
        return render != null;
    }

    public void observeCallState(Observer<CallState> observer, boolean register) {
        NimCloud.observe(observers, observer, register);
    }

    public synchronized void call(final String account, final AVChatType type, RequestCallback<AVChatData> callback) {
        final long id = chatId = ++lastChatId;
        final long time = System.currentTimeMillis();
        AVChatData data = new AVChatData() {
            @Override
            public long getChatId() {
                return id;
            }

            @Override
            public String getAccount() {
                return account;
            }

            @Override
            public AVChatType getChatType() {
                return type;
            }

            @Override
            public String getExtra() {
                return null;
            }

            @Override
            public long getTimeTag() {
                return time;
            }

            @Override
            public String getPushSound() {
                return null;
            }
        };
        NimCloud.deliver(observers, CallState.CALLING);
        new InvocationFuture<>(data, InvocationFuture.OK).setCallback(callback);
    }

    /** Answers the incoming call with this id. */
    public synchronized void accept(long chatId, RequestCallback<Void> callback) {
        this.chatId = chatId;
        NimCloud.deliver(observers, CallState.ACCEPTED);
        new InvocationFuture<Void>(null, InvocationFuture.OK).setCallback(callback);
    }

    public synchronized void hangUp(long chatId, RequestCallback<Void> callback) {
        if (this.chatId == chatId) {
            this.chatId = 0;
        }
        NimCloud.deliver(observers, CallState.HANG_UP);
        new InvocationFuture<Void>(null, InvocationFuture.OK).setCallback(callback);
    }
}
