/*
 * Request body holding two String user ids, userId and attentionId, both of which stay null until
 * their setters are called.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class AttentionRemoveReqBean extends BaseRequestBean {
    private String userId;
    private String attentionId;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAttentionId() { return attentionId; }
    public void setAttentionId(String attentionId) { this.attentionId = attentionId; }
}
