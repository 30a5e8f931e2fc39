/*
 * Request bean with a single type string that is null until set; its value is not checked here.
 */
package com.britenia.aiyu.uikit.http.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class UserLevelRequstBean extends BaseRequestBean {
    private String type;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
