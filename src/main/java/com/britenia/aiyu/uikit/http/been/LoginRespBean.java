/*
 * Holds the user profile and feature switches from a login reply, alongside the status, token,
 * message and encrypted body that BaseResponseBean keeps. Every field has a plain getter and
 * setter pair with no checks, so any value is stored as given, including null for object and
 * String fields. A few fields start with non-zero defaults (predestinationLimit, openVedio,
 * openVoice, openMessage, continuousLoginDays) that stay until their setter runs.
 * BaseResponseBean.parseObject can build an instance from the decrypted body with fastjson, which
 * fills fields through these setters.
 */
package com.britenia.aiyu.uikit.http.been;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.info.AccountInfo;
import com.britenia.aiyu.uikit.http.been.info.HeadImageFileInfo;
import com.britenia.aiyu.uikit.ui.adapter.AnchorInfo;

import java.util.ArrayList;

/**
 * Java serialization of an instance throws NotSerializableException unless any non-null
 * headImageFile, account and anchor values are serializable too. This class inherits Serializable
 * from BaseResponseBean.
 */
public class LoginRespBean extends BaseResponseBean {

    /**
     * The int flags and counts such as this one, onLine and isAnchor read as 0 when the reply
     * leaves them out, because Java zero-initialises int fields.
     */
    private int isWxFirstLogin;
    private long id;
    private String userName;
    private int userNo;
    private String alias;
    private int sex;
    private int profession;
    /**
     * Kept as a raw long with no date conversion here, so a missing value reads as 0.
     */
    private long birthday;
    private int level;
    private String password;
    private String yxToken;
    private String remark;
    private long createTime;
    private long modifyTime;
    private int onLine;
    private int isAnchor;
    /**
     * Stature and weight are Strings, so this class does no numeric parsing or range checks on
     * them.
     */
    private String stature;
    private String weight;
    private String address;
    private long headImageId;
    /**
     * The nested objects headImageFile, account and anchor stay null when the reply omits them, so
     * callers must check before dereferencing.
     */
    private HeadImageFileInfo headImageFile;
    private AccountInfo account;
    private String headUrl;
    private String giftUrlPrefix;
    private String vip;
    private AnchorInfo anchor;
    private int commonRate;
    /**
     * Package-private fields like this one can be read and written directly by other classes in
     * this package, bypassing the getter and setter. This one starts at 58 and keeps that value
     * unless setPredestinationLimit is called.
     */
    int predestinationLimit=58;
    int onlineCnt;
    int scoreCnt;
    int coinCnt;
    int matchRate;
    int isGiveCoin;
    private String hobby;
    /**
     * Declared as ArrayList rather than List, so any setter argument must be an ArrayList.
     */
    private ArrayList<String> titleList;
    private int openVedioFlag;
    private int openVedioTime;
    private int openPayOrder;
    private String openVedioUid;
    int openVedio=1;//开放视频功能：0:没开通，1：开通
    int openVoice=1;//开放语音功能：0:没开通，1：开通
    int openMessage=1;//开放私聊功能：0:没开通，1：开通
    /**
     * Unlike the int flags, this is an Integer, so it stays null when never set and can tell
     * "absent" apart from 0.
     */
    private Integer openOnlineNotice;

    public String getOpenVedioUid() {
        return openVedioUid;
    }

    public void setOpenVedioUid(String openVedioUid) {
        this.openVedioUid = openVedioUid;
    }

    @Override
    public String toString() {
        // Lists only this class's fields: it does not call super.toString(), so the inherited
        // status, token, msg and body are not printed, and openVedioUid is also left out. String
        // values are wrapped in single quotes, so a null String prints as 'null', and nested
        // objects print through their own toString.
        return "LoginRespBean{" +
                "isWxFirstLogin=" + isWxFirstLogin +
                ", id=" + id +
                ", userName='" + userName + '\'' +
                ", userNo=" + userNo +
                ", alias='" + alias + '\'' +
                ", sex=" + sex +
                ", profession=" + profession +
                ", birthday=" + birthday +
                ", level=" + level +
                ", password='" + password + '\'' +
                ", yxToken='" + yxToken + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime=" + createTime +
                ", modifyTime=" + modifyTime +
                ", onLine=" + onLine +
                ", isAnchor=" + isAnchor +
                ", stature='" + stature + '\'' +
                ", weight='" + weight + '\'' +
                ", address='" + address + '\'' +
                ", headImageId=" + headImageId +
                ", openOnlineNotice=" + openOnlineNotice +
                ", headImageFile=" + headImageFile +
                ", account=" + account +
                ", headUrl='" + headUrl + '\'' +
                ", giftUrlPrefix='" + giftUrlPrefix + '\'' +
                ", vip='" + vip + '\'' +
                ", anchor=" + anchor +
                ", commonRate=" + commonRate +
                ", predestinationLimit=" + predestinationLimit +
                ", onlineCnt=" + onlineCnt +
                ", scoreCnt=" + scoreCnt +
                ", coinCnt=" + coinCnt +
                ", matchRate=" + matchRate +
                ", isGiveCoin=" + isGiveCoin +
                ", hobby='" + hobby + '\'' +
                ", titleList=" + titleList +
                ", openVedioFlag=" + openVedioFlag +
                ", openVedioTime=" + openVedioTime +
                ", openPayOrder=" + openPayOrder +
                ", openVedio=" + openVedio +
                ", openVoice=" + openVoice +
                ", openMessage=" + openMessage +
                ", continuousLoginDays=" + continuousLoginDays +
                ", continuousCnt=" + continuousCnt +
                ", isGiveScore=" + isGiveScore +
                '}';
    }

    public int getOpenPayOrder() {
        return openPayOrder;
    }

