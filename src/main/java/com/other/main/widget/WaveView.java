/*
 * Draws a filled sine wave across the lower part of the view and keeps shifting it sideways. An
 * animator started on attach sweeps a phase from 0 to 2π every 2000 ms; each frame stores the
 * phase and invalidates, and onDraw rebuilds one path from it. The animator is cancelled on
 * detach, so it runs only while the view is attached.
 */
package com.other.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 底部半透明波浪，向右平移循环流动
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    private float phase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#66FA7268"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI)).setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // For h = 80 the wave centres on y = 40 and swings 10 px each way, so it stays between y =
        // 30 and y = 50.
        float amplitude = h / 8f, base = h / 2f;
        path.reset();
        path.moveTo(0, h);
        // One full period spans the width, and subtracting the phase moves the crests rightwards
        // as the phase grows. max(1, w) keeps a zero width from dividing by zero.
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, base + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(1, w) - phase));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
