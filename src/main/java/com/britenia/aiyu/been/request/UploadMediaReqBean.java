/*
 * Holds a long id and a location string.
 */
package com.britenia.aiyu.been.request;

/**
 * 上传后的头像文件
 */
public class UploadMediaReqBean {
    private long id;
    private String location;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
}
