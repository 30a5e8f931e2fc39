/*
 * Withdrawal request carrying the user id, the target account id and type, the amount and the
 * withdrawal type, each with a getter and setter.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

/**
 * 提现申请
 */
public class AccountWithdrawReqBean extends BaseRequestBean {
    /**
     * Boxed Long, so an unset user id stays null rather than 0.
     */
    private Long userId;
    private String accountId;
    private String accType;
    /**
     * A primitive double that defaults to 0.0 when never set.
     */
    private double withdrawalsMoney;
    /**
     * accType and withdrawalsType are plain strings; this class fixes no allowed values.
     */
    private String withdrawalsType;

    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
    public String getAccType() { return accType; }
    public void setAccType(String accType) { this.accType = accType; }
    public double getWithdrawalsMoney() { return withdrawalsMoney; }
    public void setWithdrawalsMoney(double withdrawalsMoney) { this.withdrawalsMoney = withdrawalsMoney; }
    public String getWithdrawalsType() { return withdrawalsType; }
    public void setWithdrawalsType(String withdrawalsType) { this.withdrawalsType = withdrawalsType; }
}
