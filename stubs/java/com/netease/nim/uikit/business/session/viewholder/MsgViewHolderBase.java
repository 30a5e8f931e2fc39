// Stand-in for NetEase's IM UI kit (not served): shows one message of the chat list.
// Subclasses give the content layout and fill it.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The item view of the list row. */
    protected View view;
    /** Holds the content layout; it carries the bubble background. */
    protected FrameLayout contentContainer;
    /** The sender's avatar beside the content; a tap tells the kit's contact listener. */
    protected HeadImageView avatar;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    /** Looks up the views of the content layout (once). */
    protected abstract void inflateContentView();

    /** Shows message in the content views. */
    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected boolean isShowBubble() {
        return true;
    }

    /** Bubble of received messages (a drawable), 0 for none. */
    protected int leftBackground() {
        return 0;
    }

    /** Bubble of sent messages (a drawable), 0 for none. */
    protected int rightBackground() {
        return 0;
    }

    /** A middle item (a notice) is centred instead of placed by direction. */
    protected boolean isMiddleItem() {
        return false;
    }

    /** Whether the content spans the row's width. */
    protected boolean isMathParent() {
        return false;
    }

    // This stand-in shows neither nicknames nor read receipts; subclasses may still tell whether
    // they want them.
    protected boolean shouldDisplayNick() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean shouldDisplayReceipt() {
        return true;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> getMsgAdapter() {
        return adapter;
    }

    /** True when the message came from another account than the logged-in one. */
    protected boolean isReceivedMessage() {
        return !message.getFromAccount().equals(NimUIKit.getAccount());
    }

    /** Shows data in holder's item view (a ViewGroup), building the content the first time. */
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        message = data;
        if (view == null) {
            view = holder.getConvertView();
            context = view.getContext();
            FrameLayout row = new FrameLayout(context);
            ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentContainer = new FrameLayout(context);
            row.addView(contentContainer);
            avatar = new HeadImageView(context);
            row.addView(avatar, new FrameLayout.LayoutParams(ScreenUtil.dip2px(40), ScreenUtil.dip2px(40)));
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NimUIKitImpl.getContactEventListener() != null) {
                        NimUIKitImpl.getContactEventListener().onAvatarClick(context, message.getFromAccount());
                    }
                }
            });
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
            contentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
            inflateContentView();
        }
        boolean received = isReceivedMessage();
        boolean head = isShowHeadImage() && !isMiddleItem();
        avatar.setVisibility(head ? View.VISIBLE : View.GONE);
        if (head) {
            ((FrameLayout.LayoutParams) avatar.getLayoutParams()).gravity = received ? Gravity.START : Gravity.END;
            avatar.loadBuddyAvatar(message.getFromAccount());
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(isMathParent() ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                isMiddleItem() ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        int inset = head ? avatar.getLayoutParams().width : 0;
        lp.setMargins(received ? inset : 0, 0, received ? 0 : inset, 0);
        contentContainer.setLayoutParams(lp);
        int bubble = isShowBubble() && !isMiddleItem() ? (received ? leftBackground() : rightBackground()) : 0;
        contentContainer.setBackgroundResource(bubble);
        bindContentView();
    }
}
