// Stand-in for NetEase's IM SDK (not served): whether a message was sent or received by the signed-in account.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
