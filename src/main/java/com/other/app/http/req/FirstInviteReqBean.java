/*
 * Request body with two Strings, id and phone, added to BaseRequestBean; both are null until set.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class FirstInviteReqBean extends BaseRequestBean {
    private String id;
    private String phone;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
