/*
 * Describes one pairing round: who sent to whom, with aliases and avatar URLs, gift details, a
 * message, creation time and its display text, praise data and anchor flags. It does not extend
 * BaseResponseBean, so it has no base response fields and serves as an item nested in other
 * responses. The accessors only read and assign the fields.
 */
package com.other.app.http.resp;

import java.util.ArrayList;

/**
 * 缘分一轮配对信息bean
 *
 */
public class PredestinationBean {
    /**
     * Ids, giftCoin and praiseCount are Strings, so any counting or arithmetic needs the caller to
     * parse them first and to handle null or text that is not a number.
     */
    String id;
    String fromUserId;
    String toUserId;
    String fromUserAlias;
    String toUserAlias;
    String giftCoin;
    String giftCode;
    String praiseCount;
    String sendMsg;
    String createTime;
    /**
     * Kept apart from createTime, so the display text is whatever was set and is never computed
     * from createTime here.
     */
    String createTimeDes;
    /**
     * A separate field from fromUserHeadUrl and toUserHeadUrl, and nothing in this class links it
     * to either one.
     */
    String headUrl;
    String fromUserHeadUrl;
    String toUserHeadUrl;
    /**
     * The anchor markers are ints rather than booleans and read 0 until set.
     */
    int fromUserIsAnchor;
    int toUserIsAnchor;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    boolean praiseFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getFromUserAlias() {
        return fromUserAlias;
    }

    public void setFromUserAlias(String fromUserAlias) {
        this.fromUserAlias = fromUserAlias;
    }

    public String getToUserAlias() {
        return toUserAlias;
    }

    public void setToUserAlias(String toUserAlias) {
        this.toUserAlias = toUserAlias;
    }

    public String getGiftCoin() {
        return giftCoin;
    }

    public void setGiftCoin(String giftCoin) {
        this.giftCoin = giftCoin;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getSendMsg() {
        return sendMsg;
    }

    public void setSendMsg(String sendMsg) {
        this.sendMsg = sendMsg;
    }

    /**
     * Declared among the accessors; it is null until set.
     */
    ArrayList<PraiseUsers> praiseUsers;

    public ArrayList<PraiseUsers> getPraiseUsers() {
        return praiseUsers;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through this
     * bean.
     */
    public void setPraiseUsers(ArrayList<PraiseUsers> praiseUsers) {
        this.praiseUsers = praiseUsers;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFromUserHeadUrl() {
        return fromUserHeadUrl;
    }

    public void setFromUserHeadUrl(String fromUserHeadUrl) {
        this.fromUserHeadUrl = fromUserHeadUrl;
    }

    public String getToUserHeadUrl() {
        return toUserHeadUrl;
    }

    public void setToUserHeadUrl(String toUserHeadUrl) {
        this.toUserHeadUrl = toUserHeadUrl;
    }

    public int getFromUserIsAnchor() {
        return fromUserIsAnchor;
    }

    public void setFromUserIsAnchor(int fromUserIsAnchor) {
        this.fromUserIsAnchor = fromUserIsAnchor;
    }

    public int getToUserIsAnchor() {
        return toUserIsAnchor;
    }

    public void setToUserIsAnchor(int toUserIsAnchor) {
        this.toUserIsAnchor = toUserIsAnchor;
    }

    public String getCreateTimeDes() {
        return createTimeDes;
    }

    public void setCreateTimeDes(String createTimeDes) {
        this.createTimeDes = createTimeDes;
    }

    public boolean isPraiseFlag() {
        return praiseFlag;
    }

    public void setPraiseFlag(boolean praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