    public void setOpenPayOrder(int openPayOrder) {
        this.openPayOrder = openPayOrder;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
    public int getOpenVedioFlag() {
        return openVedioFlag;
    }

    public void setOpenVedioFlag(int openVedioFlag) {
        this.openVedioFlag = openVedioFlag;
    }
    public int getOpenVedioTime() {
        return openVedioTime;
    }

    public void setOpenVedioTime(int openVedioTime) {
        this.openVedioTime = openVedioTime;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public ArrayList<String> getTitleList() {
        return titleList;
    }

    /**
     * Keeps the reference passed in; later changes to that list by the caller also change this
     * bean.
     */
    public void setTitleList(ArrayList<String> titleList) {
        this.titleList = titleList;
    }

    /**
     * Returns 58 until setPredestinationLimit stores another value.
     */
    public int getPredestinationLimit() {
        return predestinationLimit;
    }
    public void setPredestinationLimit(int predestinationLimit) {
        this.predestinationLimit = predestinationLimit;
    }
    public String getGiftUrlPrefix() {
        return giftUrlPrefix;
    }
    public void setGiftUrlPrefix(String giftUrlPrefix) {
        this.giftUrlPrefix = giftUrlPrefix;
    }
    /**
     * Reads continuousCnt, whose declaration sits further down; Java allows a field to be used
     * above where it is declared.
     */
    public int getContinuousCnt() {
        return continuousCnt;
    }

    public void setContinuousCnt(int continuousCnt) {
        this.continuousCnt = continuousCnt;
    }
    /**
     * Separate from continuousLoginDays: this one starts at 0, while continuousLoginDays starts at
     * 1.
     */
    int continuousCnt;//用户连续登陆天数
    public int getCoinCnt() {
        return coinCnt;
    }

    public void setCoinCnt(int coinCnt) {
        this.coinCnt = coinCnt;
    }

    public int getScoreCnt() {
        return scoreCnt;
    }

    public void setScoreCnt(int scoreCnt) {
        this.scoreCnt = scoreCnt;
    }

    public int getCommonRate() {
        return commonRate;
    }

    public void setCommonRate(int commonRate) {
        this.commonRate = commonRate;
    }

    /**
     * Returns 1 until setOpenVedio is called, so a reply that never sets it leaves the feature
     * marked as opened.
     */
    public int getOpenVedio() {
        return openVedio;
    }
    public void setOpenVedio(int openVedio) {
        this.openVedio = openVedio;
    }
    /**
     * Same default of 1 as getOpenVedio.
     */
    public int getOpenVoice() {
        return openVoice;
    }
    public void setOpenVoice(int openVoice) {
        this.openVoice = openVoice;
    }
    /**
     * Same default of 1 as getOpenVedio.
     */
    public int getOpenMessage() {
        return openMessage;
    }
    public void setOpenMessage(int openMessage) {
        this.openMessage = openMessage;
    }
    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public Integer getOpenOnlineNotice() {
        return openOnlineNotice;
    }
    public void setOpenOnlineNotice(Integer openOnlineNotice) {
        this.openOnlineNotice = openOnlineNotice;
    }

    /**
     * Reads 0 when the reply omits the flag.
     */
    public int getIsWxFirstLogin() {
        return isWxFirstLogin;
    }

    public void setIsWxFirstLogin(int isWxFirstLogin) {
        this.isWxFirstLogin = isWxFirstLogin;
    }
    public int getIsGiveCoin() {
        return isGiveCoin;
    }

    public void setIsGiveCoin(int isGiveCoin) {
        this.isGiveCoin = isGiveCoin;
    }

    public AnchorInfo getAnchor() {
        return anchor;
    }

    public void setAnchor(AnchorInfo anchor) {
        this.anchor = anchor;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * The id is a long, while userNo is a separate int, so the two are not interchangeable.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Distinct from the token field inherited from BaseResponseBean; each has its own getter.
     */
    public String getYxToken() {
        return yxToken;
    }

    public void setYxToken(String yxToken) {
        this.yxToken = yxToken;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    /**
     * Reads 0 when the reply omits the flag; the anchor object is held separately in the anchor
     * field.
     */
    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getHeadImageId() {
        return headImageId;
    }

    public void setHeadImageId(long headImageId) {
        this.headImageId = headImageId;
    }

    public HeadImageFileInfo getHeadImageFile() {
        return headImageFile;
    }

    public void setHeadImageFile(HeadImageFileInfo headImageFile) {
        this.headImageFile = headImageFile;
    }

    public AccountInfo getAccount() {
        return account;
    }

    public void setAccount(AccountInfo account) {
        this.account = account;
    }

    public int getOnlineCnt() {
        return onlineCnt;
    }

    public void setOnlineCnt(int onlineCnt) {
        this.onlineCnt = onlineCnt;
    }

    public int getMatchRate() {
        return matchRate;
    }

    public void setMatchRate(int matchRate) {
        this.matchRate = matchRate;
    }

    /**
     * Reads isGiveScore, whose private declaration follows this setter.
     */
    public int getIsGiveScore() {
        return isGiveScore;
    }

    public void setIsGiveScore(int isGiveScore) {
        this.isGiveScore = isGiveScore;
    }
    private int isGiveScore;

    /**
     * Returns 1 until setContinuousLoginDays is called, unlike getContinuousCnt, which returns 0.
     */
    public int getContinuousLoginDays() {
        return continuousLoginDays;
    }

    public void setContinuousLoginDays(int continuousLoginDays) {
        this.continuousLoginDays = continuousLoginDays;
    }

    /**
     * Package-private like continuousCnt, so classes in this package can change it without the
     * setter.
     */
    int continuousLoginDays=1;

}
