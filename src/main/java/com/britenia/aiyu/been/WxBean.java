/*
 * Holds a single configuration value string.
 */
package com.britenia.aiyu.been;

/**
 * 配置项（如家族入驻微信号）
 */
public class WxBean {
    private String configValue;

    public String getConfigValue() { return configValue; }
    public void setConfigValue(String configValue) { this.configValue = configValue; }
}
