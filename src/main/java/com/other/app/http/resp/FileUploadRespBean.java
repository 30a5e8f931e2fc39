/*
 * Holds an uploaded file's id and type. Both are primitives, so an unset fileType reads 0, which
 * falls into the non-image case.
 */
package com.other.app.http.resp;

/**
 * 上传结果：fileType 1 图片，其余视频
 */
public class FileUploadRespBean {
    private long id;
    private int fileType;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getFileType() { return fileType; }
    public void setFileType(int fileType) { this.fileType = fileType; }
}
