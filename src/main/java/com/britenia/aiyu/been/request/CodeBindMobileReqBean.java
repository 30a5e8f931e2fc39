/*
 * Request pairing a mobile number with a verification code, both as strings.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class CodeBindMobileReqBean extends BaseRequestBean {
    private String mobile;
    private String code;

    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
