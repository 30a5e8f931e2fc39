/*
 * Holds one invitation detail row with plain getters and setters and no logic. Several values are
 * typed Object rather than a concrete type, so their runtime class is whatever the deserializer or
 * caller stored. Readers must check with instanceof before casting. Mixed types sit side by side:
 * devoteMoney is an int while inviteCash is a String.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

public class InvitationDetailsBean implements Serializable {
    private long id;
    private String alias;
    /**
     * createTime and rechargeTime are separate longs, both 0 until set; nothing orders them.
     */
    private long createTime;
    private long rechargeTime;
    /**
     * An Object field, so a cast such as (Double) getRechargeMoney() throws ClassCastException if
     * a different number type or a String was stored; the same holds for anchorGetCoin,
     * devotePercent and rewardType.
     */
    private Object rechargeMoney;
    private int devoteMoney;
    private Object anchorGetCoin;
    private int userNo;
    private Object devotePercent;
    private Object rewardType;
    private String inviteCash;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(long rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public Object getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(Object rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public int getDevoteMoney() {
        return devoteMoney;
    }

    public void setDevoteMoney(int devoteMoney) {
        this.devoteMoney = devoteMoney;
    }

    public Object getAnchorGetCoin() {
        return anchorGetCoin;
    }

    public void setAnchorGetCoin(Object anchorGetCoin) {
        this.anchorGetCoin = anchorGetCoin;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public Object getDevotePercent() {
        return devotePercent;
    }

    public void setDevotePercent(Object devotePercent) {
        this.devotePercent = devotePercent;
    }

    public Object getRewardType() {
        return rewardType;
    }

    public void setRewardType(Object rewardType) {
        this.rewardType = rewardType;
    }

    public String getInviteCash() {
        return inviteCash;
    }

    public void setInviteCash(String inviteCash) {
        this.inviteCash = inviteCash;
    }
}
