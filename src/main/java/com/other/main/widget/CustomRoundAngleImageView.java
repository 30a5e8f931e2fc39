/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view. The radius
 * comes from the overridable cornerRadius, so subclasses can change the shape, and the clip is set
 * up again on every draw.
 */
package com.other.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片，四角半径 6dp
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    /**
     * The path and rect are reused across draws to avoid allocating in onDraw.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected float cornerRadius(int width, int height) {
        // Converts 6dp to pixels, so a density of 3 gives 18px. Width and height are unused here
        // but are passed for subclasses.
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cornerRadius(getWidth(), getHeight());
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The save and restore pair limits the clip to the image drawing and returns the canvas to
        // its prior state.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
