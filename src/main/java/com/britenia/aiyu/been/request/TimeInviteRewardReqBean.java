/*
 * Request carrying a single int size, 0 when never set.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class TimeInviteRewardReqBean extends BaseRequestBean {
    private int size;

    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
}
