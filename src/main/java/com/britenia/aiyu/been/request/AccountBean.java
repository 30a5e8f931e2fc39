/*
 * Carries a holder's name together with a deposit bank, a bank card number and an Alipay account,
 * all as String properties with getters and setters and no validation.
 */
package com.britenia.aiyu.been.request;

public class AccountBean  {

    private String name;
    private String depositBank;
    /**
     * Stored as text, so leading zeros in a card number are kept.
     */
    private String accountBankCard;
    private String accountAlipay;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getAccountBankCard() {
        return accountBankCard;
    }

    public void setAccountBankCard(String accountBankCard) {
        this.accountBankCard = accountBankCard;
    }

    public String getAccountAlipay() {
        return accountAlipay;
    }

    public void setAccountAlipay(String accountAlipay) {
        this.accountAlipay = accountAlipay;
    }
}
