/*
 * Requests statuses for a user, with a boxed userId and lastId that stay null until set, and an
 * int status and int qryType that default to 0.
 */
package com.britenia.aiyu.been.request;

public class UserStatusReqBean {

    /**
     * userId
     * lastId
     * status
     */

    private Long userId;
    private Long lastId;
    private int status;
    private int qryType;


    @Override
    public String toString() {
        // Wraps status in quotes though it is an int, so status 2 prints as status='2', while the
        // other numbers print bare.
        return "UserStatusReqBean{" +
                "userId=" + userId +
                ", lastId=" + lastId +
                ", status='" + status + '\'' +
                ", qryType=" + qryType +
                '}';
    }

    public int getQryType() {
        return qryType;
    }

    public void setQryType(int qryType) {
        this.qryType = qryType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getLastId() {
        return lastId;
    }

    public void setLastId(Long lastId) {
        this.lastId = lastId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
