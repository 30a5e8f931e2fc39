// Stand-in for NetEase's IM UI kit (not served): tells when the data sync after login is done.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.Observer;

public class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver instance = new LoginSyncDataStatusObserver();

    public static LoginSyncDataStatusObserver getInstance() {
        return instance;
    }

    /**
     * True when the sync is already done (the observer is then not kept). The SDK stand-in keeps
     * its data in this process and has no sync phase after login, so this is always the case.
     */
    public boolean observeSyncDataCompletedEvent(Observer<Void> observer) {
        return true;
    }
}
