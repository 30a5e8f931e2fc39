/*
 * Paged history query adding a user id, year and month, all strings, on top of BasePageReqBean.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BasePageReqBean;

public class RechargeHistoryListReqBean extends BasePageReqBean {
    private String userId;
    /**
     * Year and month are separate strings and null until set.
     */
    private String year;
    private String month;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
}
