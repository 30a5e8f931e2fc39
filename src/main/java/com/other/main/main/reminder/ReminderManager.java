/*
 * Keeps one ReminderItem per reminder id and pushes every unread-count change to the registered
 * callbacks. Session and contact counts enter through their own public methods, which share one
 * private update path. The first update for an id creates its item, and later updates reuse it.
 * Callbacks therefore receive the same item object for an id each time.
 */
package com.other.main.main.reminder;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话、通讯录未读数的汇总，变化时通知已注册的回调
 */
public class ReminderManager {

    private static final ReminderManager INSTANCE = new ReminderManager();
    /**
     * Keyed by ReminderId constants. Entries are never removed, only updated.
     */
    private final SparseArray<ReminderItem> items = new SparseArray<>();
    private final List<UnreadNumChangedCallback> callbacks = new ArrayList<>();

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    public void updateSessionUnreadNum(int unreadNum) {
        updateUnreadNum(ReminderId.SESSION, unreadNum);
    }

    public void updateContactUnreadNum(int unreadNum) {
        updateUnreadNum(ReminderId.CONTACT, unreadNum);
    }

    private void updateUnreadNum(int id, int unreadNum) {
        ReminderItem item = items.get(id);
        if (item == null) {
            item = new ReminderItem(id);
            items.put(id, item);
        }
        item.setUnread(unreadNum);
        // Iterates over a copy, so a callback may register or unregister callbacks while being
        // notified without a ConcurrentModificationException.
        for (UnreadNumChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onUnreadNumChanged(item);
        }
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        // A duplicate registration is ignored, so each callback is told once per change.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        callbacks.remove(callback);
    }
}
