/*
 * Small file helpers: writing a Bitmap into the app cache, reading a file's size and turning a
 * byte count into text with two decimals.
 */
package com.britenia.aiyu.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 把图片存成 JPEG 放进缓存目录，返回文件路径；图片为空或写入失败返回 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Falls back to the internal cache when external storage gives no directory.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The path is returned only after compress completes; the stream still closes before
            // the method returns.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 文件字节数，不存在为 0
     */
    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * 例：512 -> "512B"，1536 -> "1.50KB"，1572864 -> "1.50MB"
     */
    public static String formatFileSize(double size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            // Below 1024 the fraction is cut off: 1023.7 gives "1023B".
            return (long) size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024 * 1024)) + "MB";
        }
        // 1 GiB and up is shown in GB.
        return df.format(size / (1024 * 1024 * 1024)) + "GB";
    }
}
