// Stand-in for NetEase's IM SDK (not served): per-message switches.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enableHistory = true;
    public boolean enableRoaming = true;
    public boolean enableSelfSync = true;
    /** False keeps the message out of the receiver's unread count. */
    public boolean enableUnreadCount = true;
}
