/*
 * Paints a moving light band over a FrameLayout's children. A repeating 0-to-1 animator stores its
 * value in progress and invalidates; dispatchDraw draws the children into a layer, then fills the
 * layer with a white gradient band placed by progress. A progress of -1 means idle.
 * stopShimmerAnimation and detaching both reset it, and attaching restarts the animator when
 * autoStart is set.
 */
package com.britenia.aiyu.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 流光效果：一条半透明白色光带从左到右反复扫过子视图（只画在子视图不透明的地方）
 */
public class ShimmerLayout extends FrameLayout {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private boolean autoStart;
    private int duration = 1500;
    private float progress = -1;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // SRC_ATOP keeps the band only where the layer already has non-transparent pixels, tinting
        // them.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * 为 true 时，附着到窗口就开始流光
     */
    public ShimmerLayout setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    /**
     * 光带扫过一次的毫秒数
     */
    public ShimmerLayout setShimmerAnimationDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void startShimmerAnimation() {
        // Stopping first means repeated start calls leave only one animator running.
        stopShimmerAnimation();
        // duration is read here, so a later change takes effect on the next start.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = -1;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animator == null check skips a restart while one is already running.
        if (autoStart && animator == null) {
            startShimmerAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = -1;
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // When idle or not yet laid out, the children are drawn normally with no layer.
        if (progress < 0 || w == 0 || h == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The layer holds only the children, so SRC_ATOP blends the band with them and not with
        // whatever lies behind this view.
        int save = canvas.saveLayer(0, 0, w, h, null);
        super.dispatchDraw(canvas);
        float band = w / 2f;
        // The band is half the width and travels from fully off the left edge to the right edge:
        // for w 400 and a band of 200, left goes from -200 at progress 0 to 400 at progress 1.
        float left = -band + (w + band) * progress;
        // A new gradient is built every frame, transparent at both ends and partly opaque white in
        // the middle.
        maskPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{0x00FFFFFF, 0x99FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, maskPaint);
        // Restoring composites the layer, with the band, onto the canvas.
        canvas.restoreToCount(save);
    }
}
