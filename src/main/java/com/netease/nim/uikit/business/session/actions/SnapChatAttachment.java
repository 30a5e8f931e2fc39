/*
 * Converts burn-after-reading image data to and from JSON. toJson writes md5, url and size, plus
 * the local path when the JSON is not for sending. It wraps the data through
 * CustomAttachParser.packData with tag 2. The JSON constructor reads the same keys back through
 * load.
 */
package com.netease.nim.uikit.business.session.actions;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.britenia.aiyu.uikit.ui.session.extension.CustomAttachParser;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class SnapChatAttachment extends FileAttachment {

    /**
     * Keys shared by toJson and load; changing one breaks reading back stored attachments.
     */
    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_SIZE = "size";

    public SnapChatAttachment() {
        super();
    }

    public SnapChatAttachment(JSONObject jsonObject) {
        super();
        load(jsonObject);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // The local device path is left out when send is true, so only this device's copy
            // records it.
            if (!send && !TextUtils.isEmpty(path)) {
                data.put(KEY_PATH, path);
            }

            if (!TextUtils.isEmpty(md5)) {
                data.put(KEY_MD5, md5);
            }
            // url and size are written even when url is null or size is 0.
            data.put(KEY_URL, url);
            data.put(KEY_SIZE, size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tag 2 is handed to packData alongside the data.
        return CustomAttachParser.packData(2, data);
    }

    private void load(JSONObject jsonObject) {
        path = jsonObject.getString(KEY_PATH);
        md5 = jsonObject.getString(KEY_MD5);
        url = jsonObject.getString(KEY_URL);
        // A missing size becomes 0; missing string keys read back as null through getString.
        if (jsonObject.containsKey(KEY_SIZE)) {
            size = jsonObject.getLong(KEY_SIZE);
        } else {
            size = 0;
        }
    }
}
