/*
 * Base request bean extended with one boxed userId, null until set.
 */
package com.britenia.aiyu.uikit.http.been.request.base;

public class BaseReqBean extends BaseRequestBean {
    private Long userId;

    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
}
