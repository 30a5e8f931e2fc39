/*
 * Rating view that draws five stars in a row and fills each in gold up to the current mark, with
 * partial fills for fractions. The star path is built once in the constructor. onTouchEvent maps
 * the touch x position to a mark. setStarMark rounds it if needed, clamps it to 0–5, redraws and
 * reports it to the listener. onDraw paints each star grey, then clips a gold copy to its filled
 * fraction.
 */
package com.other.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条，点击或拖动打分；整数模式下分数向上取整
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Each star is 28dp wide and stars are 8dp apart; both sizes are fixed at construction.
     */
    private final float starSize;
    private final float gap;
    /**
     * Always between 0 and 5 after setStarMark.
     */
    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 28 * density;
        gap = 8 * density;
        // 以 (0,0) 为左上角、边长 starSize 的五角星
        float r = starSize / 2, inner = r * 0.4f;
        // Ten points, 36 degrees apart starting straight up at -90 degrees, alternate between the
        // outer radius and an inner radius of 0.4 times it.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float len = i % 2 == 0 ? r : inner;
            // Offset by r so the star's centre sits at (r, r) inside the starSize square.
            float x = r + (float) (len * Math.cos(angle)), y = r + (float) (len * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    public void setStarMark(float mark) {
        // In integer mode 2.3 becomes 3 before clamping; any value is then clamped, so 7 gives 5
        // and -1 gives 0.
        float value = integerMark ? (float) Math.ceil(mark) : mark;
        starMark = Math.max(0, Math.min(STAR_COUNT, value));
        invalidate();
        // The listener fires on every call, including each move of a drag, even when the value has
        // not changed.
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    /**
     * Affects only later setStarMark calls; the current mark is not rounded again.
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired size is five stars plus four gaps by one star height. At density 2 this is 56*5
        // + 16*4 = 344px wide and 56px high.
        setMeasuredDimension(resolveSize((int) (starSize * STAR_COUNT + gap * (STAR_COUNT - 1)), widthMeasureSpec),
                resolveSize((int) starSize, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches left of the view count as x = 0.
        float x = Math.max(0, event.getX());
        // Each slot is one star plus the gap after it. At density 1, x = 50 falls in slot 1, which
        // starts at 36.
        int index = (int) (x / (starSize + gap));
        // A touch inside a gap caps at 1, a whole star. Continuing the example, (50 - 36) / 28 =
        // 0.5, giving a mark of 1.5, or 2 in integer mode.
        float inStar = Math.min(1f, (x - index * (starSize + gap)) / starSize);
        // In integer mode the minimum is 1, so touching the far left still gives one star;
        // otherwise the minimum is 0.
        setStarMark(Math.max(integerMark ? 1 : 0, index + inStar));
        // Consuming ACTION_DOWN keeps the move and up events coming, so dragging keeps updating
        // the mark.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            int save = canvas.save();
            // Shifts the canvas to this star's slot, so the same path serves every position.
            canvas.translate(i * (starSize + gap), 0);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // Star i fills by the mark minus i, clamped to 0–1. A mark of 2.5 fills stars 0 and 1
            // fully and half of star 2.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // The clip is undone by restoreToCount before the next star is drawn.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
            }
            canvas.restoreToCount(save);
        }
    }
}
