/*
 * Holds a summary of invitation rewards: counts, totals, commission rates and a contact handle,
 * each with a getter and setter and no logic. Apart from invitorBind, every value is a String.
 * Amounts such as amoutTotal or invCashLimit are therefore not numbers here, and a caller doing
 * arithmetic must parse them and handle null or malformed text. Serializable lets the whole
 * summary move through Java serialization.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

public class InvitationAwardModel implements Serializable {
    private String inviteCount;  // 邀请数量
    private String amoutTotal; // 累计邀请奖励
    private String amount;    // 提现金额
    private String inviteRewared; // 累计提现余额
    private String anchorFamilyWechat; // 微信号
    /**
     * The two commission rates are separate Strings; nothing links them or checks their format.
     */
    private String inviteDevideRateFemail;  // 邀请主播提成
    /**
     * The only int field; when never set it reads 0, which a caller cannot tell apart from a real
     * 0.
     */
    private int invitorBind; // 邀请人id
    private String invCashLimit; // 可提现余额
    private String inviteDevideRateMail; // 邀请用户提成

    public String getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getAmoutTotal() {
        return amoutTotal;
    }

    public void setAmoutTotal(String amoutTotal) {
        this.amoutTotal = amoutTotal;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getInviteRewared() {
        return inviteRewared;
    }

    public void setInviteRewared(String inviteRewared) {
        this.inviteRewared = inviteRewared;
    }

    public String getAnchorFamilyWechat() {
        return anchorFamilyWechat;
    }

    public void setAnchorFamilyWechat(String anchorFamilyWechat) {
        this.anchorFamilyWechat = anchorFamilyWechat;
    }

    public String getInviteDevideRateFemail() {
        return inviteDevideRateFemail;
    }

    public void setInviteDevideRateFemail(String inviteDevideRateFemail) {
        this.inviteDevideRateFemail = inviteDevideRateFemail;
    }

    public int getInvitorBind() {
        return invitorBind;
    }

    public void setInvitorBind(int invitorBind) {
        this.invitorBind = invitorBind;
    }

    public String getInvCashLimit() {
        return invCashLimit;
    }

    public void setInvCashLimit(String invCashLimit) {
        this.invCashLimit = invCashLimit;
    }

    public String getInviteDevideRateMail() {
        return inviteDevideRateMail;
    }

    public void setInviteDevideRateMail(String inviteDevideRateMail) {
        this.inviteDevideRateMail = inviteDevideRateMail;
    }
}
