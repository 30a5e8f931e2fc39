/*
 * Custom attachment recording that one account opened another account's red packet, serialized
 * under the JSON keys sendAccount and openAccount. getDesc turns the two accounts into a readable
 * summary, naming the current user "你".
 */
package com.other.main.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.britenia.aiyu.uikit.ui.session.extension.CustomAttachment;
import com.britenia.aiyu.uikit.ui.session.extension.CustomAttachmentType;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 红包被领取的消息：谁领取了谁的红包
 */
public class RedPacketOpenedAttachment extends CustomAttachment {
    private String sendAccount;
    private String openAccount;

    public RedPacketOpenedAttachment() {
        super(CustomAttachmentType.OpenedRedPacket);
    }

    @Override
    protected void parseData(JSONObject data) {
        sendAccount = data.getString("sendAccount");
        // fastjson's getString gives null for a missing key, which then reaches name() as a null
        // account.
        openAccount = data.getString("openAccount");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("sendAccount", sendAccount);
        data.put("openAccount", openAccount);
        return data;
    }

    /** 会话列表里的摘要，自己显示为“你”。 */
    public String getDesc(SessionTypeEnum sessionType, String targetId) {
        // Built from the two stored accounts. For example, if the current user opened a packet
        // from an account displayed as A, the text is 你领取了A的红包.
        return name(openAccount) + "领取了" + name(sendAccount) + "的红包";
    }

    private static String name(String account) {
        // Compares against the logged-in account from NimUIKit. TextUtils.equals treats two nulls
        // as equal.
        return TextUtils.equals(account, NimUIKit.getAccount()) ? "你" : UserInfoHelper.getUserDisplayName(account);
    }
}
