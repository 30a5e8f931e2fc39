/*
 * Request carrying a single int sex value, 0 when unset.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class InviteCashTotalReqBean extends BaseRequestBean {
    private int sex;

    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
}
