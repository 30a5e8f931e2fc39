/*
 * Turns the JSON text of a custom message into an attachment object and builds that text back.
 * parse reads the outer "type" number to pick a class and hands it the inner "data" object.
 * packData writes the same two keys and is called by CustomAttachment.toJson.
 */
package com.britenia.aiyu.uikit.ui.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.actions.SnapChatAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器
 */

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger returns a boxed Integer, so a missing type throws here. The catch then
            // leaves attachment null, and parse returns null.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            if (type == CustomAttachmentType.SnapChat) {
                return new SnapChatAttachment(data);
            }else {
                switch (type) {
                    case CustomAttachmentType.Gift:
                        attachment = new GiftAttachment();
                        break;
                    case CustomAttachmentType.Greet:
                        attachment = new GreetAttachment();
                        break;
                    case CustomAttachmentType.RushChat:
                        attachment = new RushChatAttachment();
                        break;
                    case CustomAttachmentType.Call:
                        attachment = new CallAttachment();
                        break;
                    // Any other number, such as 1 or 99, falls back to DefaultCustomAttachment.
                    default:
                        attachment = new DefaultCustomAttachment();
                        break;
                }
                // attachment is already assigned, so if fromJson throws partway, the catch returns
                // a partly filled object rather than null.
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }

        return object.toJSONString();
    }
}
