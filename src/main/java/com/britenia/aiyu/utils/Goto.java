/*
 * Starts or stops the app's background services by explicit Intent on the given Context.
 */
package com.britenia.aiyu.utils;

import android.content.Context;
import android.content.Intent;

import com.other.app.service.TokenService;
import com.other.main.service.GreetService;

/**
 * 启动/停止后台服务
 */
public class Goto {

    /**
     * 不带打招呼数据，服务使用本地保存的主播列表
     */
    public static void startGreetService(Context context) {
        context.startService(new Intent(context, GreetService.class));
    }

    /**
     * 定时刷新 token，保持登录
     */
    public static void startTokenService(Context context) {
        context.startService(new Intent(context, TokenService.class));
    }

    public static void stopKeepLoginService(Context context) {
        // Stops the same TokenService that startTokenService starts.
        context.stopService(new Intent(context, TokenService.class));
    }
}
