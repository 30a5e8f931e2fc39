/*
 * Plain serializable data holder for one user's account: silver-coin totals, settlement points,
 * gift points, free live minutes and the accounts used for withdrawal. It has no logic of its own.
 * Every field is read and written through a getter/setter pair, and nothing checks or links the
 * values. Coin counts are kept as strings, while ids and times are numbers. Implementing
 * Serializable lets an instance be written whole into a Bundle, an Intent or any other
 * Java-serialization stream.
 */
package com.britenia.aiyu.uikit.http.been.info;

import java.io.Serializable;

public class AccountInfo implements Serializable {

    /**
     * Boxed Long, so it stays null until set, unlike userId, which reads as 0 when never assigned.
     */
    private Long id;
    // 用户id
    private long userId;
    // 可提现银币总额
    private String totalcashCount;
    // 已提现银币
    private String reflectcashCount;
    // 创建日期
    private long createDate;
    // 最后更新时间
    private long lastupDate;
    // 可结算点位
    private int amountSettled;
    // 结算类型 siyinxiang_chat 私语 tv_like 送礼
    private String accountType;
    // 账户赠送点位
    private int chatCoin = 0;
    //直播免费时长(分钟)
    int freeVedioMts = 0;
    // 提现账户
    private String withdrawalsAccount;

    /**
     * These two accounts sit beside withdrawalsAccount, and no rule here ties them to each other
     * or to it.
     */
    private String accountAlipay;
    private String accountBankCard;


    public int getFreeVedioMts() {
        return freeVedioMts;
    }

    public void setFreeVedioMts(int freeVedioMts) {
        this.freeVedioMts = freeVedioMts;
    }

    /**
     * The no-argument constructor leaves every field at its initial value: null objects, 0 for
     * numbers, and 0 for chatCoin and freeVedioMts.
     */
    public AccountInfo() {
    }

    public String getAccountAlipay() {
        return accountAlipay;
    }

    public String getAccountBankCard() {
        return accountBankCard;
    }

    public void setAccountBankCard(String accountBankCard) {
        this.accountBankCard = accountBankCard;
    }

    public void setAccountAlipay(String accountAlipay) {
        this.accountAlipay = accountAlipay;
    }

    public String getWithdrawalsAccount() {
        return withdrawalsAccount;
    }

    public void setWithdrawalsAccount(String withdrawalsAccount) {
        this.withdrawalsAccount = withdrawalsAccount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTotalcashCount() {
        return totalcashCount;
    }

    public void setTotalcashCount(String totalcashCount) {
        this.totalcashCount = totalcashCount;
    }

    public String getReflectcashCount() {
        return reflectcashCount;
    }

    public void setReflectcashCount(String reflectcashCount) {
        this.reflectcashCount = reflectcashCount;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getLastupDate() {
        return lastupDate;
    }

    public void setLastupDate(long lastupDate) {
        this.lastupDate = lastupDate;
    }

    public int getAmountSettled() {
        return amountSettled;
    }

    public void setAmountSettled(int amountSettled) {
        this.amountSettled = amountSettled;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public int getChatCoin() {
        return chatCoin;
    }
    public void setChatCoin(int chatCoin) {
        this.chatCoin = chatCoin;
    }
}
