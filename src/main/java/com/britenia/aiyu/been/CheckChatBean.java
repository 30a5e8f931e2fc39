/*
 * Holds the single status from a chat-grab check, read and written through a plain getter and
 * setter.
 */
package com.britenia.aiyu.been;

/**
 * 抢聊校验结果：sendStatus 0 可接听，1 订单已失效
 */
public class CheckChatBean {
    /**
     * A primitive int, so a bean whose status was never set reports 0, the same value as the
     * available case.
     */
    private int sendStatus;

    public int getSendStatus() { return sendStatus; }
    public void setSendStatus(int sendStatus) { this.sendStatus = sendStatus; }
}
