/*
 * Draws a countdown ring: a round-capped stroked arc starting at twelve o'clock whose sweep
 * shrinks from 360 to 0 degrees over time seconds. A ValueAnimator started during construction
 * drives it, storing each frame's sweep in value, reporting remaining whole seconds to the TimeFun
 * callback and invalidating the view. The sweep-gradient shader and arc bounds are set on the
 * first draw, since the view has no size yet during construction. destoryAnim stops the countdown
 * without reporting timeEnd.
 */
package com.britenia.aiyu.widget;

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
    ValueAnimator animator;
    private Shader shader;
    private RectF rectF;
    private Paint paint;
    /**
     * 大小
     */
    private int size=10;
    /**
     * 内边距
     */
    private int pad=10;
    private int startColor=0xffe23c33;
    private int endColor=0xffa80ae3;
    private int time=7;
    private int value=360;
    private TimeFun callback;

    public CircleTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the five styled attributes by index into the styleable array, keeping the field
        // initializers as defaults when an attribute is absent.
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.CircleTimeView);
        size = typedArray.getDimensionPixelSize(2, size);
        pad = typedArray.getDimensionPixelSize(1, pad);
        time = typedArray.getInt(4,time);
        startColor = typedArray.getColor(3, startColor);
        endColor = typedArray.getColor(0, endColor);
        typedArray.recycle();
        // init starts the animator at once, so the stroke width and duration are fixed from values
        // known here; later setSize or setTime calls do not change the running countdown.
        init();
    }

    public CircleTimeView(Context context) {
        super(context);
        init();
    }

    public CircleTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xff999999);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        // getWidth and getHeight are still 0 during construction, so these bounds are placeholders
        // that draw replaces.
        rectF = new RectF(pad,pad,getWidth()-(size+pad),getHeight()-(size+pad));

        startAnim();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Runs only on the first draw; the shader is then cached, so colour setters called after
        // the first frame have no visible effect.
        if (shader==null) {
            // The gradient centre is the top middle of the view, so the colours sweep around that
            // point rather than around the ring's centre.
            shader = new SweepGradient(getWidth()/2,0,startColor,endColor);
            paint.setShader(shader);
            rectF.left = pad;
            rectF.top = pad;
            rectF.right = getWidth()-(pad);
            rectF.bottom = getHeight()-(pad);
        }
        // -90 degrees is twelve o'clock and value is the clockwise sweep, so 360 draws a full ring
        // and 180 the right half.
        canvas.drawArc(rectF,-90,value,false,paint);

    }

    private void startAnim() {
        if (animator==null) {
            // Counts the sweep down from value (360 unless already changed) to 0 over time*1000
            // ms, e.g. the default 7 gives 7000 ms.
            animator = ValueAnimator.ofInt(value,0).setDuration(time*1000);
        }
        animator.addUpdateListener((ValueAnimator animation) -> {
            value = (int) animation.getAnimatedValue();
            if (callback!=null) {
                // Remaining seconds use integer division of both terms, e.g. duration 7000 and
                // play time 2500 give 7 - 2 = 5; the same number is sent on many consecutive
                // frames.
                callback.timeUpdate((int) (animation.getDuration()/1000) - (int) (animation.getCurrentPlayTime()/1000));
            }

            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback!=null)
                    callback.timeEnd();
            }
        });
        animator.start();
    }
    public void destoryAnim(){
        if (animator!=null) {
            AVChatSoundPlayer.instance().stop();
            // Clearing the callback first matters because cancel also ends the animator, which
            // would otherwise run the end listener and call timeEnd.
            callback=null;
            animator.cancel();
        }
    }
    /**
     * timeUpdate gets the remaining whole seconds on every animation frame, and timeEnd runs once
     * the countdown reaches 0 while a callback is set.
     */
    public interface TimeFun{
        void timeEnd();
        void timeUpdate(int second);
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
    }

    public void setCallback(TimeFun callback) {
        this.callback = callback;
    }
}
