/*
 * Holds an invite share's title, description, image path and share URL, each through a getter and
 * setter.
 */
package com.britenia.aiyu.been;

/**
 * 邀请分享的链接或海报
 */
public class ShareModel {
    private String title;
    private String description;
    private String imagePath;
    /**
     * The accessors getmShareUrl and setmShareUrl are built from the field name as written, so
     * renaming the field means renaming both.
     */
    private String mShareUrl;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getmShareUrl() { return mShareUrl; }
    public void setmShareUrl(String mShareUrl) { this.mShareUrl = mShareUrl; }
}
