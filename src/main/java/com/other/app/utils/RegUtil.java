/*
 * Checks phone numbers and emails against precompiled patterns. A null input gives false, and
 * input is trimmed first, so " 13000000000 " passes isMobile.
 */
package com.other.app.utils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱格式校验
 */
public class RegUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 11 位、以 1 开头、第二位 3-9
     */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
