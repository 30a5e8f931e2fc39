/*
 * Both the phone number and the password are held as plain strings.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

/**
 * 手机号登录，另存本地用于自动登录
 */
public class LoginReqBean extends BaseRequestBean {
    private String phone;
    /**
     * Nothing in this class checks the password's length or format.
     */
    private String password;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
