/*
 * Response type extending BaseResponseBean that carries chat limits, charge rates, VIP and score
 * flags, and ids. isVip() is the only method that derives a value; every other method returns or
 * replaces one field. Most fields start at zero, false or null, but isNotifyInterface starts as
 * the string "true" and the three open* Integers start at -1, and they keep those values unless a
 * setter overwrites them.
 */
package com.britenia.aiyu.uikit.http.been;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

public class ImLimitRespBean extends BaseResponseBean {
    private boolean limit;
    /**
     * A String, not a boolean, so any check on it must compare text; a null set through the setter
     * replaces the "true" default.
     */
    private String isNotifyInterface = "true";
    /**
     * Boxed Integer starting at -1. A setter may store null, and then unboxing the getter's result
     * to int throws NullPointerException.
     */
    private Integer openVedio = -1;
    private Integer openVoice = -1;
    private Integer openMessage = -1;
    private int freeMsgMts;
    private int freeVedioMts;
    private int vedioNeedVipFlag;
    /**
     * A plain int, so an unset value reads as 0 rather than null, unlike the boxed limit* fields
     * below.
     */
    private int chatLimitCount;
    public int getFreeMsgMts() {
        return freeMsgMts;
    }

    public void setFreeMsgMts(int freeMsgMts) {
        this.freeMsgMts = freeMsgMts;
    }

    public int getFreeVedioMts() {
        return freeVedioMts;
    }

    public void setFreeVedioMts(int freeVedioMts) {
        this.freeVedioMts = freeVedioMts;
    }

    public int getVedioNeedVipFlag() {
        return vedioNeedVipFlag;
    }

    public void setVedioNeedVipFlag(int vedioNeedVipFlag) {
        this.vedioNeedVipFlag = vedioNeedVipFlag;
    }

    public int getChatLimitCount() {
        return chatLimitCount;
    }

    public void setChatLimitCount(int chatLimitCount) {
        this.chatLimitCount = chatLimitCount;
    }

    /**
     * Reads needVipFlag, which is declared further down the class.
     */
    public int getNeedVipFlag() {
        return needVipFlag;
    }

    public void setNeedVipFlag(int needVipFlag) {
        this.needVipFlag = needVipFlag;
    }

    public String getVideoBackgroundImgUrl() {
        return videoBackgroundImgUrl;
    }

    public void setVideoBackgroundImgUrl(String videoBackgroundImgUrl) {
        this.videoBackgroundImgUrl = videoBackgroundImgUrl;
    }

    public int getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(int scoreRate) {
        this.scoreRate = scoreRate;
    }

    /**
     * Package-private fields such as this one, score, the scoreFor* flags, chargeType and
     * videoBackgroundImgUrl can also be written directly within the package, bypassing the
     * setters.
     */
    int needVipFlag;
    private int isVip;
    int score;
    boolean scoreForText;
    boolean scoreForVideo;
    boolean scoreForAudio;
    private String expendId;
    private String rechargeId;
    /**
     * The three limit* members are boxed Integers that are null until set, so callers must
     * null-check them before unboxing.
     */
    private Integer limitVideoSecond;
    private Integer limitMessageCount;
    private Integer limitVoiceCount;
    private  int isAnchor;
    private int anchOnline;
    int chargeType;
    /**
     * These four are doubles, while GiftListBean stores chatCoin and GreetAnchor stores the rates
     * as ints.
     */
    private double chatCoin;
    private double vedioRate;
    private double voiceRate;
    private double messageRate;
    String videoBackgroundImgUrl;
    private int scoreRate;
    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
    /**
     * Returns true only when isVip equals exactly 1. For example, 0, 2 or -1 all give false, while
     * getIsVip still returns the raw number.
     */
    public boolean isVip() {
        return isVip == 1;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isScoreForText() {
        return scoreForText;
    }

    public void setScoreForText(boolean scoreForText) {
        this.scoreForText = scoreForText;
    }

    public boolean isScoreForVideo() {
        return scoreForVideo;
    }

    public void setScoreForVideo(boolean scoreForVideo) {
        this.scoreForVideo = scoreForVideo;
    }

    public boolean isScoreForAudio() {
        return scoreForAudio;
    }

    public void setScoreForAudio(boolean scoreForAudio) {
        this.scoreForAudio = scoreForAudio;
    }

    public String getExpendId() {
        return expendId;
    }

    public void setExpendId(String expendId) {
        this.expendId = expendId;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public Integer getLimitVideoSecond() {
        return limitVideoSecond;
    }

    public void setLimitVideoSecond(Integer limitVideoSecond) {
        this.limitVideoSecond = limitVideoSecond;
    }

    public Integer getLimitMessageCount() {
        return limitMessageCount;
    }

    public void setLimitMessageCount(Integer limitMessageCount) {
        this.limitMessageCount = limitMessageCount;
    }

    public Integer getLimitVoiceCount() {
        return limitVoiceCount;
    }

    public void setLimitVoiceCount(Integer limitVoiceCount) {
        this.limitVoiceCount = limitVoiceCount;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public int getAnchOnline() {
        return anchOnline;
    }

    public void setAnchOnline(int anchOnline) {
        this.anchOnline = anchOnline;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public double getChatCoin() {
        return chatCoin;
    }

    public void setChatCoin(double chatCoin) {
        this.chatCoin = chatCoin;
    }

    public double getVedioRate() {
        return vedioRate;
    }

    public void setVedioRate(double vedioRate) {
        this.vedioRate = vedioRate;
    }

    public double getVoiceRate() {
        return voiceRate;
    }

    public void setVoiceRate(double voiceRate) {
        this.voiceRate = voiceRate;
    }

    public double getMessageRate() {
        return messageRate;
    }

    public void setMessageRate(double messageRate) {
        this.messageRate = messageRate;
    }

    /**
     * Returns false when setLimit was never called, since the boolean field defaults to false.
     */
    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
    }

    /**
     * Replaces the -1 default; passing null leaves getOpenVedio returning null.
     */
    public void setOpenVedio(Integer openVedio) {
        this.openVedio = openVedio;
    }

    public void setOpenVoice(Integer openVoice) {
        this.openVoice = openVoice;
    }

    public void setOpenMessage(Integer openMessage) {
        this.openMessage = openMessage;
    }

    public void setIsNotifyInterface(String isNotifyInterface) {
        this.isNotifyInterface = isNotifyInterface;
    }

    public String getIsNotifyInterface() {
        return isNotifyInterface;
    }

    public Integer getOpenVedio() {
        return openVedio;
    }

    public Integer getOpenVoice() {
        return openVoice;
    }

    public Integer getOpenMessage() {
        return openMessage;
    }
}
