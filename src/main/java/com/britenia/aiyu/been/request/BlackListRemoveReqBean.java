/*
 * Request naming the user and the blacklisted user to remove, both as strings.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class BlackListRemoveReqBean extends BaseRequestBean {
    private String userId;
    /**
     * blackId is a String like userId, so numeric ids must be converted before being set.
     */
    private String blackId;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getBlackId() { return blackId; }
    public void setBlackId(String blackId) { this.blackId = blackId; }
}
