/*
 * Picks an Android system drawable for a file from its lowercased extension, with groups for
 * images, audio and video and a generic icon for everything else.
 */
package com.other.main.file;

import java.util.Locale;

/**
 * 按文件扩展名选小图标（系统图标）：图片、音频、视频、其他
 */
public class FileIcons {

    public static int smallIcon(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        // With no dot, lastIndexOf gives -1 and the whole name is taken as the extension, so
        // "readme" falls to the default icon; a null name becomes "" and does the same, while
        // "a.JPG" maps to the gallery icon.
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return android.R.drawable.ic_menu_gallery;
            case "mp3": case "aac": case "amr": case "wav": case "m4a":
                return android.R.drawable.ic_lock_silent_mode_off;
            case "mp4": case "3gp": case "avi": case "mkv": case "mov":
                return android.R.drawable.ic_media_play;
            default:
                return android.R.drawable.ic_menu_agenda;
        }
    }
}
