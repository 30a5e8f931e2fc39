/*
 * An image view whose height can be tied to its width through a ratio, and which darkens its image
 * while it is being pressed. The ratio comes from the ratio styled attribute when the two-argument
 * constructor is used, or from setRatio. onMeasure divides the incoming width by that ratio to
 * force an exact height, and a zero ratio leaves the parent's height spec untouched.
 */
package com.other.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.britenia.aiyu.R;

/**
 * ratio imageview
 */
public class RatioImageView extends AppCompatImageView {

    private float mRatio = 0f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // A default of 0 means no ratio, so onMeasure falls back to the normal height spec.
        mRatio = a.getFloat(R.styleable.RatioImageView_ratio, 0);
        // The TypedArray must be recycled once the value is read.
        a.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRatio(float r) {
        mRatio = r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpec = heightMeasureSpec;
        if (mRatio != 0) {
            // The ratio is width over height. For example, a width of 600 with a ratio of 1.5
            // gives a height of 400, which is then made EXACTLY. The result is truncated by the
            // int cast.
            int height = (int) (width / mRatio);
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final Drawable d = getDrawable();
                if (d != null) {
                    // mutate() gives this view its own drawable state, so the gray MULTIPLY tint
                    // does not reach other views that share the same resource.
                    d.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                final Drawable d = getDrawable();
                if (d != null) {
                    // Both UP and CANCEL clear the tint, so the image cannot stay darkened after a
                    // gesture is aborted.
                    d.mutate().clearColorFilter();
                }
                break;
            }
        }

        // The tint is purely visual, and clicks and other touch handling still come from the
        // superclass.
        return super.onTouchEvent(event);
    }
}
