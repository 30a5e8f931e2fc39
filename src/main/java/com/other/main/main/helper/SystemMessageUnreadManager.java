/*
 * A process-wide singleton holds the latest system-notification unread count.
 */
package com.other.main.main.helper;

/**
 * 系统通知未读数
 */
public class SystemMessageUnreadManager {

    /**
     * The instance is created eagerly, so getInstance needs no lazy or locked check.
     */
    private static final SystemMessageUnreadManager INSTANCE = new SystemMessageUnreadManager();
    private int sysMsgUnreadCount;

    public static SystemMessageUnreadManager getInstance() {
        return INSTANCE;
    }

    /**
     * The setter is synchronized on the instance.
     */
    public synchronized void setSysMsgUnreadCount(int unreadCount) {
        this.sysMsgUnreadCount = unreadCount;
    }
}
