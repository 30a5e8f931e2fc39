// Stand-in for NetEase's IM SDK (not served): how a call ended, as its record message tells.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatRecordState {
    Success, Missed, Rejected, Canceled
}
