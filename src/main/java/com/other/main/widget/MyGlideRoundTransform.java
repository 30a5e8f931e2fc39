/*
 * Center-crops the bitmap Glide supplies to the output size. It then paints the result through a
 * clamped BitmapShader into a rounded rectangle on an ARGB_8888 bitmap, taken from the pool or
 * newly allocated. The corner radius is computed once in the constructor, converting dp to pixels
 * with the system display density. instance() builds one object on its first call and returns that
 * same object on every later call, so the dp of the first call sets the radius for all callers.
 */
package com.other.main.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Center-crops to the requested size, then redraws the result inside a rounded rectangle of this
 * instance's radius.
 */
public class MyGlideRoundTransform extends BitmapTransformation {

    /**
     * Per instance, so each transform rounds with the radius given to its own constructor.
     */
    private float radius = 0f;

    public MyGlideRoundTransform(Context context) {
        // Delegates with a default of 4 dp.
        this(context, 4);
    }


    public MyGlideRoundTransform(Context context, int dp) {
        super();
        // The radius is kept as a float, so the 0.5f is not truncated away; with density 3 and dp
        // 4 the radius is 3 * 4 + 0.5 = 12.5 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp + 0.5f;
    }

    private static MyGlideRoundTransform myGlideRoundTransform;

    public static MyGlideRoundTransform instance(Context context, int dp) {
        if (myGlideRoundTransform == null) {
            myGlideRoundTransform = new MyGlideRoundTransform(context, dp);
            return myGlideRoundTransform;
        } else {
            return myGlideRoundTransform;
        }
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // After centerCrop the bitmap is exactly outWidth by outHeight, so the rounded rectangle
        // below spans the whole output.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // ARGB_8888 keeps an alpha channel, which the areas outside the rounded corners need; a
        // null from the pool falls back to a fresh allocation.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps source pixels one-to-one because the drawn rectangle matches the source
        // size, so CLAMP never actually stretches any edge pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint); //这里是控制圆角的大小
        return result;
    }

        @Override
        public void updateDiskCacheKey (MessageDigest messageDigest){

        }

        public String getId () {
            // Math.round turns the float radius into a whole number, so a radius of 12.5 gives the
            // class name followed by 13.
            return getClass().getName() + Math.round(radius);
        }
    }
