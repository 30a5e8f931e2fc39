package com.houcheng.aiyu.framwork.model;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.houcheng.aiyu.framwork.base.BaiduAipRespBean;
import com.houcheng.aiyu.framwork.presenter.BaiduAipCensor;

import java.io.File;

/**
 * Checks the picture a BaiduAipCensor screen names before it is uploaded or sent, off the main
 * thread, and answers on the main thread.
 * The content review itself belongs to Baidu's image-censor service, which this build can't
 * reach (no network and no account key), so only the local part of the check is done: the file
 * must exist and decode as a picture. Such a picture counts as 合规 (conclusionType 1); anything
 * else is answered with 216201 (image format error) and 审核失败 (conclusionType 4), so the
 * screen rejects it.
 */
public class BaiduAipCensorModel {
    private static final int ERROR_IMAGE_FORMAT = 216201;
    private final BaiduAipCensor censor;

    public BaiduAipCensorModel(BaiduAipCensor censor) {
        this.censor = censor;
    }

    public void begin() {
        final Object picture = censor.aipCensorFromObject();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaiduAipRespBean resp = isPicture(picture)
                        ? new BaiduAipRespBean(0, 1) : new BaiduAipRespBean(ERROR_IMAGE_FORMAT, 4);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        censor.aipCensorSuccess(resp);
                    }
                });
            }
        }, "aip-censor").start();
    }

    private static boolean isPicture(Object picture) {
        if (picture == null || !new File(picture.toString()).isFile()) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture.toString(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
