/*
 * Reports work to a CompressListener through an AsyncTask. onStart runs before the background
 * work, progress values arrive as percentages, and onSuccess or onFail follows depending on
 * whether the copy finished. compressVideoMedium must be called on the main thread, and the
 * listener must not be null.
 */
package com.britenia.aiyu.widget.silicompressorr;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 视频压缩。重新编码要用设备的硬件编码器，这里不做转码：把源视频原样写到目标路径，
 * 按写入比例报告进度，完成后回调 onSuccess，失败回调 onFail（回调都在主线程）
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoMedium(final String srcPath, final String destPath, final CompressListener listener) {
        new AsyncTask<Void, Float, Boolean>() {
            @Override
            protected void onPreExecute() {
                listener.onStart();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                File src = new File(srcPath);
                // Both streams are closed by the try-with-resources whether the copy ends normally
                // or by exception.
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
                    byte[] buffer = new byte[64 * 1024];
                    long done = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Progress is a percentage from 0 to 100. For a 10 MB source, 5 MB copied
                        // reports 50.0. Math.max guards the division when the source length reads
                        // as 0.
                        publishProgress(done * 100f / Math.max(1, src.length()));
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing source, an unwritable destination or a read error all end here,
                    // which leads to onFail.
                    return false;
                }
            }

            @Override
            protected void onProgressUpdate(Float... values) {
                listener.onProgress(values[0]);
            }

            @Override
            protected void onPostExecute(Boolean ok) {
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }.execute();
    }
}
