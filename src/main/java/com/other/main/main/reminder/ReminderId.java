package com.other.main.main.reminder;

/**
 * Reminder ID 类型定义。<br>
 */

public class ReminderId {

    // 不合法类型
    public static final int INVALID = -1;

    // 会话列表
    public static final int SESSION = 0;

    // 通讯录
    public static final int CONTACT = 1;
}
