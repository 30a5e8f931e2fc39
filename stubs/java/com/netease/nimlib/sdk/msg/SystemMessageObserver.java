// Stand-in for NetEase's IM SDK (not served): observers of the system message unread count.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageObserver {
    private static final List<Observer<Integer>> unread = new ArrayList<>();

    /** The count never changes in this process (see SystemMessageService). */
    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
        NimCloud.observe(unread, observer, register);
    }
}
