/*
 * Uses boxed Long and Integer fields, so id, openVoice and openVedio can each stay null when unset
 * instead of reading 0.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class UserUpdateRateReqBean extends BaseRequestBean {
    private Long id;
    private Integer openVoice;
    private Integer openVedio;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Integer getOpenVoice() { return openVoice; }
    public void setOpenVoice(Integer openVoice) { this.openVoice = openVoice; }
    public Integer getOpenVedio() { return openVedio; }
    public void setOpenVedio(Integer openVedio) { this.openVedio = openVedio; }
}
