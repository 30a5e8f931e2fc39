/*
 * Defines three server environments and reports whether the package-level setting selects the test
 * environment.
 */
package com.other.main.config;

/**
 * 控制基础配置参数的判别
 */
public final class ServerConfig {

    public enum ServerEnv {
        TEST("t"), PRE_REL("p"), REL("r");
        String tag;

        ServerEnv(String tag) {
            this.tag = tag;
        }
    }

    public static boolean testServer() {
        return ServerEnvs.SERVER == ServerEnv.TEST;
    }

}
