/*
 * Reports and clears Glide's image cache. getCacheSize and cleanCatchDisk both work on the cache
 * folder from glideDir, walking it recursively with getFolderSize and deleteFolderFile.
 * clearCacheMemory and clearCacheDiskSelf call Glide's own clear methods instead: the first only
 * on the main thread, the second on a new thread. getCacheDirectory is a separate helper that does
 * not touch Glide.
 */
package com.britenia.aiyu.utils.glide;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.utils.FileUtils;

import java.io.File;

/**
 * Glide 图片缓存的大小统计与清理
 */
public class GlideCatchUtil {

    private static final GlideCatchUtil INSTANCE = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Glide's cache folder named "image_catch", resolved from the context in DemoCache; Glide
     * gives null when it cannot provide one.
     */
    private File glideDir() {
        return Glide.getPhotoCacheDir(DemoCache.getContext(), "image_catch");
    }

    /**
     * Glide 磁盘缓存大小，如 "1.50MB"
     */
    public String getCacheSize() {
        File dir = glideDir();
        // A null folder is reported as the formatted size of 0.
        return getFormatSize(dir == null ? 0 : getFolderSize(dir));
    }

    /**
     * @param preferExternal 外部存储可用时优先用外部缓存目录
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * 文件夹内所有文件的字节数之和，不存在为 0
     */
    public long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles returns null for a plain file or a missing path, so a file counts its
            // length and anything else counts 0.
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    public static String getFormatSize(double size) {
        return FileUtils.formatFileSize(size);
    }

    /**
     * 删除 Glide 磁盘缓存目录下的文件
     */
    public boolean cleanCatchDisk() {
        File dir = glideDir();
        // deleteThisPath is false, so the cache folder stays and only its contents go.
        return dir != null && deleteFolderFile(dir.getAbsolutePath(), false);
    }

    /**
     * 清内存缓存，只能在主线程
     */
    public boolean clearCacheMemory() {
        // Off the main thread, nothing is cleared and false is returned.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        Glide.get(DemoCache.getContext()).clearMemory();
        return true;
    }

    /**
     * 用 Glide 自带方法清磁盘缓存，在后台线程执行
     */
    public boolean clearCacheDiskSelf() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(DemoCache.getContext()).clearDiskCache();
            }
        }).start();
        // true only means the clearing thread was started, not that the disk cache is already
        // empty.
        return true;
    }

    /**
     * 删除 path 下的所有文件；deleteThisPath 为 true 时连 path 本身一起删。全部删除成功返回 true
     */
    public boolean deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is passed true, so nested folders are removed once they are emptied;
                // a failed delete makes the result false, but the walk goes on.
                ok &= deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        // The top folder is kept unless deleteThisPath is set; a plain file at path is always
        // deleted.
        if (deleteThisPath || file.isFile()) {
            ok &= file.delete();
        }
        return ok;
    }
}
