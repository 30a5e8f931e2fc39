/*
 * Holds three profile values for a request: alias, head image URL and an int sex code. As a
 * primitive, sex reads 0 when it is never set.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class UserUpdateReqBean extends BaseRequestBean {
    private String alias;
    private String headUrl;
    private int sex;

    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
}
