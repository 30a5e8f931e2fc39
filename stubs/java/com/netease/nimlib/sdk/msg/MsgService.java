// Stand-in for NetEase's IM SDK (not served): sends messages and answers history, recent-session and unread queries from the in-process store.
package com.netease.nimlib.sdk.msg;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgService {
    /** Code for a send made while signed out. */
    public static final int NOT_SIGNED_IN = 1000;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        MsgStore.parser = parser;
    }

    /** Stores the message as sent; a P2P message also goes into its receiver's store, unread. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        MsgStore.Message m = (MsgStore.Message) message;
        String me = NimCloud.account;
        if (me == null) {
            m.status = MsgStatusEnum.fail;
            NimCloud.deliver(MsgStore.status, message);
            return new InvocationFuture<>(null, NOT_SIGNED_IN);
        }
        m.fromAccount = me;
        if (m.attachment instanceof FileAttachment) {
            // Uploading leaves the file where it is: this process is the cloud.
            FileAttachment file = (FileAttachment) m.attachment;
            if (TextUtils.isEmpty(file.getUrl()) && !TextUtils.isEmpty(file.getPath())) {
                file.setUrl(Uri.fromFile(new File(file.getPath())).toString());
            }
            m.attachStatus = AttachStatusEnum.transferred;
        }
        m.status = MsgStatusEnum.success;
        RecentContact recent = MsgStore.store(me, m);
        if (m.sessionType == SessionTypeEnum.P2P && !TextUtils.isEmpty(m.sessionId) && !me.equals(m.sessionId)) {
            MsgStore.deliverTo(m.sessionId, m);
        }
        NimCloud.deliver(MsgStore.status, message);
        NimCloud.deliver(MsgStore.recent, Collections.singletonList(recent));
        return new InvocationFuture<>(null, InvocationFuture.OK);
    }

    /** The IM server's msg/sendMsg, which the app's server calls: a P2P text from one account to another; the sender's session list, when signed in here, refreshes too. */
    public static void sendTextFromServer(String from, String to, String text) {
        MsgStore.Message m = (MsgStore.Message) MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text);
        m.fromAccount = from;
        m.status = MsgStatusEnum.success;
        RecentContact recent = MsgStore.store(from, m);
        MsgStore.deliverTo(to, m);
        if (from.equals(NimCloud.account)) {
            NimCloud.deliver(MsgStore.recent, Collections.singletonList(recent));
        }
        MsgStore.flush();
    }

    /** A notification reaches the receiver's observers only while it is signed in, i.e. when it is this account. */
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        String me = NimCloud.account;
        if (me == null) {
            return new InvocationFuture<>(null, NOT_SIGNED_IN);
        }
        notification.setFromAccount(me);
        if (notification.getSessionType() == SessionTypeEnum.P2P && me.equals(notification.getSessionId())) {
            NimCloud.deliver(MsgStore.notifications, notification);
        }
        return new InvocationFuture<>(null, InvocationFuture.OK);
    }

    public List<IMMessage> queryMessageListByUuidBlock(final List<String> uuids) {
        return MsgStore.find(NimCloud.account, m -> uuids.contains(m.getUuid()));
    }

    /** The session's messages, oldest first: up to limit of them, leaving out the newest offset ones. */
    public InvocationFuture<List<IMMessage>> queryMessageList(final String account, final SessionTypeEnum sessionType, long offset, int limit) {
        List<IMMessage> all = MsgStore.find(NimCloud.account, m -> m.getSessionType() == sessionType && m.getSessionId().equals(account));
        int end = (int) Math.max(0, all.size() - offset);
        return new InvocationFuture<List<IMMessage>>(new ArrayList<>(all.subList(Math.max(0, end - limit), end)), InvocationFuture.OK);
    }

    /** Newest first. */
    public List<RecentContact> queryRecentContactsBlock() {
        return MsgStore.recentList(NimCloud.account);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new InvocationFuture<>(queryRecentContactsBlock(), InvocationFuture.OK);
    }

    public int getTotalUnreadCount() {
        int count = 0;
        for (RecentContact r : queryRecentContactsBlock()) {
            count += r.getUnreadCount();
        }
        return count;
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContact recent = MsgStore.clearUnread(NimCloud.account, account, sessionType);
        if (recent != null) {
            NimCloud.deliver(MsgStore.recent, Collections.singletonList(recent));
        }
    }

    /** The session leaves the recent list; its history stays. */
    public void deleteRecentContact(RecentContact recent) {
        if (MsgStore.removeRecent(NimCloud.account, recent)) {
            NimCloud.deliver(MsgStore.recentDeleted, recent);
        }
    }

    public void deleteChattingHistory(final IMMessage message) {
        MsgStore.remove(NimCloud.account, m -> m.getUuid().equals(message.getUuid()));
    }

    public void clearChattingHistory(final String account, final SessionTypeEnum sessionType) {
        MsgStore.remove(NimCloud.account, m -> m.getSessionType() == sessionType && m.getSessionId().equals(account));
    }

    /** Drops the signed-in account's history and, with clearRecent, its recent list. */
    public void clearMsgDatabase(boolean clearRecent) {
        MsgStore.remove(NimCloud.account, m -> true);
        if (clearRecent) {
            MsgStore.clearRecents(NimCloud.account);
        }
    }
}
