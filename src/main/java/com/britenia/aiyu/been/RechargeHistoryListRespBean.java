/*
 * One recharge or income history row built on BasePageRespBean, whose inherited id comes with the
 * row, plus a project name, two time fields, a coin value, an item name and an amount.
 */
package com.britenia.aiyu.been;

import com.britenia.aiyu.been.base.BasePageRespBean;

/**
 * 充值/收入记录
 */
public class RechargeHistoryListRespBean extends BasePageRespBean {
    private String rechargeProject;
    /**
     * rechargeTime is a long while createTime is a String, so the two time fields need different
     * formatting paths.
     */
    private long rechargeTime;
    /**
     * chatCoin and amount are both strings, so any totals need parsing first.
     */
    private String chatCoin;
    private String itemName;
    private String createTime;
    private String amount;

    public String getRechargeProject() { return rechargeProject; }
    public void setRechargeProject(String rechargeProject) { this.rechargeProject = rechargeProject; }
    public long getRechargeTime() { return rechargeTime; }
    public void setRechargeTime(long rechargeTime) { this.rechargeTime = rechargeTime; }
    public String getChatCoin() { return chatCoin; }
    public void setChatCoin(String chatCoin) { this.chatCoin = chatCoin; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
}
