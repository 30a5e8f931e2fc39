/*
 * Serializable greeting with its text, an int message type and a delay in seconds; the bean only
 * stores these values and schedules nothing.
 */
package com.britenia.aiyu.uikit.http.been;

import java.io.Serializable;

/**
 * 打招呼消息，delaySecond 秒后发送
 */
public class GreetMessage implements Serializable {
    private String messageText;
    private int msgType;
    /**
     * Whole seconds; convert to milliseconds for millisecond timers, e.g. 5 becomes 5000. It is 0
     * when never set.
     */
    private int delaySecond;

    public String getMessageText() { return messageText; }
    public void setMessageText(String messageText) { this.messageText = messageText; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public int getDelaySecond() { return delaySecond; }
    public void setDelaySecond(int delaySecond) { this.delaySecond = delaySecond; }
}
