/*
 * Turns the result of sending an IM message into local coin bookkeeping and user feedback. On
 * success, onSuccess classifies the message from getMessage and deducts coins through
 * updateCharCoin. That method stores the changed ImLimitRespBean via NimSpManager and then asks
 * the server for its balance. onSuccess then plays a gift animation or shows a toast, and finally
 * calls the success hook. Failures and exceptions go to the fail and error hooks, plus a toast.
 * Subclasses supply the activity, peer user id and message, and getMessage is read several times
 * per callback, so it must keep returning the message just sent.
 */
package com.netease.nim.uikit.impl;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.been.min.GiftData;
import com.britenia.aiyu.uikit.http.been.min.NotifyImChargeResponseBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.ui.session.extension.GiftAttachment;
import com.netease.nim.uikit.business.session.SVGgift.SVGAGift;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Generic over the SDK result type T, but the result value itself is ignored; only getMessage
 * drives the charging.
 */
public abstract  class RequestCallBackWithUpdateCoin<T> implements RequestCallback<T> {
    /**
     * Type codes handed to success; from onSuccess, updateCharCoin is only ever called with TEXT
     * or GIFT.
     */
    public static final int MESSAGE_TYPE_TEXT = 0;
    public static final int MESSAGE_TYPE_VOICE = 1;
    public static final int MESSAGE_TYPE_VIDEO = 2;
    public static final int MESSAGE_TYPE_GIFT = 3;
    public static final int MESSAGE_TYPE_IMAGE = 4;
    public static final int MESSAGE_TYPE_SNAPCHAT = 5;//阅后即焚

    /**
     * Created lazily on the first animated gift and reused for later ones.
     */
    private SVGAGift svgaGift;

    @Override
    public void onSuccess(T o) {
        IMMessage imMessage=getMessage();
        int messageType=MESSAGE_TYPE_TEXT;
        // The attachment check runs before the type checks, so a gift is charged at its own coin
        // price whatever its SDK message type is.
        if (imMessage.getAttachment() instanceof GiftAttachment){
            messageType=MESSAGE_TYPE_GIFT;
            updateCharCoin(MESSAGE_TYPE_GIFT);
            showGift(imMessage);
        }else {
            if (imMessage.getMsgType() == MsgTypeEnum.text) {
                messageType=MESSAGE_TYPE_TEXT;
                updateCharCoin(MESSAGE_TYPE_TEXT);
            } else if (imMessage.getMsgType() == MsgTypeEnum.audio) {
                messageType=MESSAGE_TYPE_VOICE;
                // Voice, image, video and every other non-gift type are charged through the text
                // path; only the messageType reported to success differs.
                updateCharCoin(MESSAGE_TYPE_TEXT);
            } else if (imMessage.getMsgType() == MsgTypeEnum.image) {
                messageType=MESSAGE_TYPE_IMAGE;
                updateCharCoin(MESSAGE_TYPE_TEXT);
            } else if (imMessage.getMsgType() == MsgTypeEnum.video) {
                messageType=MESSAGE_TYPE_VIDEO;
                updateCharCoin(MESSAGE_TYPE_TEXT);
            } else {
                // Every SDK type not matched above is reported as SNAPCHAT.
                messageType=MESSAGE_TYPE_SNAPCHAT;
                updateCharCoin(MESSAGE_TYPE_TEXT);
            }
        }
        // Runs after charging and after the animation or toast, so an override reads the
        // already-updated stored balance.
        success(imMessage,messageType);
    }

    /**
     * Empty hook for subclasses; messageType is one of the MESSAGE_TYPE_ constants.
     */
    public void success(IMMessage message,int messageType){

    }


    @Override
    public void onFailed(int code) {
        // The hook runs before the toast; one specific code gets its own toast text and every
        // other code gets a generic send-failure toast.
        fail(code);
        if (code == 7101) {
            ToastUtil.show(getActivity(), "您已被对方加入黑名单，本次发送失败");
        } else {
            ToastUtil.show(getActivity(), "发送失败");
        }
    }

    public void fail(int errorCode){
    }

    @Override
    public void onException(Throwable throwable) {
        // onException does nothing else, so overriding error replaces the default toast.
        error(throwable);
    }
    public void  error(Throwable throwable){
        ToastUtil.show(getActivity(),throwable.getLocalizedMessage());
    }

