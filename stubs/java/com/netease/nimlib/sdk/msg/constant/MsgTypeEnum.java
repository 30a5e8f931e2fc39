// Stand-in for NetEase's IM SDK (not served): kinds of message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, video, file, avchat, tip, custom
}
