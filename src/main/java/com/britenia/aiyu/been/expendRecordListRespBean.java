/*
 * Holds one expenditure record in a paged response, adding user and account ids, a project, a
 * creation date, a system type and a total count to the paging fields inherited from
 * BasePageRespBean. Each value is read and written through a plain getter and setter, and the
 * counts and date stay text exactly as set.
 */
package com.britenia.aiyu.been;

import com.britenia.aiyu.been.base.BasePageRespBean;

public class expendRecordListRespBean extends BasePageRespBean {

    /**
     * Kept as a String, so callers must parse it before doing any arithmetic on the total.
     */
    private String totalCnt;
    /**
     * Boxed Long, so it can hold null, which a primitive long could not.
     */
    private Long userId;
    private Long accountId;
    private String expendCount;
    private String expendProject;
    private String createDate;
    private String systemType;

    @Override
    public String toString() {
        // Wraps the string fields in single quotes but not the two ids, so a null id prints as
        // userId=null and a null string as expendCount='null'.
        return "expendRecordListRespBean{" +
                "totalCnt='" + totalCnt + '\'' +
                ", userId=" + userId +
                ", accountId=" + accountId +
                ", expendCount='" + expendCount + '\'' +
                ", expendProject='" + expendProject + '\'' +
                ", createDate='" + createDate + '\'' +
                ", systemType='" + systemType + '\'' +
                '}';
    }

    public String getTotalCnt() {
        return totalCnt;
    }

    public void setTotalCnt(String totalCnt) {
        this.totalCnt = totalCnt;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getExpendCount() {
        return expendCount;
    }

    public void setExpendCount(String expendCount) {
        this.expendCount = expendCount;
    }

    public String getExpendProject() {
        return expendProject;
    }

    public void setExpendProject(String expendProject) {
        this.expendProject = expendProject;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }
}
