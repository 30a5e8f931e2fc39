/*
 * Runs the whole download, scale and save in doInBackground off the main thread, then hands the
 * single result object to callBack on the main thread in onPostExecute.
 */
package com.britenia.aiyu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.britenia.aiyu.uikit.http.PrsenterCallBack;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 后台下载图片并按宽度 width 等比缩放。savePath 为空时回调 Bitmap（下载失败为 null）；
 * 否则存成 PNG 到 savePath 后回调该路径（下载失败时文件不存在）
 */
public class DownLoadImage extends AsyncTask<Void, Void, Object> {

    private final String url;
    private final PrsenterCallBack callBack;
    private final int width;
    private final String savePath;

    public DownLoadImage(String url, PrsenterCallBack callBack, int width, String savePath) {
        this.url = url;
        this.callBack = callBack;
        this.width = width;
        this.savePath = savePath;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        Bitmap bitmap = null;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A width of 0 or below keeps the original size.
        if (bitmap != null && width > 0 && bitmap.getWidth() > 0) {
            // Height keeps the aspect ratio with integer math, at least 1: 400x300 at width 200
            // gives 200x150.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
        }
        if (TextUtils.isEmpty(savePath)) {
            return bitmap;
        }
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(savePath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The path is returned even when nothing was written.
        return savePath;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        // A null callBack drops the result.
        if (callBack != null) {
            callBack.onSuss(result);
        }
    }
}
