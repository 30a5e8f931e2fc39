/*
 * Request body that adds a title, two ints (statusType and type) and two String file ids (fileId
 * and vedioFileId) to BaseRequestBean. When not set, the ints read 0 and the Strings read null.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

/**
 * 发布动态
 */
public class PublishDynamicStateReq extends BaseRequestBean {
    private String title;
    private int statusType;
    private int type;
    private String fileId;
    private String vedioFileId;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getStatusType() { return statusType; }
    public void setStatusType(int statusType) { this.statusType = statusType; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public String getVedioFileId() { return vedioFileId; }
    public void setVedioFileId(String vedioFileId) { this.vedioFileId = vedioFileId; }
}
