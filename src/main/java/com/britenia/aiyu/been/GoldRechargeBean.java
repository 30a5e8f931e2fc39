/*
 * Holds one recharge or VIP package configuration as three strings: value, charge and an extra
 * field.
 */
package com.britenia.aiyu.been;

/**
 * 充值/VIP 套餐配置
 */
public class GoldRechargeBean {
    private String configValue;
    private String configCharge;
    /**
     * Although configValue and configCharge share names with EntryBean, the two classes share no
     * base type, so code handling both treats them separately.
     */
    private String configExt1;

    public String getConfigValue() { return configValue; }
    public void setConfigValue(String configValue) { this.configValue = configValue; }
    public String getConfigCharge() { return configCharge; }
    public void setConfigCharge(String configCharge) { this.configCharge = configCharge; }
    public String getConfigExt1() { return configExt1; }
    public void setConfigExt1(String configExt1) { this.configExt1 = configExt1; }
}
