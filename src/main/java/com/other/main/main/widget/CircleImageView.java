/*
 * Image view drawn as a circle: it reuses the parent's rounded-rectangle clipping with a radius of
 * half the shorter side.
 */
package com.other.main.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.other.main.widget.CustomRoundAngleImageView;

/**
 * 圆形图片：圆角半径取宽高较小者的一半
 */
public class CircleImageView extends CustomRoundAngleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float cornerRadius(int width, int height) {
        // For a 100x60 view the radius is 30, which fully rounds the short sides; a non-square
        // view therefore becomes a pill shape.
        return Math.min(width, height) / 2f;
    }
}
