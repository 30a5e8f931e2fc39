/*
 * Holds one invitation reward line: two user names and an int devoteMoney amount, as a
 * Serializable bean with no logic.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

public class TimeInviteRewardModel implements Serializable {
    private String userName;
    private String invitedUserName;
    /**
     * An int, unlike the String amounts in InvitationAwardModel, so no parsing is needed; it reads
     * 0 when unset.
     */
    private int devoteMoney;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInvitedUserName() {
        return invitedUserName;
    }

    public void setInvitedUserName(String invitedUserName) {
        this.invitedUserName = invitedUserName;
    }

    public int getDevoteMoney() {
        return devoteMoney;
    }

    public void setDevoteMoney(int devoteMoney) {
        this.devoteMoney = devoteMoney;
    }
}
