/*
 * Paged query for withdrawal records, adding user, family, year, month, status and withdrawal type
 * filters on top of BasePageReqBean.
 */
package com.britenia.aiyu.been;

import com.britenia.aiyu.uikit.http.been.request.base.BasePageReqBean;

/**
 * 提现记录查询
 */
public class WithdrawRecordListViewReqBean extends BasePageReqBean {
    /**
     * Every filter is a String and null until set; year and month are separate strings, not a
     * combined date.
     */
    private String userId;
    private String familyId;
    private String year;
    private String month;
    private String status;
    /**
     * No allowed values for status or withdrawalsType are fixed in this class.
     */
    private String withdrawalsType;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getFamilyId() { return familyId; }
    public void setFamilyId(String familyId) { this.familyId = familyId; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getWithdrawalsType() { return withdrawalsType; }
    public void setWithdrawalsType(String withdrawalsType) { this.withdrawalsType = withdrawalsType; }
}
