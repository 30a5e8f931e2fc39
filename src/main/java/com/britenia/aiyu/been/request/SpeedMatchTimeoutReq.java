/*
 * Request with a nullable Long id and an int status.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class SpeedMatchTimeoutReq extends BaseRequestBean {
    private Long id;
    /**
     * status is a primitive int, so an unset status reads 0.
     */
    private int status;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
