package com.houcheng.aiyu.framwork.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

public class VideoUtils {
    /**
     * Playable address of a stored video url: one without a scheme is taken as an http address.
     * Null stays null.
     */
    public static String getHttpUrl(String url) {
        if (url == null) return null;
        url = url.trim();
        return url.isEmpty() || url.contains("://") ? url : "http://" + url;
    }

    /**
     * Writes the video's first frame as a JPEG into the temp folder (the app's cache folder on a
     * device) and returns its path, or null when no frame can be read or written.
     */
    public static String getBitmapsFromVideo(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) return null;
            File out = File.createTempFile("VID_", ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } finally {
                fos.close();
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
