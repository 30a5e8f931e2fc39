/*
 * Adds lastId, a boxed Long that may be null, and a size kept as text to the fields inherited from
 * BaseRequestBean.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class AttentionlistReqBean extends BaseRequestBean {

    /**
     * lastId : 120229
     */

    private Long lastId;
    private String size;

    public Long getLastId() {
        return lastId;
    }

    public void setLastId(Long lastId) {
        this.lastId = lastId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
