// Stand-in for NetEase's IM UI kit (not served): the kit's holder of plain messages. It shows the text
// (emoji are in it as characters), and the kinds the app gives no holder of its own as one line each.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView body;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        body = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        switch (message.getMsgType()) {
            case image:
                body.setText("[图片]");
                break;
            case audio:
                body.setText("[语音] " + (((AudioAttachment) message.getAttachment()).getDuration() + 999) / 1000 + "\"");
                break;
            default:
                body.setText(message.getContent());
        }
        body.setBackgroundColor(isReceivedMessage() ? 0xFFFFFFFF : 0xFFFFD6EA);
    }
}
