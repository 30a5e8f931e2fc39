/*
 * A Serializable holder for one configuration entry: a key plus value, charge, description and
 * three extra strings. Every field is a String and none is parsed, so a numeric charge arrives as
 * text and the caller converts it. Any field never set stays null.
 */
package com.britenia.aiyu.uikit.http.been;

import java.io.Serializable;

/**
 * 计费/礼物/文案等配置项
 */
public class GetChargeCfgListsRespBean implements Serializable {
    private String configKey;
    private String configValue;
    /**
     * Kept as text; parse it before doing arithmetic, and expect null when it was never set.
     */
    private String configCharge;
    private String configDesc;
    private String configExt1;
    private String configExt2;
    private String configExt3;

    public String getConfigKey() { return configKey; }
    public void setConfigKey(String configKey) { this.configKey = configKey; }
    public String getConfigValue() { return configValue; }
    public void setConfigValue(String configValue) { this.configValue = configValue; }
    public String getConfigCharge() { return configCharge; }
    public void setConfigCharge(String configCharge) { this.configCharge = configCharge; }
    public String getConfigDesc() { return configDesc; }
    public void setConfigDesc(String configDesc) { this.configDesc = configDesc; }
    public String getConfigExt1() { return configExt1; }
    public void setConfigExt1(String configExt1) { this.configExt1 = configExt1; }
    public String getConfigExt2() { return configExt2; }
    public void setConfigExt2(String configExt2) { this.configExt2 = configExt2; }
    public String getConfigExt3() { return configExt3; }
    public void setConfigExt3(String configExt3) { this.configExt3 = configExt3; }
}
