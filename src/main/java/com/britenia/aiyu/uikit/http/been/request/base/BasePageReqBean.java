/*
 * Adds a nullable Long lastId, with getter and setter, to the base request bean.
 */
package com.britenia.aiyu.uikit.http.been.request.base;

public class BasePageReqBean extends BaseRequestBean {
    protected Long lastId;

    public Long getLastId() {
        return lastId;
    }

    public void setLastId(Long lastId) {
        this.lastId = lastId;
    }
}
