/*
 * Describes one entry built on BasePageRespBean, with most fields typed as Object and only a few
 * given concrete types. Those are createTime as long, isKill as int, withdrawalsMoney as double,
 * and alias, ext1 and status as String. The accessors simply store and return each value, with no
 * conversion or validation.
 */
package com.britenia.aiyu.been;

import com.britenia.aiyu.been.base.BasePageRespBean;

/**
 * Inherits from BasePageRespBean, so an instance carries that class's members along with the
 * fields declared here.
 */
public class FamilyGashGetBean extends BasePageRespBean {

    /**
     * Object-typed fields accept any value, so code that reads them must check the runtime type
     * with instanceof before casting; a wrong cast throws ClassCastException.
     */
    private Object ids;
    private Object userId;
    private Object star;
    private Object title;
    private Object identified;
    private Object autoPush;
    /**
     * A primitive long, so an unset value reads as 0 and cannot be told apart from a real 0.
     */
    private long createTime;
    private Object identifiedTime;
    private Object reason;
    private Object distance;
    /**
     * user is an Object, not a typed bean, so its contents can only be read after casting to
     * whatever type was stored.
     */
    private Object user;
    private Object hasAttention;
    private Object vedioRate;
    private Object voiceRate;
    private Object messageRate;
    private Object isMachine;
    private Object openVoice;
    private Object familyId;
    private Object topPush;
    private Object isOnLine;
    private Object birthday;
    private Object applyDate;
    private Object bindDate;
    /**
     * An int here, unlike the String isKill in FamilyAchorManageBean, so values from the two
     * classes need converting before they can be compared.
     */
    private int isKill;
    private Object killTime;
    private Object killReason;
    /**
     * diamonDay and diamondAll are Object here but String in FamilyAchorManageBean, so code
     * copying between the two classes needs a conversion step.
     */
    private Object diamonDay;
    private Object diamondAll;
    /**
     * alias, ext1 and status are the only String fields. They stay null until set, so string
     * methods called on them need a null check first.
     */
    private String alias;
    /**
     * withdrawalsMoney is a double, so it reads 0 when absent, and the setter accepts any value,
     * including negatives.
     */
    private double withdrawalsMoney;
    private Object anchorSocialProperties;
    private Object machineMessage;
    private String ext1;

    private String status;

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getIds() {
        return ids;
    }

    public void setIds(Object ids) {
        this.ids = ids;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getStar() {
        return star;
    }

    public void setStar(Object star) {
        this.star = star;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public Object getIdentified() {
        return identified;
    }

    public void setIdentified(Object identified) {
        this.identified = identified;
    }

    public Object getAutoPush() {
        return autoPush;
    }

    public void setAutoPush(Object autoPush) {
        this.autoPush = autoPush;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getIdentifiedTime() {
        return identifiedTime;
    }

    public void setIdentifiedTime(Object identifiedTime) {
        this.identifiedTime = identifiedTime;
    }

    public Object getReason() {
        return reason;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    public Object getDistance() {
        return distance;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public Object getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(Object hasAttention) {
        this.hasAttention = hasAttention;
    }

    public Object getVedioRate() {
        return vedioRate;
    }

    public void setVedioRate(Object vedioRate) {
        this.vedioRate = vedioRate;
    }

    public Object getVoiceRate() {
        return voiceRate;
    }

    public void setVoiceRate(Object voiceRate) {
        this.voiceRate = voiceRate;
    }

    public Object getMessageRate() {
        return messageRate;
    }

    public void setMessageRate(Object messageRate) {
        this.messageRate = messageRate;
    }

    public Object getOpenVoice() {
        return openVoice;
    }

    public void setOpenVoice(Object openVoice) {
        this.openVoice = openVoice;
    }

    public Object getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Object familyId) {
        this.familyId = familyId;
    }

    public Object getTopPush() {
        return topPush;
    }

    public void setTopPush(Object topPush) {
        this.topPush = topPush;
    }

    public Object getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(Object isOnLine) {
        this.isOnLine = isOnLine;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public Object getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(Object applyDate) {
        this.applyDate = applyDate;
    }

    public Object getIsMachine() {
        return isMachine;
    }

    public void setIsMachine(Object isMachine) {
        this.isMachine = isMachine;
    }

    public Object getBindDate() {
        return bindDate;
    }

    public void setBindDate(Object bindDate) {
        this.bindDate = bindDate;
    }

    public int getIsKill() {
        return isKill;
    }

    public void setIsKill(int isKill) {
        this.isKill = isKill;
    }

    public Object getKillTime() {
        return killTime;
    }

    public void setKillTime(Object killTime) {
        this.killTime = killTime;
    }

    public Object getKillReason() {
        return killReason;
    }

    public void setKillReason(Object killReason) {
        this.killReason = killReason;
    }

    public Object getDiamonDay() {
        return diamonDay;
    }

    public void setDiamonDay(Object diamonDay) {
        this.diamonDay = diamonDay;
    }

    public Object getDiamondAll() {
        return diamondAll;
    }

    public void setDiamondAll(Object diamondAll) {
        this.diamondAll = diamondAll;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Returns a binary floating-point value, so decimal amounts such as 0.1 are held only
     * approximately and may need rounding before display.
     */
    public double getWithdrawalsMoney() {
        return withdrawalsMoney;
    }

    public void setWithdrawalsMoney(double withdrawalsMoney) {
        this.withdrawalsMoney = withdrawalsMoney;
    }

    public Object getAnchorSocialProperties() {
        return anchorSocialProperties;
    }

    public void setAnchorSocialProperties(Object anchorSocialProperties) {
        this.anchorSocialProperties = anchorSocialProperties;
    }

    public Object getMachineMessage() {
        return machineMessage;
    }

    public void setMachineMessage(Object machineMessage) {
        this.machineMessage = machineMessage;
    }
}
