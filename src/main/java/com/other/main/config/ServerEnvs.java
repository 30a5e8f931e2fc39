/*
 * Fixes the environment that testServer reads; REL makes it return false.
 */
package com.other.main.config;

/**
 * 包外无法访问到要测试的服务器配置
 */
final class ServerEnvs {

    final static ServerConfig.ServerEnv SERVER = ServerConfig.ServerEnv.REL;

}
