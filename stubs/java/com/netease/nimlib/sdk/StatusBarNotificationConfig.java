// Stand-in for NetEase's IM SDK (not served): notification settings, kept by the app and handed to NIMClient.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean downTimeToggle;
    public String downTimeBegin = "22:00";
    public String downTimeEnd = "08:00";
}
