/*
 * Sends a picked image as a chat message, but only after it passes a content-moderation check.
 * onPicked stores the file in a field and starts a BaiduAipCensorModel with this object as its
 * callback. aipCensorFromObject exposes the stored file's path, and aipCensorSuccess passes the
 * file to sendPicture only on an accepted verdict. sendPicture builds the message and applies the
 * anchor, receive-off and checkText gates. It then either sends directly, or adds VIP and
 * score-pay extension data, sends, and charges through sendTextMessageCharge.
 */
package com.netease.nim.uikit.business.session.actions;

import com.houcheng.aiyu.framwork.base.BaiduAipRespBean;
import com.houcheng.aiyu.framwork.model.BaiduAipCensorModel;
import com.houcheng.aiyu.framwork.presenter.BaiduAipCensor;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.been.min.NotifyImChargeResponseBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.AVChatUtils;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 发送图片
 */
public class ImageAction extends PickImageAction implements BaiduAipCensor {

    /**
     * Picked image kept across the asynchronous censor round trip; set in onPicked and read by
     * both censor callbacks.
     */
    private File file;

    public ImageAction() {
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_photo, true);
    }

    @Override
    protected void onPicked(File file) {
        // Stored before begin() so the censor callbacks see this file rather than a previous one.
        this.file = file;
        new BaiduAipCensorModel(this).begin();
    }

    /**
     * 发送图片消息
     */
    private void sendPicture(File file) {
        IMMessage message;


        // A null container falls to the ordinary builder, which uses the panel's own session type.
        if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(),
                    file, file.getName());
        } else {
            message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        }

        // May be null; the anchor and receive-off checks below then do nothing.
        ImLimitRespBean imLimitRespBean = NimSpManager.getImLimitRespBean(getActivity());

        // Blocks the send when the local user is an anchor and the limit bean also has isAnchor 1;
        // the toast says anchors can't chat with anchors.
        if (NimSpManager.isAnchor(getActivity()) && imLimitRespBean != null && imLimitRespBean.getIsAnchor() == 1) {

            ToastUtil.show(getActivity(), "主播不能和主播聊天");

            return;
        }

        if (imLimitRespBean != null) {
            // openMessage 0 means the other side turned off message receiving, so nothing is sent.
            if (imLimitRespBean.getOpenMessage() == 0) {

                ToastUtil.show(getActivity(), "对方关闭了消息接收功能");

                return;
            }
        }

        //主播和 88801 账号直接发送，不附加扩展信息也不扣费
        if (NimSpManager.isAnchor(getActivity()) || "88801".equals("" + NimSpManager.getLoginRespBean(getContainer().activity).getId())) {

            // Direct path: no extension data, no local deduction and no charge notification.
            sendMessage(message);
        } else {

            // A true result from checkText abandons the send before any extension is built.
            if (AVChatUtils.checkText(getActivity(), imLimitRespBean)) {
                return;
            }

            Map<String, Object> map = new HashMap<>();

            if (!NimSpManager.isVip(getActivity())) {
                map.put("isVip", 0);
            } else {
                map.put("isVip", 1);
            }

            // Mirrors the branch in sendTextMessageCharge: with chatCoin 3 and messageRate 5,
            // score_pay is set and score is deducted instead of coins.
            if (imLimitRespBean.getChatCoin() < imLimitRespBean.getMessageRate()) {
                map.put("score_pay", "1");
            }

            // The extension must be set before sendMessage for the receiver to get it; charging
            // runs right after, without waiting for any send result.
            message.setRemoteExtension(map);
            sendMessage(message);
            sendTextMessageCharge(imLimitRespBean);
        }

    }

    /**
     * Deducts locally first, then lets the server reply overwrite the figures. With chatCoin 10
     * and messageRate 4, chatCoin becomes 6. With chatCoin 3, score drops by scoreRate instead.
     */
    public void sendTextMessageCharge(ImLimitRespBean imLimitRespBean) {


        if (imLimitRespBean.getChatCoin() >= imLimitRespBean.getMessageRate()) {
            imLimitRespBean.setChatCoin(imLimitRespBean.getChatCoin() - imLimitRespBean.getMessageRate());
        } else {
            imLimitRespBean.setScore(imLimitRespBean.getScore() - imLimitRespBean.getScoreRate());
        }

        NimSpManager.saveImLimitRespBean(getActivity(), imLimitRespBean);

        LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(getActivity());
        NimSpManager.saveLoginRespBean(getActivity(), loginRespBean);

        // Charge notice for the peer account of this session.
        ContactHttpClient.sendNotifyImCharge(getActivity(), getAccount(), new ContactHttpClient.ContactHttpCallback<NotifyImChargeResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {

                NotifyImChargeResponseBean notifyImChargeResponseBean = baseResponseBean.parseObject(NotifyImChargeResponseBean.class);


                // Server values replace the local estimate made above.
                imLimitRespBean.setChatCoin(notifyImChargeResponseBean.getChatCoin());
                imLimitRespBean.setScore(notifyImChargeResponseBean.getScore());

                NimSpManager.saveImLimitRespBean(ImageAction.this.getActivity(), imLimitRespBean);

                LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(ImageAction.this.getActivity());

                NimSpManager.saveLoginRespBean(ImageAction.this.getActivity(), loginRespBean);

            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });

    }

    @Override
    public Object aipCensorFromObject() {
        // Absolute path of the file stored in onPicked.
        return file.getAbsolutePath();
    }

    @Override
    public void aipCensorSuccess(BaiduAipRespBean baiduAipRespBean) {
        // Only error_code 0 together with conclusionType 1 sends; any API error or other verdict
        // shows an "image doesn't meet the rules" toast.
        if (baiduAipRespBean.getError_code() == 0 && baiduAipRespBean.getConclusionType() == 1) {
            sendPicture(file);
        } else {
            ToastUtil.show(getActivity(), "图片不符合规范！");
        }
    }
}
