/*
 * Describes one user status post: the poster's id, anchor flag, alias and head image, the sign
 * title, a creation time, like and comment counts, a comment flag, a video image URL, image URLs,
 * and the like and comment lists. Each field has a plain getter and setter. The counts and the
 * lists are separate fields, so nothing here keeps them in step.
 */
package com.britenia.aiyu.been;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户动态
 */
public class UserStatusBean {
    /**
     * The id is a String here, unlike the long statusId in CommentBean, so moving it into a long
     * field requires Long.parseLong, which throws NumberFormatException on non-numeric text.
     */
    private String id;
    /**
     * Boxed Long, so an unset poster id is null and unboxing it to long throws
     * NullPointerException.
     */
    private Long userId;
    private int isAnchor;
    private String alias;
    private String headImageUrl;
    private String signTitle;
    private long createDate;
    /**
     * praiseCnt and commentCnt are stored values; nothing keeps praiseCnt equal to
     * praiseList.size() or commentCnt equal to commentList.size().
     */
    private int praiseCnt;
    private int commentCnt;
    private int isComment;
    private String vedioImgUrl;
    /**
     * Declared as ArrayList rather than List and null until set.
     */
    private ArrayList<String> imgurlList;
    /**
     * Starts as an empty ArrayList, so getPraiseList returns a non-null list unless
     * setPraiseList(null) is called.
     */
    private List<PraiseBean> praiseList = new ArrayList<>();
    /**
     * Unlike praiseList, this starts null, so callers must check before iterating.
     */
    private List<CommentBean> commentList;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
    public int getIsAnchor() { return isAnchor; }
    public void setIsAnchor(int isAnchor) { this.isAnchor = isAnchor; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getHeadImageUrl() { return headImageUrl; }
    public void setHeadImageUrl(String headImageUrl) { this.headImageUrl = headImageUrl; }
    public String getSignTitle() { return signTitle; }
    public void setSignTitle(String signTitle) { this.signTitle = signTitle; }
    public long getCreateDate() { return createDate; }
    public void setCreateDate(long createDate) { this.createDate = createDate; }
    public int getPraiseCnt() { return praiseCnt; }
    public void setPraiseCnt(int praiseCnt) { this.praiseCnt = praiseCnt; }
    public int getCommentCnt() { return commentCnt; }
    public void setCommentCnt(int commentCnt) { this.commentCnt = commentCnt; }
    public int getIsComment() { return isComment; }
    public void setIsComment(int isComment) { this.isComment = isComment; }
    public String getVedioImgUrl() { return vedioImgUrl; }
    public void setVedioImgUrl(String vedioImgUrl) { this.vedioImgUrl = vedioImgUrl; }
    public ArrayList<String> getImgurlList() { return imgurlList; }
    public void setImgurlList(ArrayList<String> imgurlList) { this.imgurlList = imgurlList; }
    public List<PraiseBean> getPraiseList() { return praiseList; }
    public void setPraiseList(List<PraiseBean> praiseList) { this.praiseList = praiseList; }
    public List<CommentBean> getCommentList() { return commentList; }
    public void setCommentList(List<CommentBean> commentList) { this.commentList = commentList; }
}
