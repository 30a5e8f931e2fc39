/*
 * Request carrying a user id and a type, both as strings.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class SocailInfoReqBean extends BaseRequestBean {
    private String userId;
    /**
     * type is a String here, unlike the int type fields in other request beans.
     */
    private String type;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
