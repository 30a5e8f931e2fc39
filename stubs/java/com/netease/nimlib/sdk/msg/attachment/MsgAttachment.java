// Stand-in for NetEase's IM SDK (not served): what a message carries besides its text.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    /** The attachment as JSON; with send true, in the form that goes to the other side. */
    String toJson(boolean send);
}
