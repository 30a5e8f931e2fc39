/*
 * Paged request with a user id, a sex and a lastId cursor, all as strings.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class VideoReqBean extends BaseRequestBean {
    private String userId;
    /**
     * sex is a String here while other beans use int, so values must be converted when copied
     * across.
     */
    private String sex;
    private String lastId;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getLastId() { return lastId; }
    public void setLastId(String lastId) { this.lastId = lastId; }
}
