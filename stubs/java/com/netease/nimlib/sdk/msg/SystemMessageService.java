// Stand-in for NetEase's IM SDK (not served): system messages (friend and team requests).
package com.netease.nimlib.sdk.msg;

public class SystemMessageService {
    /** System messages come only from requests by other clients, and none reach this process. */
    public int querySystemMessageUnreadCountBlock() {
        return 0;
    }
}
