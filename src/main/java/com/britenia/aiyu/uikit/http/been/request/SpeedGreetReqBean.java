/*
 * Request bean with a boxed id and a title; both stay null until set, so an unset id differs from
 * 0.
 */
package com.britenia.aiyu.uikit.http.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class SpeedGreetReqBean extends BaseRequestBean {
    private Long id;
    private String title;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
