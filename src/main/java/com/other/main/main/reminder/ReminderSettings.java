/*
 * Caps the unread count shown on badges.
 */
package com.other.main.main.reminder;

public class ReminderSettings {
    public static final int MAX_UNREAD_SHOW_NUMBER = 99;

    /**
     * 消息提示显示规则
     *
     * @param unreadNum 未读消息数
     * @return 未读消息显示的数字
     */
    public static int unreadMessageShowRule(int unreadNum) {
        // For example, 150 displays as 99 and 5 stays 5.
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unreadNum);
    }
}