    /**
     * Deducts locally first; the server reply in the notify callbacks later overwrites chatCoin
     * with the server's value. The text, voice and video branches skip anchors, so for an anchor a
     * text message changes nothing, yet the bean is still re-saved at the end.
     */
    private void updateCharCoin(int type) {
        //消息不扣费
        if ("88801".equals(getUserId())) {
            return;
        }

        ImLimitRespBean imLimitRespBean = NimSpManager.getImLimitRespBean(getActivity());
        if (type == MESSAGE_TYPE_TEXT && NimSpManager.isAnchor(getActivity()) == false) {
            //文字消息
            if (imLimitRespBean.getChatCoin() >= imLimitRespBean.getMessageRate()) {
                // Example: chatCoin 10 and messageRate 3 leave 7. With chatCoin 2 the else branch
                // leaves chatCoin at 2 and lowers score by scoreRate instead.
                imLimitRespBean.setChatCoin(imLimitRespBean.getChatCoin() - 1 * imLimitRespBean.getMessageRate());
            }else{
                imLimitRespBean.setScore(imLimitRespBean.getScore()-imLimitRespBean.getScoreRate());
            }
            Log.d("hmz", "扣费个数:" + 1 + "扣费价格" + 1 * imLimitRespBean.getMessageRate());

            LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(getActivity());
            if (loginRespBean != null) {
                if (loginRespBean.getAccount() != null) {
                    // Keeps the account copy in step with the new balance, narrowed to int.
                    loginRespBean.getAccount().setChatCoin((int) imLimitRespBean.getChatCoin());
                }
            }
            NimSpManager.saveLoginRespBean(getActivity(), loginRespBean);
            // Fires the asynchronous server call that replaces the local balance when it replies.
            sendNotifyImCharge();
        } else if (type == MESSAGE_TYPE_VOICE && NimSpManager.isAnchor(getActivity()) == false) {
            //语音消息
            imLimitRespBean.setChatCoin(imLimitRespBean.getChatCoin() - 1 * imLimitRespBean.getVoiceRate());
            Log.d("hmz", "扣费个数:" + 1 + "扣费价格" + 1 * imLimitRespBean.getVoiceRate());
        } else if (type == MESSAGE_TYPE_VIDEO && NimSpManager.isAnchor(getActivity()) == false) {
            //视频消息
            imLimitRespBean.setChatCoin(imLimitRespBean.getChatCoin() - 1 * imLimitRespBean.getVedioRate());
            Log.d("hmz", "扣费个数:" + 1 + "扣费价格" + 1 * imLimitRespBean.getVedioRate());
        } else if (type == MESSAGE_TYPE_GIFT) {
            //礼物消息
            GiftAttachment giftAttachment = (GiftAttachment) getMessage().getAttachment();
            // Applied whether or not the user is an anchor; chatCoin 100 with giftCoin 30 leaves
            // 70.
            imLimitRespBean.setChatCoin(imLimitRespBean.getChatCoin() - 1 * giftAttachment.getGiftCoin());
            LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(getActivity());
            // The login bean is read and written back unchanged here; its account chatCoin is not
            // updated for gifts.
            NimSpManager.saveLoginRespBean(getActivity(), loginRespBean);
            Log.d("hmz", "扣费个数:" + 1 + "扣费价格" + 1 * giftAttachment.getGiftCoin());
            sendGiftNotifyImCharge();
        }
        // Reached by every branch, including when none matched, so the bean is always persisted.
        NimSpManager.saveImLimitRespBean(getActivity(), imLimitRespBean);
        LogUtil.i("hmz", "当前热豆:" + imLimitRespBean.getChatCoin());
    }

