/*
 * Holds one user's money-account record as string fields with getters and setters, and lets it
 * move between Android components either as a Parcelable or through Java serialization.
 * writeToParcel and the Parcel constructor move all ten fields in one fixed order, and CREATOR
 * hands that constructor to the framework so that reading a Parcel yields a new MoneyAccount.
 * toString gives a two-line summary of the balances only.
 */
package com.other.main.contact.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 账户信息
 */
public class MoneyAccount implements Parcelable, Serializable {

    /**
     * userId               用户id
     * totalcashCount       总账户余额
     * reflectcashCount     可提现余额
     * accountType          账户类型
     * accountWebchat       微信账号
     * accountAlipay        支付宝账号
     * accountBankCard      银行卡账号
     * createDate           创建时间
     */

    private String id;
    /**
     * Balances, type and date are kept as raw strings with no parsing or validation here, so any
     * numeric handling is left to the caller.
     */
    private String userId;
    private String totalcashCount;
    private String reflectcashCount;
    private String accountType;
    private String accountWebchat;
    private String accountAlipay;
    private String accountBankCard;
    /**
     * withdrawalsAccount has no entry in the field list above; like the others it is parcelled in
     * its declared position, ninth.
     */
    private String withdrawalsAccount;
    private String createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountWebchat() {
        return accountWebchat;
    }

    public void setAccountWebchat(String accountWebchat) {
        this.accountWebchat = accountWebchat;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


    /**
     * Zero because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in MoneyAccount(Parcel) field for field;
        // swapping the two balance lines here alone would make the receiver store the withdrawable
        // balance in totalcashCount.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.totalcashCount);
        dest.writeString(this.reflectcashCount);
        dest.writeString(this.accountType);
        dest.writeString(this.accountWebchat);
        dest.writeString(this.accountAlipay);
        dest.writeString(this.accountBankCard);
        dest.writeString(this.withdrawalsAccount);
        dest.writeString(this.createDate);
    }

    public MoneyAccount() {
    }

    /**
     * Reads the strings back in exactly the sequence writeToParcel wrote them; a field written as
     * null comes back as null.
     */
    protected MoneyAccount(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.totalcashCount = in.readString();
        this.reflectcashCount = in.readString();
        this.accountType = in.readString();
        this.accountWebchat = in.readString();
        this.accountAlipay = in.readString();
        this.accountBankCard = in.readString();
        this.withdrawalsAccount = in.readString();
        this.createDate = in.readString();
    }

    @Override
    public String toString() {
        // Only the two balances are shown, each followed by a newline, and a null balance prints
        // as the text null.
        return "余额:"+totalcashCount  +"\n可提现余额:"+ reflectcashCount +"\n";
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<MoneyAccount> CREATOR = new Parcelable.Creator<MoneyAccount>() {
        @Override
        public MoneyAccount createFromParcel(Parcel source) {
            return new MoneyAccount(source);
        }

        @Override
        public MoneyAccount[] newArray(int size) {
            return new MoneyAccount[size];
        }
    };
}
