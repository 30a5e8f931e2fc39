/*
 * Request bean for a greeting message with sender and recipient ids, built on BaseRequestBean. All
 * three fields are plain properties that start as null.
 */
package com.other.main.service;

import com.britenia.aiyu.uikit.http.been.GreetMessage;
import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

/**
 * 代发的打招呼消息
 */
public class GreetReqBean extends BaseRequestBean {
    private String fromId;
    private String toId;
    /**
     * The single-type import makes this field the uikit GreetMessage, so the same-package subclass
     * can be stored here as well.
     */
    private GreetMessage message;

    public String getFromId() { return fromId; }
    public void setFromId(String fromId) { this.fromId = fromId; }
    public String getToId() { return toId; }
    public void setToId(String toId) { this.toId = toId; }
    public GreetMessage getMessage() { return message; }
    public void setMessage(GreetMessage message) { this.message = message; }
}
