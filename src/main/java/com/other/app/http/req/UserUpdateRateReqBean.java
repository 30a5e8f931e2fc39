package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class UserUpdateRateReqBean extends BaseRequestBean {
    private Long id;
    private int openVoice;
    private int openVedio;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public int getOpenVoice() { return openVoice; }
    public void setOpenVoice(int openVoice) { this.openVoice = openVoice; }
    public int getOpenVedio() { return openVedio; }
    public void setOpenVedio(int openVedio) { this.openVedio = openVedio; }
}
