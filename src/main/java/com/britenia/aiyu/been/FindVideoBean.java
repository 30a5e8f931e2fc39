/*
 * Describes one item through a flat set of fields with one getter and one setter each. The fields
 * cover ids, a file reference, a title, image and video URLs, owner details, verification state,
 * and praise and comment counts. Values pass through unchanged: primitive fields read 0 until set
 * and reference fields read null.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the JVM derives one from the fields.
 * Adding, removing or retyping a field makes earlier serialized forms fail to load with
 * InvalidClassException.
 */
public class FindVideoBean implements Serializable{

    private int isComment;
    private long id;
    /**
     * Object-typed fields such as ids, file, user and anchor must hold Serializable values when an
     * instance is serialized, or writeObject throws NotSerializableException.
     */
    private Object ids;
    /**
     * userId, fileId, signId and vedioFileId are longs, so an unset id reads 0 rather than null
     * and cannot be told apart from a real 0.
     */
    private long userId;
    private long fileId;
    private int type;
    /**
     * createDate is a long while birthday and applyDate are Object, so only createDate can be
     * compared or sorted numerically without a cast.
     */
    private long createDate;
    /**
     * lock, type, isComment, isAnchorVerify, verifyStatus, hasAttention and isOnLine are ints
     * rather than booleans, so callers compare them against numeric values, and each reads 0 until
     * set.
     */
    private int lock;
    private Object file;
    private String title;
    private long signId;
    private long vedioFileId;
    private Object statusType;
    private int verifyStatus;
    private Object isHeadImg;
    /**
     * imgurl, vediourl and headImageUrl are plain Strings with no format check, so a null or
     * malformed URL passes through unchanged.
     */
    private String imgurl;
    private String vediourl;
    private Object user;
    private Object birthday;
    private Object applyDate;
    private Object verifyReason;
    private String alias;
    private String headImageUrl;
    private int isAnchorVerify;
    private Object voiceTime;
    /**
     * praiseCnt and commentCnt accept any int, negatives included, and no method here adjusts
     * them. Updating a count means calling its setter with the new total.
     */
    private int praiseCnt;
    private int commentCnt;
    private Object anchor;
    private int hasAttention;
    private int isOnLine;

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getIds() {
        return ids;
    }

    public void setIds(Object ids) {
        this.ids = ids;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public Object getFile() {
        return file;
    }

    public void setFile(Object file) {
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSignId() {
        return signId;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }

    public long getVedioFileId() {
        return vedioFileId;
    }

    public void setVedioFileId(long vedioFileId) {
        this.vedioFileId = vedioFileId;
    }

    public Object getStatusType() {
        return statusType;
    }

    public void setStatusType(Object statusType) {
        this.statusType = statusType;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public Object getIsHeadImg() {
        return isHeadImg;
    }

    public void setIsHeadImg(Object isHeadImg) {
        this.isHeadImg = isHeadImg;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getVediourl() {
        return vediourl;
    }

    public void setVediourl(String vediourl) {
        this.vediourl = vediourl;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public Object getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(Object applyDate) {
        this.applyDate = applyDate;
    }

    public Object getVerifyReason() {
        return verifyReason;
    }

    public void setVerifyReason(Object verifyReason) {
        this.verifyReason = verifyReason;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public int getIsAnchorVerify() {
        return isAnchorVerify;
    }

    public void setIsAnchorVerify(int isAnchorVerify) {
        this.isAnchorVerify = isAnchorVerify;
    }

    public Object getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(Object voiceTime) {
        this.voiceTime = voiceTime;
    }

    public int getPraiseCnt() {
        return praiseCnt;
    }

    public void setPraiseCnt(int praiseCnt) {
        this.praiseCnt = praiseCnt;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public Object getAnchor() {
        return anchor;
    }

    public void setAnchor(Object anchor) {
        this.anchor = anchor;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public int getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(int isOnLine) {
        this.isOnLine = isOnLine;
    }
}
