/*
 * Carries one comment on a status post: its own id, the id of the status it belongs to, the
 * commenter's alias and head image URL, the comment text and a creation time, each exposed through
 * a matching getter and setter.
 */
package com.britenia.aiyu.been;

/**
 * 动态评论
 */
public class CommentBean {
    private long id;
    /**
     * Primitive long, so a comment whose parent status id was never set reads 0 rather than null.
     */
    private long statusId;
    private String alias;
    private String headImgUrl;
    private String comments;
    /**
     * Stored as a long with no unit fixed by this class, and 0 when never set.
     */
    private long createDate;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getStatusId() { return statusId; }
    public void setStatusId(long statusId) { this.statusId = statusId; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
    public String getComments() { return comments; }
    public void setComments(String comments) { this.comments = comments; }
    public long getCreateDate() { return createDate; }
    public void setCreateDate(long createDate) { this.createDate = createDate; }
}
