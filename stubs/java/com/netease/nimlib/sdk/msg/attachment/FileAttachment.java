// Stand-in for NetEase's IM SDK (not served): a file sent with a message (also used for images and video).
package com.netease.nimlib.sdk.msg.attachment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;
    protected String displayName;

    public FileAttachment() {
    }

    /** Reads the JSON that toJson wrote. */
    public FileAttachment(String json) {
        JSONObject o = JSON.parseObject(json);
        path = o.getString("path");
        md5 = o.getString("md5");
        url = o.getString("url");
        size = o.getLongValue("size");
        displayName = o.getString("name");
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** Where a received file is saved once downloaded. */
    public String getPathForSave() {
        String name = !TextUtils.isEmpty(md5) ? md5 : Integer.toHexString(String.valueOf(url).hashCode());
        return new File(NIMClient.getSdkStorageDirPath(), "file/" + name).getPath();
    }

    JSONObject pack(boolean send) {
        JSONObject o = new JSONObject();
        // The local path stays on this side.
        if (!send) {
            o.put("path", path);
        }
        o.put("md5", md5);
        o.put("url", url);
        o.put("size", size);
        o.put("name", displayName);
        return o;
    }

    @Override
    public String toJson(boolean send) {
        return pack(send).toJSONString();
    }
}