    public void sendNotifyImCharge() {
        ContactHttpClient.sendNotifyImCharge(getActivity(), getUserId(),
                new ContactHttpClient.ContactHttpCallback<NotifyImChargeResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean baseBean) {
                        // Only a non-null body that parses to a non-null object updates the
                        // balance; otherwise the local deduction stays.
                        if (baseBean != null && baseBean.getBody() != null) {
                            NotifyImChargeResponseBean notifyImChargeResponseBean = baseBean.parseObject(NotifyImChargeResponseBean.class);
                            if (notifyImChargeResponseBean != null) {
                                ImLimitRespBean imLimitRespBean = NimSpManager.getImLimitRespBean(getActivity());
                                // Re-reads the stored bean rather than reusing the earlier one, so
                                // the server value replaces whatever is stored when the reply
                                // arrives.
                                imLimitRespBean.setChatCoin(notifyImChargeResponseBean.getChatCoin());
                                NimSpManager.saveImLimitRespBean(getActivity(), imLimitRespBean);
                                LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(getActivity());
                                NimSpManager.saveLoginRespBean(getActivity(), loginRespBean);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int i, String errMsg) {

                    }
                });
    }

    public void sendGiftNotifyImCharge() {

        // Builds the payload from the same attachment that was charged: coin narrowed to int, gift
        // URL as the value, gift text as the name.
        GiftData giftData=new GiftData();
        GiftAttachment giftAttachment = (GiftAttachment) getMessage().getAttachment();
        giftData.setGiftCoin((int) giftAttachment.getGiftCoin());
        giftData.setGiftValue(giftAttachment.getGiftUrl());
        giftData.setGiftName(giftAttachment.getGiftText());

        ContactHttpClient.sendGiftNotifyImCharge(getActivity(), getUserId(),
                giftData,
                new ContactHttpClient.ContactHttpCallback<ImLimitRespBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean baseBean) {
                        Log.d("hmz", "发送礼物扣费通知出参>>" + baseBean.getBody());
                        // The reply is parsed as NotifyImChargeResponseBean, and its chatCoin
                        // replaces the stored balance.
                        NotifyImChargeResponseBean resultImLimitRespBean = baseBean.parseObject(NotifyImChargeResponseBean.class);
                        ImLimitRespBean imLimitRespBean = NimSpManager.getImLimitRespBean(getActivity());
                        imLimitRespBean.setChatCoin(resultImLimitRespBean.getChatCoin());
                        NimSpManager.saveImLimitRespBean(getActivity(), imLimitRespBean);
                        LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(getActivity());
                        NimSpManager.saveLoginRespBean(getActivity(), loginRespBean);
                    }

                    // Failures are ignored, so the local deduction remains the stored balance.
                    @Override
                    public void onFailed(int i, String errMsg) {

                    }
                },getSyncYfFlag());
    }
    /**
     * Passed as the last argument of sendGiftNotifyImCharge; subclasses can override the default
     * true.
     */
    public boolean getSyncYfFlag(){
        return true;
    }

    /**
     * Used for every toast and every preference read and write, and as the host of the gift
     * overlay.
     */
    public abstract Activity getActivity();

    /**
     * Sent as the peer in both charge notifications and compared with the fixed id that skips
     * charging.
     */
    public abstract String getUserId();

    public abstract IMMessage getMessage();


    private void showGift(IMMessage message) {
        // The animation plays only when the gift costs at least the login bean's
        // predestinationLimit and has both an SVGA source and a gift URL. Any other gift gets the
        // plain success toast, so animated gifts show no toast.
        if (message.getAttachment() != null
                && ((GiftAttachment) message.getAttachment()).getGiftCoin() >= NimSpManager.getLoginRespBean(getActivity()).getPredestinationLimit()
                && !TextUtils.isEmpty(((GiftAttachment) message.getAttachment()).getSvga())
                && !TextUtils.isEmpty(((GiftAttachment) message.getAttachment()).getGiftUrl())) {
            SVGAImageView svgaView = new SVGAImageView(getActivity());
            svgaView.setScaleType(ImageView.ScaleType.FIT_XY);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A half-transparent black backdrop fills the screen behind the animation.
            svgaView.setBackgroundColor(Color.parseColor("#80000000"));
            // Added on top of the activity's existing content rather than replacing it.
            getActivity().addContentView(svgaView, layoutParams);
            if (svgaGift == null)
                svgaGift = new SVGAGift(getActivity());
            svgaGift.startGiftSVGA(((GiftAttachment) message.getAttachment()).getSvga(), svgaView);
        } else {
            ToastUtil.show(getActivity(), "发送成功");
        }
    }


}
