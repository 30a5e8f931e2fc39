/*
 * Turns a millisecond duration into a zero-padded hours:minutes:seconds string.
 */
package com.other.app.utils;

import java.util.Locale;

public class TimeUtil {

    /**
     * 毫秒转 "HH:mm:ss"，例：65000 -> "00:01:05"
     */
    public static String getFormatHMS(long millis) {
        long seconds = millis / 1000;
        // Hours never wrap at 24, so 90000000 ms gives "25:00:00"; leftover milliseconds are
        // dropped.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
