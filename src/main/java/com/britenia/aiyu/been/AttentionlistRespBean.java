/*
 * Holds one entry of a paged list response: ids, a nested UserDetailRespBean and a few display
 * values, each with a plain getter and setter and no logic. It extends BasePageRespBean, so each
 * entry also carries whatever that base class declares.
 */
package com.britenia.aiyu.been;

import com.britenia.aiyu.been.base.BasePageRespBean;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;

public class AttentionlistRespBean extends BasePageRespBean  {
    /**
     * Primitive, unlike createTime, so an absent value reads as 0 rather than null; attentionId
     * and blackId behave the same way.
     */
    private long userId;
    private long attentionId;
    private long blackId;
    /**
     * A boxed Long, so it stays null when absent. In that case, unboxing it into a long, as in
     * long t = getCreateTime(), throws NullPointerException; viewerId and isOnLline behave the
     * same way.
     */
    private Long createTime;
    private String headImgUrl;
    private Integer isOnLline;
    /**
     * address and isAnchor are package-private, so classes in the same package can reach them
     * without the accessors.
     */
    String address;
    int isAnchor;
    private String visitDateDes;
    private Long viewerId;
    private String alias;
    private double vedioRate;
    private int sex;
    /**
     * getUser returns the stored nested bean itself, so edits to it change this entry; it stays
     * null until setUser runs.
     */
    private UserDetailRespBean user;

    public UserDetailRespBean getUser() {
        return user;
    }

    public void setUser(UserDetailRespBean user) {
        this.user = user;
    }

    public Long getViewerId() {
        return viewerId;
    }

    public void setViewerId(Long viewerId) {
        this.viewerId = viewerId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getVisitDateDes() {
        return visitDateDes;
    }

    public void setVisitDateDes(String visitDateDes) {
        this.visitDateDes = visitDateDes;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(long attentionId) {
        this.attentionId = attentionId;
    }

    public long getBlackId() {
        return blackId;
    }

    public void setBlackId(long blackId) {
        this.blackId = blackId;
    }

    public Integer getIsOnLline() {
        return isOnLline;
    }

    public void setIsOnLline(Integer isOnLline) {
        this.isOnLline = isOnLline;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getVedioRate() {
        return vedioRate;
    }

    public void setVedioRate(double vedioRate) {
        this.vedioRate = vedioRate;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAlias() {return alias; }

    public void setAlias(String alias) { this.alias = alias; }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
