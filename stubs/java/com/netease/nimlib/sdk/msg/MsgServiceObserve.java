// Stand-in for NetEase's IM SDK (not served): observers of messages, recent sessions and notifications.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {
    /** Messages the signed-in account received, including those that arrived while it was signed out. */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimCloud.observe(MsgStore.receive, observer, register);
        if (register) {
            MsgStore.flush();
        }
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NimCloud.observe(MsgStore.status, observer, register);
    }

    /** The recent entries that changed. */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimCloud.observe(MsgStore.recent, observer, register);
    }

    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        NimCloud.observe(MsgStore.recentDeleted, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        NimCloud.observe(MsgStore.notifications, observer, register);
    }

    /** Broadcasts come from the server's admin side, which has no counterpart in this process. */
    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        NimCloud.observe(MsgStore.broadcasts, observer, register);
    }
}
