/*
 * Holds one configuration entry tied to a social number and an account, as a mutable bean with one
 * getter and one setter per field and a toString that prints every field. It implements
 * Serializable. AnchorDetailInfoBean keeps instances of it in its ancSocialInfoPrice list, so this
 * text form appears whenever that list is printed.
 */
package com.britenia.aiyu.uikit.http.been;

import java.io.Serializable;

public class AncSocialInfoPriceBean implements Serializable{

    private int id;
    /**
     * Typed Object, like configCharge and the two ext fields, so whatever value is bound is kept
     * without conversion; callers must check its runtime type before using it.
     */
    private Object ids;
    private String configKey;
    private String configValue;
    private String configDesc;
    /**
     * Held as a long rather than an int, so values beyond the int range fit; it stays 0 when never
     * set.
     */
    private long createDate;
    private int configType;
    private Object configCharge;
    private Object configExt1;
    private Object configExt2;
    private String socialNo;
    private String account;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not, so a null String
        // prints with quotes while a null Object prints bare; for example, a null configKey and a
        // null ids give configKey='null' and ids=null.
        return "AncSocialInfoPriceBean{" +
                "id=" + id +
                ", ids=" + ids +
                ", configKey='" + configKey + '\'' +
                ", configValue='" + configValue + '\'' +
                ", configDesc='" + configDesc + '\'' +
                ", createDate=" + createDate +
                ", configType=" + configType +
                ", configCharge=" + configCharge +
                ", configExt1=" + configExt1 +
                ", configExt2=" + configExt2 +
                ", socialNo='" + socialNo + '\'' +
                ", account='" + account + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getIds() {
        return ids;
    }

    public void setIds(Object ids) {
        this.ids = ids;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getConfigDesc() {
        return configDesc;
    }

    public void setConfigDesc(String configDesc) {
        this.configDesc = configDesc;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public Object getConfigCharge() {
        return configCharge;
    }

    public void setConfigCharge(Object configCharge) {
        this.configCharge = configCharge;
    }

    public Object getConfigExt1() {
        return configExt1;
    }

    public void setConfigExt1(Object configExt1) {
        this.configExt1 = configExt1;
    }

    public Object getConfigExt2() {
        return configExt2;
    }

    public void setConfigExt2(Object configExt2) {
        this.configExt2 = configExt2;
    }

    public String getSocialNo() {
        return socialNo;
    }

    public void setSocialNo(String socialNo) {
        this.socialNo = socialNo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
