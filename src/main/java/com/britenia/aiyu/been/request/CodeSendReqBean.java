/*
 * Request carrying a mobile number and an SMS type string.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class CodeSendReqBean extends BaseRequestBean {
    private String mobile;
    /**
     * smstype is passed as given; this class fixes no allowed values.
     */
    private String smstype;

    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getSmstype() { return smstype; }
    public void setSmstype(String smstype) { this.smstype = smstype; }
}
