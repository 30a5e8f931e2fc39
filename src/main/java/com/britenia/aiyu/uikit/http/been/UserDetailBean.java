/*
 * Request bean that asks for one user's details by a string id, which is null until set.
 */
package com.britenia.aiyu.uikit.http.been;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class UserDetailBean extends BaseRequestBean {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
