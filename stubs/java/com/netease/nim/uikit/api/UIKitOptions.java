// Stand-in for NetEase's IM UI kit (not served): the kit's settings.
package com.netease.nim.uikit.api;

import com.netease.nimlib.sdk.media.record.RecordType;

public class UIKitOptions {
    /** Format of recorded voice messages. */
    public RecordType audioRecordType = RecordType.AAC;
    /** Longest voice message, in seconds. */
    public int audioRecordMaxTime = 60;
    /** Longest text a message may have, counted by StringUtil.counterChars. */
    public int maxInputTextLength = 5000;
}
