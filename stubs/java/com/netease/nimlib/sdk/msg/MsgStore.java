// Stand-in for NetEase's IM SDK (not served): the in-process message store - every account's messages, recent sessions and unread counts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class MsgStore {
    static final List<Observer<List<IMMessage>>> receive = new ArrayList<>();
    static final List<Observer<IMMessage>> status = new ArrayList<>();
    static final List<Observer<List<RecentContact>>> recent = new ArrayList<>();
    static final List<Observer<RecentContact>> recentDeleted = new ArrayList<>();
    static final List<Observer<CustomNotification>> notifications = new ArrayList<>();
    static final List<Observer<BroadcastMessage>> broadcasts = new ArrayList<>();
    static volatile MsgAttachmentParser parser;

    // Per account: its copy of each message (oldest first), its recent sessions by session key,
    // and the messages it received that have not yet been handed to its receive observers.
    private static final Map<String, List<Message>> history = new HashMap<>();
    private static final Map<String, Map<String, Recent>> recents = new HashMap<>();
    private static final Map<String, List<IMMessage>> pending = new HashMap<>();

    static {
        // What an account received while signed out is handed over once it signs in.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(code -> {
            if (code == StatusCode.LOGINED) {
                flush();
            }
        }, true);
    }

    private MsgStore() {
    }

    private static String key(SessionTypeEnum type, String sessionId) {
        return type + "/" + sessionId;
    }

    static synchronized List<Message> history(String owner) {
        List<Message> list = history.get(owner);
        if (list == null) {
            history.put(owner, list = new ArrayList<>());
        }
        return list;
    }

    private static Map<String, Recent> recents(String owner) {
        Map<String, Recent> map = recents.get(owner);
        if (map == null) {
            recents.put(owner, map = new HashMap<>());
        }
        return map;
    }

    /** Keeps the owner's copy of a message and moves its session's recent entry up to it. */
    static synchronized RecentContact store(String owner, Message m) {
        List<Message> list = history(owner);
        if (!list.contains(m)) {
            list.add(m);
        }
        Map<String, Recent> map = recents(owner);
        Recent r = map.get(key(m.sessionType, m.sessionId));
        if (r == null) {
            map.put(key(m.sessionType, m.sessionId), r = new Recent());
        }
        r.message = m;
        if (m.status == MsgStatusEnum.unread && (m.config == null || m.config.enableUnreadCount)) {
            r.unread++;
        }
        return r;
    }

    /** Gives the receiver of a sent P2P message its own copy, with the attachment as the other side parses it. */
    static synchronized void deliverTo(String receiver, Message sent) {
        for (Message m : history(receiver)) {
            if (m.uuid.equals(sent.uuid)) {
                return; // a resend arrives once
            }
        }
        Message copy = sent.copy();
        copy.direct = MsgDirectionEnum.In;
        copy.status = MsgStatusEnum.unread;
        copy.attachStatus = AttachStatusEnum.def;
        copy.sessionId = sent.fromAccount;
        if (sent.attachment != null) {
            MsgAttachment parsed = parse(sent.msgType, sent.attachment.toJson(true));
            copy.attachment = parsed != null ? parsed : sent.attachment;
        }
        store(receiver, copy);
        List<IMMessage> list = pending.get(receiver);
        if (list == null) {
            pending.put(receiver, list = new ArrayList<>());
        }
        list.add(copy);
    }

    /** Hands the signed-in account what it received to its receive observers, once there are any. */
    static void flush() {
        List<IMMessage> got;
        List<RecentContact> touched = new ArrayList<>();
        synchronized (MsgStore.class) {
            String me = NimCloud.account;
            synchronized (receive) {
                if (me == null || receive.isEmpty()) {
                    return;
                }
            }
            got = pending.remove(me);
            if (got == null) {
                return;
            }
            for (IMMessage m : got) {
                Recent r = recents(me).get(key(m.getSessionType(), m.getSessionId()));
                if (r != null && !touched.contains(r)) {
                    touched.add(r);
                }
            }
        }
        NimCloud.deliver(receive, got);
        NimCloud.deliver(recent, touched);
    }

    static MsgAttachment parse(MsgTypeEnum type, String json) {
        if (json == null) {
            return null;
        }
        switch (type) {
            case custom:
                return parser != null ? parser.parse(json) : null;
            case audio:
                return new AudioAttachment(json);
            case image:
            case video:
            case file:
                return new FileAttachment(json);
            default:
                return null;
        }
    }

    static synchronized List<IMMessage> find(String owner, Predicate<IMMessage> test) {
        List<IMMessage> found = new ArrayList<>();
        for (Message m : history(owner)) {
            if (test.test(m)) {
                found.add(m);
            }
        }
        return found;
    }

    static synchronized void remove(String owner, Predicate<IMMessage> test) {
        history(owner).removeIf(test);
    }

    static synchronized List<RecentContact> recentList(String owner) {
        List<RecentContact> list = new ArrayList<>(recents(owner).values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    static synchronized boolean removeRecent(String owner, RecentContact r) {
        return recents(owner).values().remove(r);
    }

    static synchronized void clearRecents(String owner) {
        recents(owner).clear();
    }

    /** Marks the session read; returns its recent entry, or null when it has none. */
    static synchronized RecentContact clearUnread(String owner, String sessionId, SessionTypeEnum type) {
        for (Message m : history(owner)) {
            if (m.status == MsgStatusEnum.unread && m.sessionType == type && m.sessionId.equals(sessionId)) {
                m.status = MsgStatusEnum.read;
            }
        }
        Recent r = recents(owner).get(key(type, sessionId));
        if (r != null) {
            r.unread = 0;
        }
        return r;
    }

    static final class Message implements IMMessage, Cloneable {
        private static final long serialVersionUID = 1L;
        String uuid;
        String sessionId;
        SessionTypeEnum sessionType;
        String fromAccount;
        MsgTypeEnum msgType;
        MsgDirectionEnum direct = MsgDirectionEnum.Out;
        MsgStatusEnum status = MsgStatusEnum.sending;
        AttachStatusEnum attachStatus = AttachStatusEnum.def;
        long time;
        String content;
        transient MsgAttachment attachment;
        Map<String, Object> remoteExtension;
        CustomMessageConfig config;

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return direct;
        }

        @Override
        public MsgStatusEnum getStatus() {
            return status;
        }

        @Override
        public void setStatus(MsgStatusEnum status) {
            this.status = status;
        }

        @Override
        public AttachStatusEnum getAttachStatus() {
            return attachStatus;
        }

        @Override
        public void setAttachStatus(AttachStatusEnum status) {
            attachStatus = status;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            return remoteExtension;
        }

        @Override
        public void setRemoteExtension(Map<String, Object> extension) {
            remoteExtension = extension;
        }

        @Override
        public CustomMessageConfig getConfig() {
            return config;
        }

        Message copy() {
            try {
                Message c = (Message) clone();
                if (remoteExtension != null) {
                    c.remoteExtension = new HashMap<>(remoteExtension);
                }
                return c;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        // The attachment travels as its JSON and is parsed again when read back.
        private void writeObject(ObjectOutputStream out) throws IOException {
            out.defaultWriteObject();
            out.writeObject(attachment == null ? null : attachment.toJson(false));
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            attachment = parse(msgType, (String) in.readObject());
        }
    }

    /** A session's recent entry: its latest message and how many received ones are unread. */
    static final class Recent implements RecentContact {
        Message message;
        int unread;
        private Object tag;

        @Override
        public String getContactId() {
            return message.sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return message.sessionType;
        }

        @Override
        public String getFromAccount() {
            return message.fromAccount;
        }

        @Override
        public String getRecentMessageId() {
            return message.uuid;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return message.msgType;
        }

        @Override
        public MsgStatusEnum getMsgStatus() {
            return message.status;
        }

        @Override
        public String getContent() {
            return message.content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return message.attachment;
        }

        @Override
        public long getTime() {
            return message.time;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public Object getTag() {
            return tag;
        }

        @Override
        public void setTag(Object tag) {
            this.tag = tag;
        }
    }
}
