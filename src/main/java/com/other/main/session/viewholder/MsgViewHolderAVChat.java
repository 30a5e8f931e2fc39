/*
 * Shows an audio or video call record in a chat list and lets the receiving side call back. Each
 * bind casts the message attachment to a call attachment and picks the left (received) or right
 * (sent) layout and icon. It then fills in the state text and starts a rate request whose callback
 * later writes into moneyTv. A tap checks camera permission first. Only received records then open
 * the call screen, with the call type matching the record.
 */
package com.other.main.session.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.ui.utils.PermissionUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.other.main.avchat.activity.AVChatActivity;

public class MsgViewHolderAVChat extends MsgViewHolderBase {

    /**
     * msgTv holds the state text for received records, while moneyTv shows the per-minute rate
     * once the asynchronous rate request answers.
     */
    private TextView msgTv,moneyTv;
    /**
     * typeImage and statusLabel belong to the sent (right) layout; the message_item_left_* views
     * belong to the received one.
     */
    private ImageView typeImage;
    private TextView statusLabel;
    private View message_item_avchat_right;
    private View message_item_avchat_left;
    private ImageView message_item_left_img;
    private TextView message_item_left_state;
    public MsgViewHolderAVChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        // These lookups must run before any bind, since layoutByDirection, refreshContent and the
        // rate callback write to the fields without null checks.
        typeImage = (ImageView) findViewById(R.id.message_item_avchat_type_img);
        statusLabel = (TextView) findViewById(R.id.message_item_avchat_state);
        message_item_avchat_right=findViewById(R.id.message_item_avchat_right);
        message_item_avchat_left=findViewById(R.id.message_item_avchat_left);
        message_item_left_img=findViewById(R.id.message_item_left_img);
        message_item_left_state=findViewById(R.id.message_item_left_state);
        moneyTv=findViewById(R.id.moneyTv);
        msgTv=findViewById(R.id.msgTv);
    }

    @Override
    protected void bindContentView() {
        // With no attachment the method returns before touching any view, because each later step
        // casts and reads the attachment.
        if (message.getAttachment() == null) {
            return; // empty attach
        }

        layoutByDirection();
        refreshContent();
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_avchat;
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
        // The permission check runs on every tap, sent or received. When the permission is missing
        // it only requests it and stops, so the call screen can open only on a later tap.
        if( PermissionUtils.lacksPermissions((Activity)context, PermissionUtils.CAMERA_PERMISSIONS)){
            PermissionUtils.requestBasicPermission((Activity)context, PermissionUtils.CAMERA_PERMISSIONS);
            return;
        }
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        // Sent records open nothing here. Any received type other than AUDIO is launched as a
        // video call.
        if (isReceivedMessage()) {
            if (attachment.getType() == AVChatType.AUDIO) {
                AVChatActivity.launch((Activity) context, message.getSessionId(), AVChatType.AUDIO.getValue(), 1);
            } else {
                AVChatActivity.launch((Activity) context, message.getSessionId(), AVChatType.VIDEO.getValue(), 1);
            }
        }
    }

    private void layoutByDirection() {

        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        if (isReceivedMessage()) {
            if (attachment.getType() == AVChatType.AUDIO) {
                message_item_left_img.setImageResource(R.drawable.aiyu_ic_type_vioce);
            } else {
                message_item_left_img.setImageResource(R.drawable.aiyu_ic_type_video);
            }
            message_item_avchat_left.setVisibility(View.VISIBLE);
            message_item_avchat_right.setVisibility(View.GONE);
            // Only the received branch sets the content container background to transparent.
            contentContainer.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }else {
            if (attachment.getType() == AVChatType.AUDIO) {
                typeImage.setImageResource(R.drawable.aiyu_ic_vioce);
            } else {
                typeImage.setImageResource(R.drawable.aiyu_ic_video);
            }
            message_item_avchat_left.setVisibility(View.GONE);
            message_item_avchat_right.setVisibility(View.VISIBLE);
        }

    }

    private void refreshContent() {
        String text;
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        // The rate request runs on every bind and finishes after this method returns; the guard in
        // its callback decides whether the result is still used.
        getLimit(message.getSessionId(),attachment);
        if (attachment.getType() == AVChatType.AUDIO) {
            text = "发来一个语音邀请";
        } else {
            text = "发来一个视频邀请";
        }
        // The invite text is written on every bind, whatever the direction.
        message_item_left_state.setText(text);
        AVChatRecordState state = attachment.getState();
        // With no record state, the not-answered text goes to msgTv for received records and to
        // statusLabel for sent records.
        if (state == null) {
            if (isReceivedMessage()) {
                msgTv.setText("未接听");
            } else {
                statusLabel.setText("未接听");
            }
            return;
        }
        // Success shows the call duration converted by TimeUtil.secToTime. Rejected reads
        // differently by direction, Missed and Canceled do not, and any other state clears the
        // text.
        switch (attachment.getState()) {
            case Success:
                text = "";
                if (isReceivedMessage()) {
                    text+=(TimeUtil.secToTime(attachment.getDuration()));
                } else {
                    text = (TimeUtil.secToTime(attachment.getDuration()));
                }
                break;
            case Missed:
                if (isReceivedMessage()) {
                    text = "未接听";
                } else {
                    text = "未接听";
                }
                break;
            case Rejected:
                if (isReceivedMessage()) {
                    text = "已拒绝";
                } else {
                    text = "对方正忙";
                }
                break;
            case Canceled:
                text = "已取消";
                break;
            default:
                text = "";
                break;
        }
        // The text goes to msgTv or statusLabel to match the layout chosen in layoutByDirection.
        if (isReceivedMessage()) {
            msgTv.setText(text);
        }else {
            statusLabel.setText(text);
        }


    }

    /**
     * Fetches the rate limits for the session and fills moneyTv from the success callback; the
     * attachment is captured so the callback can tell whether the holder still shows it.
     */
    private void getLimit(String sessionId, final AVChatAttachment attachment) {
        ContactHttpClient.requestLimit(context, sessionId, new ContactHttpClient.ContactHttpCallback<ImLimitRespBean>() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                ImLimitRespBean imLimitRespBean = responseBean.parseObject(ImLimitRespBean.class);
                // The holder can be rebound to another message before the response arrives. The
                // identity check against the captured attachment drops results meant for an
                // earlier message.
                if (moneyTv != null && message != null && message.getAttachment() == attachment) {
                    // AUDIO records use the voice rate and every other type uses the video rate,
                    // cast to int. For example, a voice rate of 5 is formatted as 5 followed by
                    // the unit text.
                    int rateMoney = (int)(attachment.getType() == AVChatType.AUDIO ? imLimitRespBean.getVoiceRate() : imLimitRespBean.getVedioRate());
                    moneyTv.setText(String.format("%1$s热豆/分", "" + rateMoney));
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });
    }
}
