// Stand-in for NetEase's IM SDK (not served): a call: its id, the other account and its type.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public interface AVChatData {
    long getChatId();

    String getAccount();

    AVChatType getChatType();

    String getExtra();

    long getTimeTag();

    String getPushSound();
}
