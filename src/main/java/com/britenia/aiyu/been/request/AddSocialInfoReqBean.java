/*
 * Collects a user's contact handles, keyed by userId, with fields named after several social and
 * video apps, a phone number and two spare text fields, ext1 and ext2. All handles are Strings
 * reached through getters and setters, and toString prints every field in declaration order,
 * quoting the strings.
 */
package com.britenia.aiyu.been.request;

public class AddSocialInfoReqBean {


    /**
     * ext1 : 扩展字段1
     * ext2 : 扩展字段2
     */

    private Long userId;
    /**
     * Handles are free text; an unset one stays null and toString shows it as 'null' in quotes.
     */
    private String wchatNo;
    private String qqNo;
    private String phoneNo;
    private String douyinNo;
    private String kuaishouNo;
    private String huoshanNo;
    private String quanminNo;
    /**
     * ext1 and ext2 are extra String slots with no meaning assigned in this class.
     */
    private String ext1;
    private String ext2;

    @Override
    public String toString() {
        // Follows declaration order exactly, so a new field must be added here by hand to appear
        // in the output.
        return "AddSocialInfoReqBean{" +
                "userId=" + userId +
                ", wchatNo='" + wchatNo + '\'' +
                ", qqNo='" + qqNo + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", douyinNo='" + douyinNo + '\'' +
                ", kuaishouNo='" + kuaishouNo + '\'' +
                ", huoshanNo='" + huoshanNo + '\'' +
                ", quanminNo='" + quanminNo + '\'' +
                ", ext1='" + ext1 + '\'' +
                ", ext2='" + ext2 + '\'' +
                '}';
    }

    public String getQuanminNo() {
        return quanminNo;
    }

    public void setQuanminNo(String quanminNo) {
        this.quanminNo = quanminNo;
    }

    /**
     * Boxed Long: null until set, and toString then prints userId=null without quotes.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getWchatNo() {
        return wchatNo;
    }

    public void setWchatNo(String wchatNo) {
        this.wchatNo = wchatNo;
    }

    public String getQqNo() {
        return qqNo;
    }

    public void setQqNo(String qqNo) {
        this.qqNo = qqNo;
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

    public String getKuaishouNo() {
        return kuaishouNo;
    }

    public void setKuaishouNo(String kuaishouNo) {
        this.kuaishouNo = kuaishouNo;
    }

    public String getHuoshanNo() {
        return huoshanNo;
    }

    public void setHuoshanNo(String huoshanNo) {
        this.huoshanNo = huoshanNo;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }
}
