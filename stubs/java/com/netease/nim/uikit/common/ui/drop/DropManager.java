// Stand-in for NetEase's IM UI kit (not served): holds the state of dragged unread badges.
package com.netease.nim.uikit.common.ui.drop;

public class DropManager {
    private static DropManager instance;

    public static synchronized DropManager getInstance() {
        if (instance == null) {
            instance = new DropManager();
        }
        return instance;
    }

    /** Drops the state at logout; the next getInstance starts afresh. */
    public void destroy() {
        synchronized (DropManager.class) {
            instance = null;
        }
    }
}
