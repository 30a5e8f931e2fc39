/*
 * Mutable holder that pairs a reminder id, fixed at construction, with its unread count, which
 * starts at 0.
 */
package com.other.main.main.reminder;

/**
 * 一类提醒（见 ReminderId）的未读数
 */
public class ReminderItem {

    private final int id;
    private int unread;

    public ReminderItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
