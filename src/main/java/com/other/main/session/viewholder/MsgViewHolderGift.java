/*
 * Renders a gift chat message as a card with no bubble. Received messages use the left layout and
 * the user's own messages use the right one, each filled with gift text, a coin price and an image
 * loaded through Glide. bindContentView relies on the views found in inflateContentView, and it
 * keeps the bound message's GiftAttachment in a field. The private send helper copies svga and vip
 * from that field into a new gift it sends into the same session. As an AnchorDetailPresenter
 * view, the holder supplies the session id as a user id and stores the reply.
 */
package com.other.main.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.AnchorDetailPresenter;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.request.ImLimitReqBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.ui.session.extension.GiftAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgViewHolderGift extends MsgViewHolderBase implements AnchorDetailPresenter.IImLimitView{


        /**
         * Replaced on each bind that has an attachment; it stays null until the first such bind.
         */
        private GiftAttachment giftAttachment;
    /**
     * Holds the last response passed to rquestImLimitSuccess.
     */
    private  ImLimitRespBean imLimitRespBean;
        protected TextView tvGiftText;
        private TextView tips,price;
        private ImageView ivGift;
        AnchorDetailPresenter anchorDetailPresenter;

    private View gift_layout;

    /**
     * After a bind with an attachment, exactly one of the left or right containers is visible.
     */
    private RelativeLayout message_item_gift_left;
    private RelativeLayout message_item_gift_right;
    private ImageView iv_gift_right;
    protected TextView tv_gift_text_right;
    private TextView tv_gift_price_right,tips_right;


    public MsgViewHolderGift(BaseMultiItemFetchLoadAdapter adapter) {
            super(adapter);
        }
        @Override
        protected void inflateContentView() {
            message_item_gift_left = findViewById(R.id.message_item_gift_left);
            tvGiftText = findViewById(R.id.tv_gift_text);
            ivGift = findViewById(R.id.iv_gift);
            tips=findViewById(R.id.tips);
            price=findViewById(R.id.tv_gift_price);
            gift_layout=findViewById(R.id.gift_layout);


            message_item_gift_right=findViewById(R.id.message_item_gift_right);
            iv_gift_right = findViewById(R.id.iv_gift_right);
            tv_gift_text_right  = findViewById(R.id.tv_gift_text_right);;
            tv_gift_price_right=findViewById(R.id.tv_gift_price_right);
            tips_right=findViewById(R.id.tips_right);
        }
        @Override
        protected void bindContentView() {

            // Without an attachment the method returns before visibility, texts or background are
            // set.
            if (message.getAttachment() == null ) {
                return;
            }
            // The cast assumes every attachment reaching this holder is a GiftAttachment; any
            // other type throws ClassCastException.
            giftAttachment = (GiftAttachment) message.getAttachment();
            if (isReceivedMessage()) {//接收方
                message_item_gift_left.setVisibility(View.VISIBLE);
                message_item_gift_right.setVisibility(View.GONE);

                tips.setText("你收到了一个礼物");

                // Anchors see the full coin value and other receivers see half. A coin of 100
                // shows as 50.0 for a non-anchor, because dividing by 2.0 yields a double.
                if (SPManager.isAnchor()) {
                    price.setText(giftAttachment.getGiftCoin() + "热豆");
                } else {
                    price.setText(giftAttachment.getGiftCoin() / 2.0 + "热豆");
                }
                // Concatenating with an empty string turns a null gift text into the text "null"
                // rather than failing.
                tvGiftText.setText("" + giftAttachment.getGiftText());
                // The placeholder drawable shows until the image resolved by
                // NimSpManager.GiftImagUrl loads.
                Glide.with(context).load(NimSpManager.GiftImagUrl(context, giftAttachment.getGiftUrl()))
                        .apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo))
                        .into(ivGift);
            }else {//自己消息
                message_item_gift_left.setVisibility(View.GONE);
                message_item_gift_right.setVisibility(View.VISIBLE);

                tips_right.setText("你送出了一个礼物");

                // The sender's side always shows the full coin value, whether or not the user is
                // an anchor.
                tv_gift_price_right.setText(giftAttachment.getGiftCoin() + "热豆");
                tv_gift_text_right.setText("" + giftAttachment.getGiftText());
                Glide.with(context).load(NimSpManager.GiftImagUrl(context, giftAttachment.getGiftUrl()))
                        .apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo))
                        .into(iv_gift_right);
            }
            // The background is cleared because isShowBubble returns false and the card draws its
            // own look.
            contentContainer.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        @Override
        protected int getContentResId() {
            // This one layout holds both the left and right variants, which bindContentView
            // toggles.
            return R.layout.nim_message_item_gift;
        }
        @Override
        protected boolean isShowBubble() {
            return false;
        }
        @Override
        protected boolean shouldDisplayReceipt() {
            return false;
        }
        @Override
        protected void onItemClick() {
            super.onItemClick();
        }
        /**
         * Copies svga and vip from the bound message's attachment, so bindContentView must have
         * set giftAttachment with an attachment first.
         */
        private void onCustomMessageSendButtonPressed(String url, String text, double coin) {
            GiftAttachment attachment = new GiftAttachment();
            attachment.setGiftUrl(url);
            attachment.setGiftType("gift");
            attachment.setGiftText(text);
            attachment.setGiftCoin(coin);
            attachment.setSvga(giftAttachment.getSvga());
            attachment.setVip(giftAttachment.getVip());
            String alias = SPManager.getLoginRespBean().getAlias();
            String content = alias + "给您送了一个" + text;
            CustomMessageConfig config = new CustomMessageConfig();
            // With enableHistory off, the sent message is excluded from the SDK's cloud history.
            config.enableHistory = false;
            // The target is the bound message's session id, and the session type is always P2P,
            // whatever the original type.
            IMMessage message = MessageBuilder.createCustomMessage(this.message.getSessionId(), SessionTypeEnum.P2P, content, attachment, config);
            // False marks this as a fresh send, not a resend.
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }


    @Override
    public ImLimitReqBean getImLimitreqBean() {
        ImLimitReqBean bean = new ImLimitReqBean();
        // parseLong throws NumberFormatException if the session id is not a decimal number.
        bean.setUserId(Long.parseLong(message.getSessionId()));
        return bean;
    }

    @Override
    public void rquestImLimitSuccess(ImLimitRespBean imLimitRespBean) {
        // Keeps the presenter's response on the holder.
        this.imLimitRespBean=imLimitRespBean;
    }
}
