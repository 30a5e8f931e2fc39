// Stand-in for NetEase's IM SDK (not served): kinds of session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team, ChatRoom
}
