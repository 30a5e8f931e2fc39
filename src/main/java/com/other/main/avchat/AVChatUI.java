/*
 * Tracks one call through a call-state observer that it registers on itself. The constructor makes
 * the object current, marks AVChatProfile as chatting and starts the ringing. call, accept and
 * hangUp pass chatId to AVChatManager, and onEvent records the answer time and sends HANG_UP to
 * end. end runs once, resets the shared profile and sound player, asks the server to charge for a
 * talked call, then tells the listener how the call ended. The listener can be swapped at any
 * time, so whichever holder has the call, the screen or the floating window, hears the end.
 */
package com.other.main.avchat;

import android.os.SystemClock;

import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.been.min.NotifyImChargeReqBean;
import com.britenia.aiyu.uikit.http.been.min.NotifyImChargeResponseBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * One call from its ringing to its hang-up. It lives apart from the call screen, so the call goes
 * on while the screen is shrunk to a floating window; the one going on is current(). The user (not
 * the anchor) pays the talked minutes when it ends.
 */
public class AVChatUI implements Observer<AVChatManager.CallState> {
    /** uiExit types: the call ended before it was answered, or after the two had talked. */
    public static final int EXIT_NOT_CONNECTED = 0;
    public static final int EXIT_TALKED = 1;

    public interface AVChatListener {
        void uiExit(int exitType);
    }

    /**
     * Set by the constructor and cleared by end(). end() ignores any object that is no longer
     * current, so its cleanup runs at most once.
     */
    private static AVChatUI current;
    public final String account;
    public final int type;
    public final boolean incoming;
    /**
     * For an outgoing call this is 0 until call() succeeds; an incoming call gets it from the
     * constructor.
     */
    private long chatId;
    /**
     * Both times use SystemClock.elapsedRealtime(), and 0 means the step has not happened yet.
     */
    private long acceptedAt;
    private long endedAt;
    private AVChatListener listener;

    public AVChatUI(String account, int type, long chatId, boolean incoming) {
        this.account = account;
        this.type = type;
        this.chatId = chatId;
        this.incoming = incoming;
        current = this;
        AVChatProfile.getInstance().setAVChatting(true);
        // Until end() removes it, every call-state event reaches onEvent.
        AVChatManager.getInstance().observeCallState(this, true);
        AVChatSoundPlayer.instance().play(incoming);
    }

    public static AVChatUI current() {
        return current;
    }

    public void setListener(AVChatListener listener) {
        this.listener = listener;
    }

    public boolean isVideo() {
        return type == AVChatType.VIDEO.getValue();
    }

    /** SystemClock.elapsedRealtime() when the call was answered, 0 before. */
    public long getAcceptedAt() {
        return acceptedAt;
    }

    /** Seconds talked. */
    public long getDuration() {
        // While talking, the current time is used; after end, endedAt freezes the value. For
        // example, accepted at 10000 and now 75500 gives 65.
        return acceptedAt == 0 ? 0 : ((endedAt == 0 ? SystemClock.elapsedRealtime() : endedAt) - acceptedAt) / 1000;
    }

    public void call() {
        AVChatManager.getInstance().call(account, AVChatType.typeOfValue(type), new RequestCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                // Replaces the placeholder id, so later accept and hangUp calls address this call.
                chatId = data.getChatId();
            }

            @Override
            public void onFailed(int code) {
                // A failed call ends at once; acceptedAt is still 0, so the listener gets
                // EXIT_NOT_CONNECTED and nothing is charged.
                end();
            }

            @Override
            public void onException(Throwable exception) {
                end();
            }
        });
    }

    public void accept() {
        AVChatManager.getInstance().accept(chatId, null);
    }

    public void hangUp() {
        // Only asks the SDK to hang up; the cleanup runs when the HANG_UP event arrives in
        // onEvent.
        AVChatManager.getInstance().hangUp(chatId, null);
    }

    @Override
    public void onEvent(AVChatManager.CallState state) {
        // The zero check keeps the first answer time if ACCEPTED is reported again.
        if (state == AVChatManager.CallState.ACCEPTED && acceptedAt == 0) {
            acceptedAt = SystemClock.elapsedRealtime();
            AVChatSoundPlayer.instance().stop();
        } else if (state == AVChatManager.CallState.HANG_UP) {
            end();
        }
    }

    private void end() {
        if (current != this) {
            return;
        }
        current = null;
        endedAt = SystemClock.elapsedRealtime();
        // Stops observing, so later state events no longer reach this object.
        AVChatManager.getInstance().observeCallState(this, false);
        AVChatSoundPlayer.instance().stop();
        AVChatProfile.getInstance().setAVChatting(false);
        AVChatProfile.getInstance().setSmallAVChat(false);
        // Charges only a call that was answered, and only for a user; an anchor's side sends
        // nothing.
        if (acceptedAt > 0 && !SPManager.isAnchor()) {
            charge();
        }
        if (listener != null) {
            listener.uiExit(acceptedAt == 0 ? EXIT_NOT_CONNECTED : EXIT_TALKED);
        }
    }

    private void charge() {
        NotifyImChargeReqBean reqBean = new NotifyImChargeReqBean();
        reqBean.setUserId(SPManager.getUserId() + "");
        reqBean.setAnchorUserId(account);
        // Sends the AVChatType enum constant's name.
        reqBean.setMsgType(AVChatType.typeOfValue(type).name());
        reqBean.setMessageNo(1);
        reqBean.setSendType(2);
        // Sends the whole seconds talked as text, e.g. "65".
        reqBean.setDuration(getDuration() + "");
        // Concatenates the current wall-clock milliseconds with the user number as strings.
        reqBean.setOrderId("" + System.currentTimeMillis() + NimSpManager.getLoginRespBean(DemoCache.getContext()).getUserNo());
        ContactHttpClient.newInstance(null).notifyImCharge(reqBean, new ContactHttpClient.ContactHttpCallback<NotifyImChargeResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean t) {
                // Only chatCoin is replaced in the cached limit; the other fields are saved back
                // unchanged.
                ImLimitRespBean limit = NimSpManager.getImLimitRespBean(DemoCache.getContext());
                limit.setChatCoin(t.parseObject(NotifyImChargeResponseBean.class).getChatCoin());
                NimSpManager.saveImLimitRespBean(DemoCache.getContext(), limit);
            }

            @Override
            public void onFailed(int code, String error) {
            }
        });
    }
}
