// Stand-in for NetEase's IM SDK (not served): the push service's do-not-disturb period.
package com.netease.nimlib.sdk.mixpush;

public class MixPushService {
    private boolean configured;
    private boolean open;
    private String startTime;
    private String stopTime;

    public boolean isPushNoDisturbConfigExist() {
        return configured;
    }

    /** Times as "HH:mm". */
    public void setPushNoDisturbConfig(boolean open, String startTime, String stopTime) {
        this.open = open;
        this.startTime = startTime;
        this.stopTime = stopTime;
        configured = true;
    }
}
