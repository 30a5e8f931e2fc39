/*
 * Draws a ring progress bar on a scale of 100. setProgressNum starts a 0-to-1 animator whose
 * updates store the arc angle in sweepAngle and call invalidate. onDraw paints a full grey ring,
 * then the coloured arc starting from the top. On each frame an optional listener supplies the
 * text for an optional TextView and may change the progress paint.
 */
package com.britenia.aiyu.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 圆环进度条：灰色底环上从顶部顺时针画进度弧，进度以动画增长；
 * 动画中由监听器给出绑定的 TextView 的文字并可改进度画笔
 */
public class CircleBarView extends View {

    /**
     * Full scale: a progress of 100 is a full circle.
     */
    private static final float MAX_NUM = 100f;

    public interface OnAnimationListener {
        /**
         * @param radio 动画进度 0-1
         * @param min   目标进度
         * @param max   满进度
         */
        String howToChangeText(float radio, float min, float max);

        /**
         * Receives the live progress paint, so a change made here shows on the invalidate that
         * follows.
         */
        void howTiChangeProgressColor(Paint progressPaint, float radio, float min, float max);
    }

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float sweepAngle;
    private TextView textView;
    private OnAnimationListener listener;

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 8 dp stroke converted to pixels, e.g. 24 px at density 3, shared by both rings.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FA7268"));
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * 用 time 毫秒从 0 画到 progressNum（满值 100）
     */
    public void setProgressNum(final float progressNum, int time) {
        // Each call starts its own animator from 0; animators from earlier calls are not cancelled
        // here.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float radio = (float) animation.getAnimatedValue();
                // Example: progressNum 75 at radio 0.5 gives 360 * 0.5 * 75 / 100 = 135 degrees,
                // and the arc ends at 270.
                sweepAngle = 360 * radio * progressNum / MAX_NUM;
                if (listener != null) {
                    // Without a TextView the text callback is skipped, but the colour callback
                    // still runs.
                    if (textView != null) {
                        textView.setText(listener.howToChangeText(radio, progressNum, MAX_NUM));
                    }
                    listener.howTiChangeProgressColor(progressPaint, radio, progressNum, MAX_NUM);
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the ring fits inside the view, and it uses the
        // shorter side so it stays circular, anchored at the top-left.
        float half = bgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // A start angle of -90 is twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweepAngle, false, progressPaint);
    }
}
