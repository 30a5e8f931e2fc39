/*
 * Request body with three int fields, current, anchorSex and income, added on top of
 * BaseRequestBean. Each reads 0 until it is set.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class AnchorListReqBean extends BaseRequestBean {
    private int current;
    private int anchorSex;
    private int income;

    public int getCurrent() { return current; }
    public void setCurrent(int current) { this.current = current; }
    public int getAnchorSex() { return anchorSex; }
    public void setAnchorSex(int anchorSex) { this.anchorSex = anchorSex; }
    public int getIncome() { return income; }
    public void setIncome(int income) { this.income = income; }
}
