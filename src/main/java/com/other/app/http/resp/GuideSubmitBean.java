/*
 * Result of a guide submission: user id, identity status, busy and online codes, a reason text and
 * a distance. All fields are private, and each value goes only through its getter and setter, with
 * no checks.
 */
package com.other.app.http.resp;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

public class GuideSubmitBean extends BaseResponseBean {

    /**
     * 用户id
     */
    private long userId;

    /**
     * 身份证信息
     */
    private int identified;

    /**
     * Held as an int here, while RateModifierRespBean holds a busy value of the same name as a
     * String.
     */
    private int busy;

    /**
     * Held as an int, unlike the String onLine in RateModifierRespBean, so values from the two
     * beans are compared differently.
     */
    private int onLine;

    /**
     * 原因
     */
    private String reason;

    /**
     * 距离
     */
    private int nearDis;

    public int getBusy() {
        return busy;
    }

    public void setBusy(int busy) {
        this.busy = busy;
    }

    public int getIdentified() {
        return identified;
    }

    public void setIdentified(int identified) {
        this.identified = identified;
    }

    public int getNearDis() {
        return nearDis;
    }

    public void setNearDis(int nearDis) {
        this.nearDis = nearDis;
    }

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
