/*
 * A popup that lets the user pick a gift for a chat partner, checks it against a coin limit, and
 * sends it as a custom one-to-one IM message. setGiftData stores the partner id, loads one tab's
 * gift list from a cache or the server, and loads the limit record from local storage during an AV
 * chat or from the server otherwise. Tab switches arrive as strings over RxBus. The window
 * registers on construction and in setGiftData, and unregisters in dismiss. A press on the
 * layout's send button stores the chosen gift and flag, then runs the send checks.
 * MyRequestCallback then updates the shown balance and passes the attachment to the
 * ExtensionCallBack.
 */
package com.other.main.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import butterknife.BindView;

import com.houcheng.aiyu.framwork.utils.BaseUtils;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.CommonHtmlActivity;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.britenia.aiyu.uikit.ui.session.extension.GiftAttachment;
import com.britenia.aiyu.uikit.ui.utils.SpannableStringUtils;
import com.britenia.aiyu.widget.BasePopupWindow;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.common.ui.widget.GiftSelectLayout;
import com.netease.nim.uikit.impl.RequestCallBackWithUpdateCoin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.other.main.avchat.AVChatProfile;
import com.other.main.widget.Dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GiftPopWindow extends BasePopupWindow{
    private Context context;
    /**
     * The layout overwrites this on every send, and each send callback keeps the value from its
     * own send.
     */
    private boolean syncYfFlag = true;
    /**
     * Must already be bound when the constructor calls initPopWindow, which uses it right after
     * super returns.
     */
    @BindView(R.id.giftSelectLayout)
    GiftSelectLayout giftSelectLayout;
    private ExtensionCallBack extensionCallBack;
    /**
     * The gift that the next send uses. It is re-read from the layout after each list load and
     * replaced by each send callback; null makes a send do nothing.
     */
    private GetChargeCfgListsRespBean selectgift;
    ArrayList<GetChargeCfgListsRespBean> respBeans;
    /**
     * The partner's session id. It is the message target, the key of the limit request and the
     * filter for send results.
     */
    private String anchorId;
    /**
     * Null until a limit record is loaded; needRecharge treats null as a data error.
     */
    private ImLimitRespBean imLimitRespBean;

    public GiftPopWindow(Context context) {
        super(context, 1.0f);
        setOutsideTouchable(true);
        this.context = context;
        // Registration lets switchData receive tab strings posted on RxBus.
        RxBus.getDefault().register(this);
        initPopWindow();
    }



    /**
     * Any exception from the layout is swallowed, so callers never see a failure here.
     */
    public void setChatCoin(String str){
        try{
            giftSelectLayout.setTvChatCoinBalance(str);
        }catch (Exception e){

        }
    }

    public void setGiftData(String anchorId,String nickName) {
        // dismiss unregisters, so a window shown again after dismissing must register here to
        // receive tab switches.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        try{
            this.anchorId =anchorId;
            giftSelectLayout.setUserNikeNameText(TextUtils.isEmpty(nickName)?"":nickName);
            giftSelectLayout.setSelectTab();
            // Passes isFrist true because this path shows no loading dialog; only calls with false
            // close one, as after reloadData shows it.
            getGiftListData(true,106);
        }catch (Exception e){
            DLog.e("hmz",e.getMessage());

        }
        // During an AV chat the stored limit record is used as it is. Otherwise it is requested,
        // and the reply is stored, so imLimitRespBean may still be null or stale when a send
        // happens.
        if(AVChatProfile.getInstance().isAVChatting()){
           imLimitRespBean= NimSpManager.getImLimitRespBean(context);
        }else {
            getLimitCoin();
        }
    }
    /**
     * Runs on the main thread. Only "106", "107" and "108" load a tab; any other string is
     * ignored, so parseInt only ever sees these numeric values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchData(String type){

        switch (type){
            case "106":
                getGiftListData(false,Integer.parseInt(type));
                break;
            case "107":
                getGiftListData(false,Integer.parseInt(type));
                break;
            case "108":
                getGiftListData(false,Integer.parseInt(type));
                break;
            default:
                break;
        }
    }
    /**
     * A cache hit for the tab fills the layout at once and returns without a request. A miss
     * requests the list and caches the result under the tab id. In both cases selectgift is read
     * back after the list is set, so it matches the layout's default selection.
     */
    private void getGiftListData(boolean isFrist,int tabId ) {
        respBeans = DemoCache.getGiftBean(tabId);
        if (respBeans != null) {
            giftSelectLayout.setListDatas(respBeans);
            selectgift = giftSelectLayout.getSelectGift();
            if (!isFrist) {
                LoadingDialog.finish();
            }
            return;
        }
        ContactHttpClient.requestGetChargeCfgList(context, tabId, new ContactHttpClient.ContactHttpCallback<LoginInfo>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                respBeans = bean.parseList(GetChargeCfgListsRespBean.class);
                DemoCache.saveGiftBean(respBeans, tabId);
                giftSelectLayout.setListDatas(respBeans);
                selectgift = giftSelectLayout.getSelectGift();
                if (!isFrist) {
                    LoadingDialog.finish();
                }

            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (!isFrist) {
                    LoadingDialog.finish();
                }
                giftSelectLayout.setListDatas(respBeans);
                ToastUtil.show(context,"礼物获取失败");
            }
        });
    }


    private void initPopWindow() {
        giftSelectLayout.setSendGiftBtnCallBack(new GiftSelectLayout.SendGiftBtnCallBack() {
            @Override
            public void sendGift(GetChargeCfgListsRespBean selectgift, boolean syncYfFlag) {
                MobclickAgent.onEvent(context, "mj_anchorDetailGiftSend");
                // Both fields are stored before the send, because onCustomMessageSendButtonPressed
                // and the callback it creates read them.
                GiftPopWindow.this.selectgift = selectgift;
                GiftPopWindow.this.syncYfFlag = syncYfFlag;
                onCustomMessageSendButtonPressed();
            }

            @Override
            public void rechargeButton() {
                MobclickAgent.onEvent(context, "mj_sessionGiftRecharge");
                CommonHtmlActivity.start(context, 10);
                // dismiss also unregisters from RxBus.
                dismiss();
            }

            @Override
            public void reloadData() {
                LoadingDialog.show(context);
                // Reload always fetches tab 106, with isFrist false so that the dialog shown just
                // above is closed.
                getGiftListData(false,106);
            }
        });
    }

    private void getLimitCoin() {
        // Asynchronous; on failure nothing changes, and any earlier limit record stays in use.
        ContactHttpClient.requestLimit(context, anchorId, new ContactHttpClient.ContactHttpCallback<ImLimitRespBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                imLimitRespBean = bean.parseObject(ImLimitRespBean.class);
                NimSpManager.saveImLimitRespBean(context, imLimitRespBean);
                LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(context);
                NimSpManager.saveLoginRespBean(context, loginRespBean);
                giftSelectLayout.setTvChatCoinBalance("" + imLimitRespBean.getChatCoin());

            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });


    }

    public void setExtensionCallBack(ExtensionCallBack extensionCallBack) {
        this.extensionCallBack = extensionCallBack;
    }

    /**
     * Checks run in order: anchor role, no selection, insufficient balance, VIP-only gift. Any
     * failed check returns before a message is built.
     */
    private void onCustomMessageSendButtonPressed() {
        if (SPManager.isAnchor()) {
            ToastUtil.show(DemoCache.getContext(), "主播不能发送礼物");
            return;
        }
        if(selectgift==null){
            return;
        }
        // needRecharge returns true only after it has shown the insufficient-balance dialog, and
        // only then does the send stop here.
        if (needRecharge(selectgift.getConfigValue())) {
            return;
        }
        // A configExt1 of 1 marks a VIP-only gift, and parseInt throws on a non-numeric value.
        // Showing the dialog casts context, so it must be an AppCompatActivity.
        if (Integer.parseInt(selectgift.getConfigExt1()) == 1) {
            if (!SPManager.isVip()) {
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance("提示", "只有申请VIP用户才可以发送VIP专属礼物哟~~");
                confirmDialog.setConfirmCallback(dialog -> {
                    MobclickAgent.onEvent(dialog.getActivity(), "mj_userNewRechargeVIP");
                    CommonHtmlActivity.start(context, 11);
                    dialog.dismiss();
                });
                confirmDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "vipChargeDialog");
                return;
            }
        }

        // The attachment carries the gift config: the key as URL, the description as text, the
        // value as coin amount, ext2 as svga and ext1 as the VIP flag.
        GiftAttachment attachment = new GiftAttachment();
        attachment.setGiftUrl(selectgift.getConfigKey());
        attachment.setGiftType("gift");
        attachment.setGiftText(selectgift.getConfigDesc());
        attachment.setGiftCoin(Double.parseDouble(selectgift.getConfigValue()));
        attachment.setSvga(selectgift.getConfigExt2());
        attachment.setVip(selectgift.getConfigExt1());

        // The message's text content is the sender's alias followed by the gift description.
        String giftContent = SPManager.getLoginRespBean().getAlias() + "给您送了一个" + selectgift.getConfigDesc();
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(anchorId, SessionTypeEnum.P2P, giftContent, attachment, config);
        // syncYfFlag is sent as 1 or 0, and the sender role as 1 for an anchor and 2 otherwise.
        message.setRemoteExtension(BaseUtils.getGiftExtention(null, 1, syncYfFlag ? 1 : 0, NimSpManager.isAnchor(context) ? 1 : 2));
        // The callback is created now, so it captures syncYfFlag as it is at this send.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new MyRequestCallback(message));
        // 更新消息列表
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(new Intent(
                "REFRESH_MESSAGE_FRAGMENT_LIS_INTENT"));

        // Closes without waiting for the send result; the callback still updates the layout when
        // it runs.
        dismiss();
    }

    /**
     * Decides whether to block the send for lack of coins. Example: a limited record with chatCoin
     * 5 and configValue "10" gives 5 < 10, which shows the dialog and returns true. An unlimited
     * record passes any gift, and a null record shows a toast and returns false.
     */
    private boolean needRecharge(String configValue) {
        if (imLimitRespBean == null) {
            ToastUtil.show(context,"数据异常，请重试");
            return false;
        }
        if (!imLimitRespBean.isLimit()) {
            return false;
        }
        if (imLimitRespBean.getChatCoin() < Double.parseDouble(configValue)) {
            SpannableStringBuilder spannableString = SpannableStringUtils.getBuilder("不能给对方送礼物哦")
                    . create();
            new CommonDialog(context).setCanceled(false)
                    .setDialogBg(R.drawable.aiyu_dialog_not_gold_bg)
                    .setTopBgRid(R.drawable.aiyu_ic_no_gold_msg)
                    .setTitle("热豆余额不足")
                    .setContent(spannableString)
                    .setButtonText("残忍拒绝", "立即充值")
                    .setButtonBoldText(false,false)
                    .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                        @Override
                        public void onFistBntClick(CommonDialog dialog) {
                            // The first button only closes the dialog.
                            dialog.onDismiss();
                        }

                        @Override
                        public void onSecondBntClick(CommonDialog dialog) {
                            dialog.onDismiss();
                            Intent intent1 = new Intent();
                            intent1.setAction("com.britenia.aiyu.GoldRechargeAct");
                            // The flag lets startActivity launch the recharge screen by its action
                            // even when context is not an Activity.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }
                    })
                    .showDialog();
            return true;
        }
        return false;
    }




    /**
     * The send result callback. It reads anchorId when it runs, and keeps syncYfFlag from when
     * the message was sent.
     */
    private class MyRequestCallback extends RequestCallBackWithUpdateCoin {

        private IMMessage message;
        private final boolean sentSyncYfFlag = GiftPopWindow.this.syncYfFlag;

        MyRequestCallback(IMMessage message) {
            this.message = message;
        }

        @Override
        public IMMessage getMessage() {
            return message;
        }

        @Override
        public String getUserId() {
            return anchorId;
        }

        @Override
        public void success(IMMessage imMessage, int messageType) {
            // Reacts only to gift messages for the current partner. The balance shown is the
            // stored limit value, which the send has just charged.
            if (imMessage.getAttachment() instanceof GiftAttachment &&
                    imMessage.getSessionId().equals(anchorId)) {
                giftSelectLayout.setTvChatCoinBalance("" + NimSpManager.getImLimitRespBean(context).getChatCoin());
                // The listener is optional; without one, only the balance is updated.
                if (extensionCallBack != null) {
                    extensionCallBack.extension(imMessage.getAttachment());
                }

            }
        }

        @Override
        public boolean getSyncYfFlag() {
            return sentSyncYfFlag;
        }

        @Override
        public Activity getActivity() {
            // The cast requires the window to have been built with an Activity context.
            return (Activity) context;
        }
    }


    /**
     * Receives the gift attachment, typed as Object, after a successful send to the current
     * partner.
     */
    public interface ExtensionCallBack {
        void extension(Object object);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int contentViewResId() {
        // The inflated layout must contain the giftSelectLayout view that the binding looks up.
        return R.layout.gift_popwindow_view;
    }
}
