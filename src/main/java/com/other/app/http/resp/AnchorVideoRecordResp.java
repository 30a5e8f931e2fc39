/*
 * Holds one video-record entry for an anchor: record and user ids, recharge details, a coin
 * amount, a duration and the other party's profile. It adds these to the base response fields, and
 * the accessors read and write them directly.
 */
package com.other.app.http.resp;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.other.app.http.req.UserUpdateReqBean;

public class AnchorVideoRecordResp extends BaseResponseBean {

    /**
     * The Long fields can be null when no value is set, while chatCoin and expendType are ints and
     * read 0 instead. The fields have package access, so other classes in this package can also
     * reach them directly.
     */
    Long id;
    Long userId;
    Long vedioUserId;
    String rechargeProject;
    Long rechargeTime;
    Long rechargeType;
    int chatCoin;
    Long vedioTime;
    /**
     * The profile reuses the request bean type UserUpdateReqBean, so a change to that class also
     * changes how this response is shaped.
     */
    UserUpdateReqBean user;

    public UserUpdateReqBean getUser() {
        return user;
    }

    public void setUser(UserUpdateReqBean user) {
        this.user = user;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getVedioUserId() {
        return vedioUserId;
    }

    public void setVedioUserId(Long vedioUserId) {
        this.vedioUserId = vedioUserId;
    }

    public Long getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(Long rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public String getRechargeProject() {
        return rechargeProject;
    }

    public void setRechargeProject(String rechargeProject) {
        this.rechargeProject = rechargeProject;
    }

    public Long getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(Long rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getChatCoin() {
        return chatCoin;
    }

    public void setChatCoin(int chatCoin) {
        this.chatCoin = chatCoin;
    }

    public Long getVedioTime() {
        return vedioTime;
    }

    public void setVedioTime(Long vedioTime) {
        this.vedioTime = vedioTime;
    }

    /**
     * Declared after the accessors and without a getter or setter of its own, so only code in this
     * package can read it.
     */
    int expendType;
}
