/*
 * Holds one configuration entry made of three strings (value, charge and description), each with a
 * getter and setter.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

/**
 * 首页入口/横幅配置
 */
public class EntryBean implements Serializable {
    private String configValue;
    private String configCharge;
    private String configDesc;

    public String getConfigValue() { return configValue; }
    public void setConfigValue(String configValue) { this.configValue = configValue; }
    public String getConfigCharge() { return configCharge; }
    public void setConfigCharge(String configCharge) { this.configCharge = configCharge; }
    public String getConfigDesc() { return configDesc; }
    public void setConfigDesc(String configDesc) { this.configDesc = configDesc; }
}
