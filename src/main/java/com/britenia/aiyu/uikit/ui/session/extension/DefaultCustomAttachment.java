/*
 * Fallback for unknown type numbers. It keeps the incoming data as JSON text and parses that text
 * back when packing, under type 0, so the original type number is not written again.
 */
package com.britenia.aiyu.uikit.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 默认的消息类型
 */

public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = null;
        try {
            jsonObject = JSONObject.parseObject(content);
        } catch (Exception e) {

        }
        return jsonObject;
    }

    public String getContent() {
        return content;
    }
}
