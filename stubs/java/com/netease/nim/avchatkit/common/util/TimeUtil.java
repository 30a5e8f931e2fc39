// Stand-in for NetEase's IM UI kit (not served): the A/V chat kit's time helpers.
package com.netease.nim.avchatkit.common.util;

public class TimeUtil {
    public static long currentTimeSecond() {
        return System.currentTimeMillis() / 1000;
    }
}
