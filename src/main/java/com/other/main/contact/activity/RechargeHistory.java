/*
 * Holds one recharge record as string fields with getters and setters, and makes it transferable
 * as a Parcelable or through Java serialization. Instances start empty from the no-argument
 * constructor and are filled by setters, or are rebuilt from a Parcel through CREATOR. CREATOR
 * calls the Parcel constructor, which reads the ten fields in the same order writeToParcel writes
 * them. toString yields a three-line summary.
 */
package com.other.main.contact.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 充值信息
 */
public class RechargeHistory implements Parcelable, Serializable {

    /**
     * rechargeChannel      充值渠道
     * money                充值金额
     * rechargeTime         充值时间
     * rechargeProject      充值项目
     * promotionChannel     推广渠道
     * systemType           系统类型
     * accountId            账户id
     * rechargeType         充值类型
     */


    private String id;
    /**
     * id and userId have no entry in the field list above; money and rechargeTime stay unparsed
     * strings, so sorting or summing records needs conversion by the caller.
     */
    private String userId;
    private String rechargeChannel;
    private String money;
    private String rechargeTime;
    private String rechargeProject;
    private String promotionChannel;
    private String systemType;
    private String accountId;
    private String rechargeType;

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

    public String getRechargeChannel() {
        return rechargeChannel;
    }

    public void setRechargeChannel(String rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public String getRechargeProject() {
        return rechargeProject;
    }

    public void setRechargeProject(String rechargeProject) {
        this.rechargeProject = rechargeProject;
    }

    public String getPromotionChannel() {
        return promotionChannel;
    }

    public void setPromotionChannel(String promotionChannel) {
        this.promotionChannel = promotionChannel;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    @Override
    public String toString() {
        // Shows amount, time and project, each ending in a newline; channel, type and id fields
        // are left out, and null values print as null.
        return "充值金额:" + money + "\n充值时间:"+ rechargeTime+"\n充值项目:"  + rechargeProject + "\n";
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the reads in RechargeHistory(Parcel); writing money before
        // rechargeChannel here alone would make the receiver treat the amount as the channel and
        // the channel as the amount.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.rechargeChannel);
        dest.writeString(this.money);
        dest.writeString(this.rechargeTime);
        dest.writeString(this.rechargeProject);
        dest.writeString(this.promotionChannel);
        dest.writeString(this.systemType);
        dest.writeString(this.accountId);
        dest.writeString(this.rechargeType);
    }

    public RechargeHistory() {
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them; a null string survives the round
     * trip as null.
     */
    protected RechargeHistory(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.rechargeChannel = in.readString();
        this.money = in.readString();
        this.rechargeTime = in.readString();
        this.rechargeProject = in.readString();
        this.promotionChannel = in.readString();
        this.systemType = in.readString();
        this.accountId = in.readString();
        this.rechargeType = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild a RechargeHistory from a Parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<RechargeHistory> CREATOR = new Parcelable.Creator<RechargeHistory>() {
        @Override
        public RechargeHistory createFromParcel(Parcel source) {
            return new RechargeHistory(source);
        }

        @Override
        public RechargeHistory[] newArray(int size) {
            return new RechargeHistory[size];
        }
    };
}
