/*
 * Each field has a plain getter and setter, and the user id is a nullable Long.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

/**
 * 实名认证提交: name, ID number and the cash account (bank card or Alipay).
 */
public class AuthRealNameReqBean extends BaseRequestBean {
    private Long userId;
    private String realName;
    private String idCardNo;
    /**
     * Bank name, bank card number and Alipay account are independent fields; this class does not
     * require either account kind or check that both are not filled.
     */
    private String bankName;
    private String bankCardNo;
    private String alipayAccount;

    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getIdCardNo() { return idCardNo; }
    public void setIdCardNo(String idCardNo) { this.idCardNo = idCardNo; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankCardNo() { return bankCardNo; }
    public void setBankCardNo(String bankCardNo) { this.bankCardNo = bankCardNo; }
    public String getAlipayAccount() { return alipayAccount; }
    public void setAlipayAccount(String alipayAccount) { this.alipayAccount = alipayAccount; }
}
