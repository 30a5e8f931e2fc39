// Stand-in for NetEase's IM UI kit (not served): events of the recent-contacts list.
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentContactsCallback {
    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /** Text shown for a custom attachment, or null for the default. */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /** Text shown for a tip message, or null for the default. */
    String getDigestOfTipMsg(RecentContact recent);
}
