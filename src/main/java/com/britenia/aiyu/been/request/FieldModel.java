/*
 * Request naming a record id and a file id, both strings.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

/**
 * 删除文件
 */
public class FieldModel extends BaseRequestBean {
    private String id;
    /**
     * id and fileId are separate fields; setting one does not fill the other.
     */
    private String fileId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
}
