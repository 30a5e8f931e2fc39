/*
 * Builds QR-code bitmaps with the zxing encoder and prepares images for sharing. It can draw a
 * logo onto the code, merge one bitmap onto another, give a PNG path in the cache folder and ask
 * the media scanner to index a saved file. The methods share no state, so the caller chooses which
 * ones to combine and in what order.
 */
package com.britenia.aiyu.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成（zxing core）与分享图片处理
 */
public class ZXingUtils {

    /**
     * 缓存目录下名为 name.png 的文件路径
     */
    public static String getPic(Context context, String name) {
        return new File(context.getCacheDir(), name + ".png").getAbsolutePath();
    }

    /**
     * 生成 width x height 的二维码；logoPath 指向的图片存在时居中画在二维码上（边长为二维码的 1/5）。
     * 内容为空或生成失败返回 null
     */
    public static Bitmap createQRImage(String content, String logoPath, int width, int height) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H keeps the code readable with about 30% of it covered, which leaves room for the
        // centred logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A one-module quiet zone around the code, narrower than the encoder's default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The matrix is width by height, so row y starts at index y * width; set modules become
        // black pixels and the rest white.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap qr = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        qr.setPixels(pixels, 0, width, 0, 0, width, height);
        // A null path or a missing file skips the logo; decodeFile can still return null for an
        // unreadable image, and the next check covers that case.
        Bitmap logo = logoPath == null || !new File(logoPath).exists() ? null : BitmapFactory.decodeFile(logoPath);
        if (logo != null) {
            // For a 500x400 code the logo square is 400 / 5 = 80 px at left 210, top 160; the
            // decoded image is scaled into that square.
            int side = Math.min(width, height) / 5;
            int left = (width - side) / 2, top = (height - side) / 2;
            new Canvas(qr).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return qr;
    }

    /**
     * 把 front 水平居中画到 background 底部，离底边 bottomMargin；background 为空时直接返回 front
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap front, int bottomMargin) {
        if (background == null || front == null) {
            // If either input is null, the other is returned; the result is null when both are.
            return background == null ? front : background;
        }
        // Drawing goes onto a mutable copy, so background itself is left unchanged.
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        // Example: a 720x1280 background, a 300x300 front and a margin of 40 put front at x 210, y
        // 940.
        new Canvas(result).drawBitmap(front, (result.getWidth() - front.getWidth()) / 2f,
                result.getHeight() - front.getHeight() - bottomMargin, null);
        return result;
    }

    /**
     * 通知媒体库扫描新保存的图片，使其出现在相册里
     */
    public static void scanPhotos(String filePath, Context context) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
    }
}
