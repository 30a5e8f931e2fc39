/*
 * Order request with an int detail, a body string, an int total_fee and a device_info string.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

/**
 * 下单
 */
public class PayOrderReqBean extends BaseRequestBean {
    private int detail;
    private String body;
    /**
     * A primitive int, 0 when never set; the underscore names are part of the accessor names, so
     * renaming a field means renaming its getter and setter too.
     */
    private int total_fee;
    private String device_info;

    public int getDetail() { return detail; }
    public void setDetail(int detail) { this.detail = detail; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public int getTotal_fee() { return total_fee; }
    public void setTotal_fee(int total_fee) { this.total_fee = total_fee; }
    public String getDevice_info() { return device_info; }
    public void setDevice_info(String device_info) { this.device_info = device_info; }
}
