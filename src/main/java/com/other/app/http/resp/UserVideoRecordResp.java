/*
 * Holds one video-record entry on the user side: ids, creation date, spending project, type and
 * count, duration, and the other party's profile. It extends BaseResponseBean, and each accessor
 * only reads or assigns its field.
 */
package com.other.app.http.resp;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.other.app.http.req.UserUpdateReqBean;

import java.util.Date;

public class UserVideoRecordResp extends BaseResponseBean {
    Long id;
    Long userId;
    Long vedioUserId;
    /**
     * Uses java.util.Date, while AnchorVideoRecordResp keeps its time as a Long, so the two
     * records store time in different forms.
     */
    Date createDate;
    String expendProject;
    int expendCount;
    Long vedioTime;
    /**
     * The profile reuses the request bean type UserUpdateReqBean, so its shape follows that class.
     */
    UserUpdateReqBean user;

    public Long getId() {
        return id;
    }

    public UserUpdateReqBean getUser() {
        return user;
    }

    public void setUser(UserUpdateReqBean user) {
        this.user = user;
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

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getExpendProject() {
        return expendProject;
    }

    public void setExpendProject(String expendProject) {
        this.expendProject = expendProject;
    }

    public int getExpendType() {
        return expendType;
    }

    public void setExpendType(int expendType) {
        this.expendType = expendType;
    }

    public int getExpendCount() {
        return expendCount;
    }

    public void setExpendCount(int expendCount) {
        this.expendCount = expendCount;
    }

    /**
     * Declared after its own getter and setter, which Java allows; as an int it reads 0 until set,
     * while the Long fields read null.
     */
    int expendType;

    public Long getVedioTime() {
        return vedioTime;
    }

    public void setVedioTime(Long vedioTime) {
        this.vedioTime = vedioTime;
    }


}
