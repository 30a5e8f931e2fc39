/*
 * Request body that adds id, userId and three rate fields to BaseRequestBean. All five are
 * Strings, so the rates are held as text and any rate left unset stays null.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class AnchorUpdateReqBean extends BaseRequestBean {
    private String id;
    private String userId;
    private String vedioRate;
    private String voiceRate;
    private String messageRate;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getVedioRate() { return vedioRate; }
    public void setVedioRate(String vedioRate) { this.vedioRate = vedioRate; }
    public String getVoiceRate() { return voiceRate; }
    public void setVoiceRate(String voiceRate) { this.voiceRate = voiceRate; }
    public String getMessageRate() { return messageRate; }
    public void setMessageRate(String messageRate) { this.messageRate = messageRate; }
}
