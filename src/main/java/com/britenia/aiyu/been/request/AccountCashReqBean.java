/*
 * Describes a withdrawal request: the user's id, the amount as text and an accountType code,
 * alongside fields for a bank card with its deposit bank, an Alipay account, a WeChat account and
 * a name. Every value goes in through a plain setter with no validation, and toString prints all
 * eight fields.
 */
package com.britenia.aiyu.been.request;

public class AccountCashReqBean  {


    /**
     * depositBank : 招商银行
     * withdrawalsAccount : 10
     * accountType : 2
     */

    private String name;
    private String depositBank;
    private String accountBankCard;
    private String accountAlipay;
    /**
     * Amount as text, as in the sample value 10; callers convert it before any comparison or sum.
     */
    private String withdrawalsAccount;
    /**
     * Boxed so it can be null; toString then prints userId=null without quotes.
     */
    private Long userId;
    /**
     * A code kept as a String, such as 2 in the sample, not as an int.
     */
    private String accountType;
    private String accountWebchat;

    @Override
    public String toString() {
        // Lists userId first and name last, an order unrelated to the field declarations; strings
        // are single-quoted, the Long id is not.
        return "AccountCashReqBean{" +
                "userId=" + userId +
                ", accountType='" + accountType + '\'' +
                ", accountAlipay='" + accountAlipay + '\'' +
                ", accountBankCard='" + accountBankCard + '\'' +
                ", withdrawalsAccount='" + withdrawalsAccount + '\'' +
                ", depositBank='" + depositBank + '\'' +
                ", accountWebchat='" + accountWebchat + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountWebchat() {
        return accountWebchat;
    }

    public void setAccountWebchat(String accountWebchat) {
        this.accountWebchat = accountWebchat;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountAlipay() {
        return accountAlipay;
    }

    public void setAccountAlipay(String accountAlipay) {
        this.accountAlipay = accountAlipay;
    }

    public String getAccountBankCard() {
        return accountBankCard;
    }

    public void setAccountBankCard(String accountBankCard) {
        this.accountBankCard = accountBankCard;
    }

    public String getWithdrawalsAccount() {
        return withdrawalsAccount;
    }

    public void setWithdrawalsAccount(String withdrawalsAccount) {
        this.withdrawalsAccount = withdrawalsAccount;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }
}
