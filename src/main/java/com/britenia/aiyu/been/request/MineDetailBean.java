/*
 * Bundles, in one response object extending BaseResponseBean, what the personal page shows: the
 * user detail, anchor info, a visitor list, a family id and mode, and counters and links such as
 * visitor, follow and fan counts, a withdrawable earnings total, a service WeChat number and a
 * voice file URL. Most counters are Strings, so they are carried and shown as text, while
 * blackCount and the two family fields are ints. It implements Serializable, so it can be passed
 * whole through Java serialization, which also requires the nested user, anchor and visitor types
 * to be serializable.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.been.VisitorBean;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.ui.adapter.AnchorInfo;

import java.io.Serializable;
import java.util.List;

/**
 * MineFragemnt 请求实体
 */
public class MineDetailBean extends BaseResponseBean  implements Serializable {

    /**
     * Primitive int, so it reads 0 when not set, while the String counters below read null.
     */
    private int blackCount;
    private UserDetailRespBean user;
    private AnchorInfo anchor;
    private String friendStatusCnt;//朋友圈动态
    private String voiceFileUrl;//声音url
    private String visitorCount;      //访客数
    private String attentionCount; //我的关注
    /**
     * Text like the other counters; parse before comparing, as "10" sorts before "9" as a string.
     */
    private String fansCount;
    private String eachAttentionCount;
    private String serviceWxNo;//微信号


    public String getServiceWxNo() {
        return serviceWxNo;
    }

    public void setServiceWxNo(String serviceWxNo) {
        this.serviceWxNo = serviceWxNo;
    }

    /**
     * Kept as a String, so no rounding happens in this bean and any arithmetic needs an explicit
     * parse.
     */
    private String totalChatcoin;//可提现收益
    /**
     * Stored by reference; getVisitors returns this same list, so edits to it change the bean.
     */
    private List<VisitorBean> visitors;

    @Override
    public String toString() {
        // Prints familyModel before familyID, the reverse of their declaration order, and quotes
        // only the String fields.
        return "MineDetailBean{" +
                "blackCount=" + blackCount +
                ", user=" + user +
                ", anchor=" + anchor +
                ", friendStatusCnt='" + friendStatusCnt + '\'' +
                ", voiceFileUrl='" + voiceFileUrl + '\'' +
                ", visitorCount='" + visitorCount + '\'' +
                ", attentionCount='" + attentionCount + '\'' +
                ", fansCount='" + fansCount + '\'' +
                ", eachAttentionCount='" + eachAttentionCount + '\'' +
                ", serviceWxNo='" + serviceWxNo + '\'' +
                ", totalChatcoin='" + totalChatcoin + '\'' +
                ", visitors=" + visitors +
                ", familyModel=" + familyModel +
                ", familyID=" + familyID +
                '}';
    }

    /**
     * Declared after toString but still an ordinary instance field; both family ints default to 0.
     */
    private int familyID;
    private int familyModel;

    public int getFamilyID() {
        return familyID;
    }

    public void setFamilyID(int familyID) {
        this.familyID = familyID;
    }

    public int getFamilyModel() {
        return familyModel;
    }

    public void setFamilyModel(int familyModel) {
        this.familyModel = familyModel;
    }

    public List<VisitorBean> getVisitors() {
        return visitors;
    }

    public void setVisitors(List<VisitorBean> visitors) {
        this.visitors = visitors;
    }

    public String getTotalChatcoin() {
        return totalChatcoin;
    }

    public void setTotalChatcoin(String totalChatcoin) {
        this.totalChatcoin = totalChatcoin;
    }

    public String getVisitorCount() {
        return visitorCount;
    }

    public void setVisitorCount(String visitorCount) {
        this.visitorCount = visitorCount;
    }

    public String getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(String attentionCount) {
        this.attentionCount = attentionCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getEachAttentionCount() {
        return eachAttentionCount;
    }

    public void setEachAttentionCount(String eachAttentionCount) {
        this.eachAttentionCount = eachAttentionCount;
    }

    public String getVoiceFileUrl() {
        return voiceFileUrl;
    }

    public void setVoiceFileUrl(String voiceFileUrl) {
        this.voiceFileUrl = voiceFileUrl;
    }

    public AnchorInfo getAnchor() {
        return anchor;
    }

    public void setAnchor(AnchorInfo anchor) {
        this.anchor = anchor;
    }

    public int getBlackCount() {
        return blackCount;
    }

    public void setBlackCount(int blackCount) {
        this.blackCount = blackCount;
    }

    public UserDetailRespBean getUser() {
        return user;
    }

    public void setUser(UserDetailRespBean user) {
        this.user = user;
    }

    public String getFriendStatusCnt() {
        return friendStatusCnt;
    }

    public void setFriendStatusCnt(String friendStatusCnt) {
        this.friendStatusCnt = friendStatusCnt;
    }
}
