/*
 * Holds one image entry: a URL, an upload flag, a verify flag and two ids, with getters, setters
 * and a toString for logging. Four constructors fill different subsets of fields and leave the
 * rest at their defaults.
 */
package com.britenia.aiyu.been;

public class ImageModel {
    private boolean isUploadImg;   // 是否是上传图片
    private String imgUrl;    // 图片地址
    private int isAnchorVerify;
    private long id;
    private long fileId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public ImageModel(boolean isUploadImg, String imgUrl, int isAnchorVerify, long id, long fileId) {
        this.isUploadImg = isUploadImg;
        this.imgUrl = imgUrl;
        this.isAnchorVerify = isAnchorVerify;
        this.id = id;
        this.fileId = fileId;
    }

    /**
     * Sets only imgUrl; isUploadImg stays false, isAnchorVerify stays 0 and both ids stay 0.
     */
    public ImageModel(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsAnchorVerify() {
        return isAnchorVerify;
    }

    public void setIsAnchorVerify(int isAnchorVerify) {
        this.isAnchorVerify = isAnchorVerify;
    }

    /**
     * Sets only the upload flag; imgUrl stays null, so callers reading getImgUrl must handle null.
     */
    public ImageModel (boolean isUploadImg) {
        this.isUploadImg = isUploadImg;
    }

    public ImageModel (boolean isUploadImg,String imgUrl) {
        this.isUploadImg = isUploadImg;
        this.imgUrl = imgUrl;
    }

    /**
     * The boolean accessors follow the isX/setX pattern, so bean introspection sees the property
     * as uploadImg, not isUploadImg.
     */
    public boolean isUploadImg() {
        return isUploadImg;
    }

    public void setUploadImg(boolean uploadImg) {
        isUploadImg = uploadImg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return "ImageModel{" +
                "isUploadImg=" + isUploadImg +
                ", imgUrl='" + imgUrl + '\'' +
                ", isAnchorVerify=" + isAnchorVerify +
                ", id=" + id +
                ", fileId=" + fileId +
                '}';
    }
}
