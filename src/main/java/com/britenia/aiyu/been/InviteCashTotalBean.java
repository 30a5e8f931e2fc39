/*
 * Holds six int totals for invitation cash, covering anchor and user amounts and two pairs of
 * invite counters, as a Serializable bean with no logic. Unset fields read as 0.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

public class InviteCashTotalBean implements Serializable {
    /**
     * All totals are ints, so values above 2147483647 cannot be held, and fractional amounts must
     * be rounded before they are set.
     */
    private int amountAnchorTotal;
    private int amountUserTotal;
    private int inviteMail;
    private int inviteMailTotal;
    private int inviteFeMailTotal;
    private int inviteFeMail;

    public int getAmountUserTotal() {
        return amountUserTotal;
    }

    public void setAmountUserTotal(int amountUserTotal) {
        this.amountUserTotal = amountUserTotal;
    }

    public int getInviteMail() {
        return inviteMail;
    }

    public void setInviteMail(int inviteMail) {
        this.inviteMail = inviteMail;
    }

    public int getInviteMailTotal() {
        return inviteMailTotal;
    }

    public void setInviteMailTotal(int inviteMailTotal) {
        this.inviteMailTotal = inviteMailTotal;
    }

    public int getAmountAnchorTotal() {
        return amountAnchorTotal;
    }

    public void setAmountAnchorTotal(int amountAnchorTotal) {
        this.amountAnchorTotal = amountAnchorTotal;
    }

    public int getInviteFeMailTotal() {
        return inviteFeMailTotal;
    }

    public void setInviteFeMailTotal(int inviteFeMailTotal) {
        this.inviteFeMailTotal = inviteFeMailTotal;
    }

    public int getInviteFeMail() {
        return inviteFeMail;
    }

    public void setInviteFeMail(int inviteFeMail) {
        this.inviteFeMail = inviteFeMail;
    }
}
