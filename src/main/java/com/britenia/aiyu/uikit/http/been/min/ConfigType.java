/*
 * Request body carrying one int config type; it reads as 0 if never set.
 */
package com.britenia.aiyu.uikit.http.been.min;

public class ConfigType {
    int configType;

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }
}
