/*
 * Paged request with a nullable Long user id and a String lastId cursor.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class InviteCashListReqBean extends BaseRequestBean {
    private Long userId;
    /**
     * lastId starts null.
     */
    private String lastId;

    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
    public String getLastId() { return lastId; }
    public void setLastId(String lastId) { this.lastId = lastId; }
}
