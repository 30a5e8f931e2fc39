/*
 * Request that adds a single nullable Long user id on top of BaseRequestBean.
 */
package com.britenia.aiyu.been;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class FamilyFlowingReq extends BaseRequestBean {
    private Long userId;

    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
}
