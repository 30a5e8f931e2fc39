/*
 * Holds one user profile record as plain mutable fields, each with a getter and setter, plus a
 * toString that dumps every field on one line for logging. Nothing is computed or validated: every
 * setter stores its argument as given. Related values such as age and birthday, onLine and
 * isOnLine, or the three head image fields are kept apart, so callers must set each one
 * themselves. Implementing Serializable lets a whole record be written and read with Java object
 * serialization.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

/**
 * No constructor is declared, so only the implicit no-argument one exists. A new instance has 0 in
 * every int and long, 0.0 in distance and null in every String until setters run, and toString
 * prints those defaults, e.g. alias='null'.
 */
public class HomeAnchorBeen implements Serializable{
    /**
     * userId and id are both longs and userNo is an int; the class links none of them, so filling
     * one leaves the others at 0.
     */
    private long userId;
    /**
     * birthday is a long and age an int; nothing derives one from the other, so setBirthday leaves
     * age unchanged.
     */
    private long birthday;
    private String alias;
    private String address;
    private String channel;
    private String friendPurpose;
    private int age;
    private int coinCnt;
    private int continuousCnt;
    /**
     * createTime and modifyTime are independent longs; no setter checks that modifyTime is not
     * earlier than createTime.
     */
    private long createTime;
    /**
     * distance is a double, so a value of 3 prints in toString as distance=3.0.
     */
    private double distance;
    /**
     * headImageId, headImageUrl and headUrl are three separate fields with their own setters;
     * changing one does not update the others, and toString prints all three.
     */
    private long headImageId;
    private String headImageUrl;
    private String headUrl;
    private long id;
    /**
     * isAnchor is an int rather than a boolean, so the setter keeps any value it receives and
     * callers decide which values count as set.
     */
    private int isAnchor;
    private int level;
    private long modifyTime;
    /**
     * onLine and isOnLine are two independent int fields with separate accessors; toString prints
     * both, and setting one leaves the other at its old value.
     */
    private int onLine;
    private int isOnLine;
    /**
     * openMessage, openOnlineNotice, openVedio and openVoice are ints like the other flags, and
     * their setters check no range.
     */
    private int openMessage;
    private int openOnlineNotice;
    private int openVedio;
    /**
     * chatcoinLevel and chatcoinLevelIconUrl are set separately; this class never looks up the
     * icon URL from the level.
     */
    private int chatcoinLevel;
    private int openVoice;
    private String profession;
    private String remark;
    private int heroic;
    private int scoreCnt;
    private int sex;
    private String userName;
    private int userNo;
    private int vip;   // 会员类型
    private String yxToken;
    /**
     * Kept as a String rather than a number, so a caller needing arithmetic must parse it and
     * handle null or non-numeric text.
     */
    private String vedioRate;  // 视频接单费用
    private String chatcoinLevelIconUrl;  // 聊币等级图标地址

    /**
     * heroic's accessors sit apart from the other getters and setters but behave the same way,
     * storing and returning the int unchanged.
     */
    public int getHeroic() {
        return heroic;
    }

    public void setHeroic(int heroic) {
        this.heroic = heroic;
    }

    /**
     * Builds the log line in an order different from declaration, starting with isOnLine and
     * ending with heroic. String fields are wrapped in single quotes and a null String prints as
     * null. heroic is quoted too although it is an int, so a heroic of 5 prints as heroic='5'.
     */
    @Override
    public String toString() {
        return "HomeAnchorBeen{" +
                "isOnLine=" + isOnLine +
                ", headImageUrl='" + headImageUrl + '\'' +
                ", chatcoinLevelIconUrl='" + chatcoinLevelIconUrl + '\'' +
                ", alias='" + alias + '\'' +
                ", chatcoinLevel=" + chatcoinLevel +
                ", vedioRate='" + vedioRate + '\'' +
                ", userId=" + userId +
                ", address='" + address + '\'' +
                ", age=" + age +
                ", birthday=" + birthday +
                ", channel='" + channel + '\'' +
                ", coinCnt=" + coinCnt +
                ", continuousCnt=" + continuousCnt +
                ", createTime=" + createTime +
                ", distance=" + distance +
                ", friendPurpose='" + friendPurpose + '\'' +
                ", headImageId=" + headImageId +
                ", headUrl='" + headUrl + '\'' +
                ", id=" + id +
                ", isAnchor=" + isAnchor +
                ", level=" + level +
                ", modifyTime=" + modifyTime +
                ", onLine=" + onLine +
                ", openMessage=" + openMessage +
                ", openOnlineNotice=" + openOnlineNotice +
                ", openVedio=" + openVedio +
                ", openVoice=" + openVoice +
                ", profession='" + profession + '\'' +
                ", remark='" + remark + '\'' +
                ", scoreCnt=" + scoreCnt +
                ", sex=" + sex +
                ", userName='" + userName + '\'' +
                ", userNo=" + userNo +
                ", vip=" + vip +
                ", yxToken='" + yxToken + '\'' +
                ", heroic='" + heroic + '\'' +
                '}';
    }

    public int getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(int isOnLine) {
        this.isOnLine = isOnLine;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getChatcoinLevelIconUrl() {
        return chatcoinLevelIconUrl;
    }

    public void setChatcoinLevelIconUrl(String chatcoinLevelIconUrl) {
        this.chatcoinLevelIconUrl = chatcoinLevelIconUrl;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getChatcoinLevel() {
        return chatcoinLevel;
    }

    public void setChatcoinLevel(int chatcoinLevel) {
        this.chatcoinLevel = chatcoinLevel;
    }

    public String getVedioRate() {
        return vedioRate;
    }

    public void setVedioRate(String vedioRate) {
        this.vedioRate = vedioRate;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getCoinCnt() {
        return coinCnt;
    }

    public void setCoinCnt(int coinCnt) {
        this.coinCnt = coinCnt;
    }

    public int getContinuousCnt() {
        return continuousCnt;
    }

    public void setContinuousCnt(int continuousCnt) {
        this.continuousCnt = continuousCnt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getFriendPurpose() {
        return friendPurpose;
    }

    public void setFriendPurpose(String friendPurpose) {
        this.friendPurpose = friendPurpose;
    }

    public long getHeadImageId() {
        return headImageId;
    }

    public void setHeadImageId(long headImageId) {
        this.headImageId = headImageId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }

    public int getOpenMessage() {
        return openMessage;
    }

    public void setOpenMessage(int openMessage) {
        this.openMessage = openMessage;
    }

    public int getOpenOnlineNotice() {
        return openOnlineNotice;
    }

    public void setOpenOnlineNotice(int openOnlineNotice) {
        this.openOnlineNotice = openOnlineNotice;
    }

    public int getOpenVedio() {
        return openVedio;
    }

    public void setOpenVedio(int openVedio) {
        this.openVedio = openVedio;
    }

    public int getOpenVoice() {
        return openVoice;
    }

    public void setOpenVoice(int openVoice) {
        this.openVoice = openVoice;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getScoreCnt() {
        return scoreCnt;
    }

    public void setScoreCnt(int scoreCnt) {
        this.scoreCnt = scoreCnt;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getYxToken() {
        return yxToken;
    }

    public void setYxToken(String yxToken) {
        this.yxToken = yxToken;
    }


}
