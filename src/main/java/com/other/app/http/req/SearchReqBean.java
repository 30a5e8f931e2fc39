/*
 * Request body whose only own field is the alias String, which is null until set.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class SearchReqBean extends BaseRequestBean {
    private String alias;

    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
}
