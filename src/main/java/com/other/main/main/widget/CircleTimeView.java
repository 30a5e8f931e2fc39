/*
 * Draws a countdown ring: a gradient arc that starts at the top and shrinks from 360 degrees to
 * zero over a set number of seconds. The constructors read stroke size, padding, duration and
 * colours from XML attributes. init then builds the stroke paint and starts the animator at once,
 * so counting begins when the view is created. Each animator tick stores the new sweep, reports
 * the whole seconds left to the TimeFun callback and redraws. destoryAnim stops the countdown
 * without firing timeEnd.
 */
package com.other.main.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.britenia.aiyu.R;
import com.other.main.avchat.AVChatSoundPlayer;

public class CircleTimeView extends View {


    /**
     * Stroke width in pixels, also applied to the paint in init.
     */
    private int size = 10;
    private int pad = 10;
    private int startColor = 0xFFE23C33;
    private int endColor = 0xFFA80AE3;
    /**
     * Countdown length in seconds; the animator runs time * 1000 ms, so 7 gives 7000 ms.
     */
    private int time = 7;
    /**
     * Current sweep in degrees, counted down by the animator from 360 to 0 and read by draw.
     */
    private int value = 360;

    private Paint paint;
    private RectF rectF;
    private Shader shader;
    ValueAnimator animator;

    public CircleTimeView(Context context) {
        super(context);
        init();
    }

    public CircleTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleTimeView);
        size = array.getDimensionPixelSize(R.styleable.CircleTimeView_size, size);
        pad = array.getDimensionPixelSize(R.styleable.CircleTimeView_pad, pad);
        time = array.getInt(R.styleable.CircleTimeView_time, time);
        startColor = array.getColor(R.styleable.CircleTimeView_startColor, startColor);
        endColor = array.getColor(R.styleable.CircleTimeView_endColor, endColor);
        array.recycle();
        init();
    }


    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFF999999);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        // The view has no size yet during construction, so this rectangle is replaced on the first
        // draw.
        rectF = new RectF(pad,pad,getWidth()-(size+pad),getHeight()-(size+pad));
        startAnim();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The gradient and arc bounds are built once, on the first draw, when width and height are
        // known.
        if (shader == null){
            shader = new SweepGradient(getWidth()/2, 0, startColor, endColor);
            paint.setShader(shader);
            rectF.left = pad;
            rectF.top = pad;
            rectF.right = getWidth()-pad;
            rectF.bottom = getHeight()-pad;
        }
        // A start of -90 puts the arc at the top, and a positive sweep runs clockwise.
        canvas.drawArc(rectF, -90, value, false, paint);
    }


    private TimeFun callback;

    private void startAnim() {
        if (animator == null) {
            animator = ValueAnimator.ofInt(value, 0).setDuration(time * 1000);
        }
        animator.addUpdateListener(animator -> {
            value = (int) animator.getAnimatedValue();
            if (callback != null) {
                // Whole seconds left: with time 7 and 2500 ms played, 7 - 2 gives 5.
                callback.timeUpdate(time - (int) (animator.getCurrentPlayTime() / 1000));
            }
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback!=null){
                    callback.timeEnd();
                }
            }
        });
        animator.start();
    }

    public void destoryAnim(){
        if (animator!=null){
            AVChatSoundPlayer.instance().stop();
            // The callback is cleared before cancel because cancel also triggers onAnimationEnd,
            // and timeEnd must not fire.
            callback = null;
            animator.cancel();
        }
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setTime(int time) {
        this.time = time;
        if (animator != null) {
            // Only the duration changes; the animator that init already started is not restarted.
            animator.setDuration(time * 1000);
        }
    }

    public void setCallback(TimeFun callback) {
        this.callback = callback;
    }

    public interface TimeFun {
        void timeEnd();

        void timeUpdate(int toInt);
    }
}
