/*
 * Holds one photo grid entry: an image URL, an upload flag, a verify flag, two ids and an isAddImg
 * flag, with getters, setters and a toString. Four constructors fill different subsets of fields
 * and leave the rest at their defaults.
 */
package com.britenia.aiyu.been;

public class PhotoImageModel {
    private boolean isUploadImg;   // 是否是上传图片
    private String imgUrl;    // 图片地址
    private int isAnchorVerify;
    private long id;
    private long fileId;
    /**
     * The explicit false matches the default and runs before each constructor body, so only the
     * boolean-only and six-argument constructors change it.
     */
    private boolean isAddImg = false;

    public PhotoImageModel(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The boolean constructor here sets isAddImg, whereas ImageModel's sets isUploadImg. So new
     * PhotoImageModel(true) leaves isUploadImg false and imgUrl null.
     */
    public PhotoImageModel(boolean isAddImg) {
        this.isAddImg = isAddImg;
    }

    /**
     * Sets the upload flag and URL; both ids and isAnchorVerify stay 0 and isAddImg stays false.
     */
    public PhotoImageModel(boolean isUploadImg, String imgUrl) {
        this.isUploadImg = isUploadImg;
        this.imgUrl = imgUrl;
    }

    public PhotoImageModel(boolean isUploadImg, String imgUrl, int isAnchorVerify, long id, long fileId, boolean isAddImg) {
        this.isUploadImg = isUploadImg;
        this.imgUrl = imgUrl;
        this.isAnchorVerify = isAnchorVerify;
        this.id = id;
        this.fileId = fileId;
        this.isAddImg = isAddImg;
    }

    public boolean isAddImg() {
        return isAddImg;
    }

    public void setAddImg(boolean addImg) {
        isAddImg = addImg;
    }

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

    public int getIsAnchorVerify() {
        return isAnchorVerify;
    }

    public void setIsAnchorVerify(int isAnchorVerify) {
        this.isAnchorVerify = isAnchorVerify;
    }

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
        return "PhotoImageModel{" +
                "isUploadImg=" + isUploadImg +
                ", imgUrl='" + imgUrl + '\'' +
                ", isAnchorVerify=" + isAnchorVerify +
                ", id=" + id +
                ", fileId=" + fileId +
                ", isAddImg=" + isAddImg +
                '}';
    }
}
