package com.houcheng.aiyu.framwork.utils;

/**
 * Keys of entries in the charge config list (GetChargeCfgListsRespBean.getConfigKey()).
 */
public class ChargeCfgListsUtil {
    // 实名认证入口
    public static final String AUTH_CONFIG_KEY = "anchor_auth";
}
