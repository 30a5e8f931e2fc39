/*
 * Extends BasePageReqBean rather than BaseRequestBean, adding a String userId plus year and month
 * as ints that stay 0 until set.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BasePageReqBean;

public class FriendStatusReqBean extends BasePageReqBean {
    private String userId;
    private int year;
    private int month;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
}
