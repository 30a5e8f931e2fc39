/*
 * Request body with four String fields, phone, password, smsCode and channel, each null until set.
 * The getters and setters store and return the values without any checks.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class UserUpdateRegisterReqBean extends BaseRequestBean {
    private String phone;
    private String password;
    private String smsCode;
    private String channel;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getSmsCode() { return smsCode; }
    public void setSmsCode(String smsCode) { this.smsCode = smsCode; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
}
