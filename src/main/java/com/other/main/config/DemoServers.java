/*
 * Picks the base API address by the server environment switch and derives the chat-room address
 * from it, so both always follow that one setting.
 */
package com.other.main.config;

/**
 * 服务器相关配置
 */
public class DemoServers {

    /**
     * 正式环境
     */
    private static final String API_SERVER = "https://app.netease.im/api/";
    /**
     * 测试环境
     */
    private static final String API_SERVER_TEST = "http://203.0.113.10:8080/api/";

    /**
     * Demo App服务器地址
     */
    public static String apiServer() {
        return ServerConfig.testServer() ? API_SERVER_TEST : API_SERVER;
    }


    public static String chatRoomAPIServer() {
        // Appends the chat-room path to whichever base apiServer returns.
        return apiServer() + "chatroom/";
    }
}
