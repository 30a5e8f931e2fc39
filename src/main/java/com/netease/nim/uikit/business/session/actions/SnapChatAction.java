/*
 * Sends a picked image as a burn-after-reading custom message. onPicked wraps the file's path and
 * size in a SnapChatAttachment and builds a custom message with history, roaming and self-sync
 * off. It then passes the message to sendSnapChat, which applies the same anchor, receive-off and
 * checkText gates as image sending. For ordinary users it also adds isVip and score_pay extension
 * data. Unlike image sending there is no censor step and no charge call. checkMessageAndSend
 * forwards a message only when its attachment is a SnapChatAttachment.
 */
package com.netease.nim.uikit.business.session.actions;

import android.util.Log;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.AVChatUtils;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SnapChatAction extends PickImageAction {

    public SnapChatAction() {
        super(R.drawable.message_plus_snapchat_selector, R.string.input_panel_snapchat, false);
    }

    @Override
    protected void onPicked(File file) {
        SnapChatAttachment attachment = new SnapChatAttachment();
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());

        CustomMessageConfig config = new CustomMessageConfig();
        // All three flags are off so the message isn't kept in history, roamed or synced to the
        // sender's other devices, which suits a message meant to be read once.
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enableSelfSync = false;

        // The content string "burn-after-reading message" goes with the attachment, which carries
        // the actual image.
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "阅后即焚消息", attachment, config);
        sendSnapChat(message);
    }

    private void sendSnapChat(IMMessage message) {
        Log.i("pickImage", "1");

        // May be null; the next two checks then pass.
        ImLimitRespBean imLimitRespBean = NimSpManager.getImLimitRespBean(getActivity());

        if (NimSpManager.isAnchor(getActivity()) && imLimitRespBean != null && imLimitRespBean.getIsAnchor() == 1) {

            ToastUtil.show(getActivity(), "主播不能和主播聊天");

            return;
        }

        if (imLimitRespBean != null) {
            if (imLimitRespBean.getOpenMessage() == 0) {
                ToastUtil.show(getActivity(), "对方关闭了消息接收功能");
                return;
            }
        }

        //主播和 88801 账号直接发送，不附加扩展信息
        if (NimSpManager.isAnchor(getActivity()) || "88801".equals("" + NimSpManager.getLoginRespBean(getContainer().activity).getId())) {

            // Anchors and the 88801 account skip checkText and get no extension data.
            checkMessageAndSend(message);

        } else {

            if (AVChatUtils.checkText(getActivity(), imLimitRespBean)) {
                return;
            }


            Map<String, Object> map = new HashMap<>();

            if (!NimSpManager.isVip(getActivity())) {

                map.put("isVip", 0);

            } else {

                map.put("isVip", 1);


            }

            // Same score_pay rule as image sending, e.g. chatCoin 2 and messageRate 5 sets it, but
            // no local or server charge follows here.
            if (imLimitRespBean.getChatCoin()<imLimitRespBean.getMessageRate()){
                map.put("score_pay","1");
            }

            message.setRemoteExtension(map);

            checkMessageAndSend(message);

        }

    }

    private void checkMessageAndSend(IMMessage message) {

        // Drops any message whose attachment isn't a SnapChatAttachment instead of sending it.
        if (!(message.getAttachment() instanceof SnapChatAttachment)) {
            return;
        }

        sendMessage(message);

    }
}
