// Stand-in for NetEase's IM UI kit (not served): file helpers.
package com.netease.nim.uikit.common.util.file;

import java.util.Locale;

public class FileUtil {
    /** Size in bytes as "512B", "1.5KB", "2.0MB" or "1.2GB". */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[i]);
    }
}
