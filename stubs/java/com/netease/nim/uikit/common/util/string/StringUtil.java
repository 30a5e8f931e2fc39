// Stand-in for NetEase's IM UI kit (not served): string helpers.
package com.netease.nim.uikit.common.util.string;

public class StringUtil {
    /** Length for input limits: an ASCII character counts one, any other character two. */
    public static int counterChars(String str) {
        if (str == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            count += str.charAt(i) < 0x80 ? 1 : 2;
        }
        return count;
    }
}
