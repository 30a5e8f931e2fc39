// Stand-in for NetEase's IM UI kit (not served): what the chat screen offers to its parts.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    /** Sends the message in this session; false when it was not sent. */
    boolean sendMessage(IMMessage msg);

    /** Called when a panel of the input bar opens, so the message list can scroll to its end. */
    void onInputPanelExpand();
}
