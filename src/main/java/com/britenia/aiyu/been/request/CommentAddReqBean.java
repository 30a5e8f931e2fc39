/*
 * Request adding a comment: the status id, the commenting user's id and the text.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class CommentAddReqBean extends BaseRequestBean {
    /**
     * statusId is a primitive long, 0 when unset, while commentUserId is a boxed Long that stays
     * null when unset.
     */
    private long statusId;
    private Long commentUserId;
    private String comments;

    public long getStatusId() { return statusId; }
    public void setStatusId(long statusId) { this.statusId = statusId; }
    public Long getCommentUserId() { return commentUserId; }
    public void setCommentUserId(Long commentUserId) { this.commentUserId = commentUserId; }
    public String getComments() { return comments; }
    public void setComments(String comments) { this.comments = comments; }
}
