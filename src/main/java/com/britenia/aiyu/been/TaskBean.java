/*
 * One task-center entry whose values are fixed by the constructor; there are no setters, and the
 * title, content, status, button text and content message are read back through getters.
 */
package com.britenia.aiyu.been;

/**
 * 任务中心的一项
 */
public class TaskBean {
    private int id;
    private String title;
    private String content;
    private int status;
    private String bottonStr;
    private String contentMsg;

    /**
     * Arguments are assigned in the order id, title, content, status, bottonStr, contentMsg;
     * changing a task means constructing a new bean.
     */
    public TaskBean(int id, String title, String content, int status, String bottonStr, String contentMsg) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.status = status;
        this.bottonStr = bottonStr;
        this.contentMsg = contentMsg;
    }

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public int getStatus() { return status; }
    public String getBottonStr() { return bottonStr; }
    public String getContentMsg() { return contentMsg; }
}
