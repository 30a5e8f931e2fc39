/*
 * Request body for message billing, filled by ContactHttpClient's three send helpers and posted
 * via notifyImCharge. Those helpers always set userId, anchorUserId, msgType, messageNo 1 and
 * orderId. They never set rechargeId, expendId, duration or predestinationMsg, which therefore
 * stay null. Only the gift helper sets attach, sendType, syncYfFlag and predestinationType, and
 * only the social helper sets socialCoin.
 */
package com.britenia.aiyu.uikit.http.been.min;

public class NotifyImChargeReqBean {
    String rechargeId;
    String expendId;
    String duration;
    String userId;
    String anchorUserId;
    String msgType;
    /**
     * Every shown helper sets this to 1.
     */
    int messageNo;
    String orderId;
    GiftBean attach;
    // 主播发送为1，否则为2
    int sendType;
    private String socialCoin;
    /**
     * Left at 0 unless the gift helper sets it to -1, for an anchor sender or for a user sending
     * with isYf.
     */
    int predestinationType;
    private String predestinationMsg;
    /**
     * Set to 1 or 0 from the gift helper's isYf argument; in the other requests it stays 0.
     */
    int syncYfFlag;

    public String getSocialCoin() {
        return socialCoin;
    }

    public void setSocialCoin(String socialCoin) {
        this.socialCoin = socialCoin;
    }

    public String getPredestinationMsg() {
        return predestinationMsg;
    }

    public void setPredestinationMsg(String predestinationMsg) {
        this.predestinationMsg = predestinationMsg;
    }

    public int getPredestinationType() {
        return predestinationType;
    }

    public void setPredestinationType(int predestinationType) {
        this.predestinationType = predestinationType;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public GiftBean getAttach() {
        return attach;
    }

    public void setAttach(GiftBean attach) {
        this.attach = attach;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getExpendId() {
        return expendId;
    }

    public void setExpendId(String expendId) {
        this.expendId = expendId;
    }

    public int getMessageNo() {
        return messageNo;
    }

    public void setMessageNo(int messageNo) {
        this.messageNo = messageNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getSyncYfFlag() {
        return syncYfFlag;
    }

    public void setSyncYfFlag(int syncYfFlag) {
        this.syncYfFlag = syncYfFlag;
    }
}
