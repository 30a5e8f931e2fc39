/*
 * Request holding one nullable Long id.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class UserDetailReqBean extends BaseRequestBean {
    private Long id;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
}
