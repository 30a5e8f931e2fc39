// Stand-in for NetEase's IM SDK (not served): audio file formats of the recorder.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC, AMR
}
