// Stand-in for NetEase's IM SDK (not served): switches of a custom notification.
package com.netease.nimlib.sdk.msg.model;

public class CustomNotificationConfig {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
