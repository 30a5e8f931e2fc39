/*
 * Holds one chat-grab list entry: the user's long id, alias, head image URL and an extra ext1
 * string.
 */
package com.britenia.aiyu.been;

/**
 * 抢聊列表项
 */
public class FindRushchatBean {
    private long userId;
    private String alias;
    private String headImgUrl;
    /**
     * ext1 is carried as an opaque string; nothing in this class gives it a format or meaning.
     */
    private String ext1;

    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
    public String getExt1() { return ext1; }
    public void setExt1(String ext1) { this.ext1 = ext1; }
}
