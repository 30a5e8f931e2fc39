/*
 * Groups seven optional String values with plain getters and setters and a toString. No
 * constructor is declared, so the implicit no-arg one leaves every field null until its setter
 * runs.
 */
package com.britenia.aiyu.been;

public class AncSocialInfoBean {

    private String wechatNo;
    private String kuaishouNo;
    private String phoneNo;
    private String douyinNo;
    private String qqNo;
    private String huoshanNo;
    private String quanminNo;

    @Override
    public String toString() {
        // Each value is printed inside single quotes, so an unset field shows as 'null'; a bean
        // with only qqNo set to 123 prints qqNo='123' and wechatNo='null'.
        return "AncSocialInfoBean{" +
                "wechatNo='" + wechatNo + '\'' +
                ", kuaishouNo='" + kuaishouNo + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", douyinNo='" + douyinNo + '\'' +
                ", qqNo='" + qqNo + '\'' +
                ", huoshanNo='" + huoshanNo + '\'' +
                ", quanminNo='" + quanminNo + '\'' +
                '}';
    }

    public String getWechatNo() {
        return wechatNo;
    }

    /**
     * Stores the argument unchanged; neither this setter nor any other here trims the value or
     * checks its format.
     */
    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

    public String getKuaishouNo() {
        return kuaishouNo;
    }

    public void setKuaishouNo(String kuaishouNo) {
        this.kuaishouNo = kuaishouNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getDouyinNo() {
        return douyinNo;
    }

    public void setDouyinNo(String douyinNo) {
        this.douyinNo = douyinNo;
    }

    public String getQqNo() {
        return qqNo;
    }

    public void setQqNo(String qqNo) {
        this.qqNo = qqNo;
    }

    public String getHuoshanNo() {
        return huoshanNo;
    }

    public void setHuoshanNo(String huoshanNo) {
        this.huoshanNo = huoshanNo;
    }

    public String getQuanminNo() {
        return quanminNo;
    }

    public void setQuanminNo(String quanminNo) {
        this.quanminNo = quanminNo;
    }
}
