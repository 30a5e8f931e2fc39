/*
 * Shows a centred notice row in the chat list, filled from the message's CallAttachment with a
 * title, a formatted date, the notice text and a coloured badge picked by notice type.
 * inflateContentView stores the four views in fields and bindContentView writes to them, so
 * inflation has to happen before any bind. The remaining overrides return fixed values that turn
 * off nickname, avatar, bubble and receipt and mark the row as full-width and middle-placed.
 */
package com.britenia.aiyu.uikit.ui.session.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.uikit.ui.session.extension.CallAttachment;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

// 中间通知栏
public class MsgViewHolderCall extends MsgViewHolderBase {

    /**
     * Notice type codes matched against getNoticeType() in bindContentView; any other value hides
     * the badge.
     */
    public static final int SYSTEM_NOTICE_TIPS = 1; //提示消息
    public static final int SYSTEM_NOTICE_PLATFORM = 2; //平台公告
    public static final int SYSTEM_NOTICE_SPEED_GREET = 3;//速配招呼
    public static final int SYSTEM_NOTICE_SPEED_MATCH = 4;//速配匹配成功
    public static final int SYSTEM_NOTICE_EVALUATE = 5;//速配评价

    /**
     * Set by inflateContentView and reused by every later bind, so they keep whatever the previous
     * bind wrote.
     */
    private TextView messageTitle;
    private RoundTextView tips;
    private TextView time;
    private TextView content;


    public MsgViewHolderCall(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.my_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        messageTitle = findViewById(R.id.message_title);
        tips = findViewById(R.id.tips);
        time = findViewById(R.id.time);
        content = findViewById(R.id.content);
    }

    @Override
    protected boolean shouldDisplayNick() {
        return false;
    }


    @Override
    protected void bindContentView() {

        // Without an attachment the method returns before touching the views, leaving their
        // earlier text in place.
        if (message.getAttachment() == null){
            return;
        }
        CallAttachment attachment = (CallAttachment) message.getAttachment();
        messageTitle.setText(attachment.getNoticeTitle());
        // The date string goes through Long.parseLong, so it must hold only digits; a null or
        // non-numeric value throws NumberFormatException.
        time.setText(TimeUtil.getTimeShowString(Long.parseLong(attachment.getNotceDate()), false));

        // Made visible first because the final else branch may have hidden the badge on an earlier
        // bind.
        tips.setVisibility(View.VISIBLE);
        content.setText(attachment.getNoticeTxt());
        // Each known type sets its own label and badge colour; types 1 and 3 share the same
        // colour, and type 4, for example, shows "匹配".
        if (attachment.getNoticeType() == SYSTEM_NOTICE_TIPS){
            tips.setText("提示");
            tips.getDelegate().setBackgroundColor(Color.parseColor("#fffe4747"));
        }else if (attachment.getNoticeType() == SYSTEM_NOTICE_PLATFORM){
            tips.setText("公告");
            tips.getDelegate().setBackgroundColor(Color.parseColor("#ff7647fe"));
        }else if (attachment.getNoticeType() == SYSTEM_NOTICE_SPEED_MATCH){
            tips.setText("匹配");
            tips.getDelegate().setBackgroundColor(Color.parseColor("#ff07d7a4"));
        }else if (attachment.getNoticeType() == SYSTEM_NOTICE_EVALUATE){
            tips.setText("评价");
            tips.getDelegate().setBackgroundColor(Color.parseColor("#ff3f87ff"));
        }else if (attachment.getNoticeType() == SYSTEM_NOTICE_SPEED_GREET){
            tips.setText("招呼");
            tips.getDelegate().setBackgroundColor(Color.parseColor("#fffe4747"));
        }else {
            tips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        CallAttachment attachment = (CallAttachment) message.getAttachment();
        attachment.getNoticeType();
    }

    /**
     * isMathParent and isMiddleItem both return true, while the overrides below return 0 for both
     * side backgrounds and false for avatar, bubble and receipt.
     */
    @Override
    protected boolean isMathParent() {
        return true;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
}
