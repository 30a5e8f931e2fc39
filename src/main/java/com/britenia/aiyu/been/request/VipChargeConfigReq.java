/*
 * Sends one int configType that chooses between two membership configurations, coded as in its
 * field comment; a new request defaults to 0.
 */
package com.britenia.aiyu.been.request;

public class VipChargeConfigReq {


    /**
     * configType : 0
     */

    private int configType;  // 0 vip会员 1钻石会员

    @Override
    public String toString() {
        return "VipChargeConfigReq{" +
                "configType=" + configType +
                '}';
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }
}
