// Stand-in for NetEase's IM SDK (not served): a recorded voice clip.
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class AudioAttachment extends FileAttachment {
    private long duration;

    public AudioAttachment() {
    }

    public AudioAttachment(String json) {
        super(json);
        duration = JSON.parseObject(json).getLongValue("dur");
    }

    /** Length in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    JSONObject pack(boolean send) {
        JSONObject o = super.pack(send);
        o.put("dur", duration);
        return o;
    }
}
