/*
 * Holds the single location string of an uploaded album image.
 */
package com.britenia.aiyu.been;

/**
 * 上传后的相册图片
 */
public class UserImgBeen {
    private String location;

    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
}
