/*
 * Splits taps on a view into left and right halves: onTouch feeds every event to a
 * GestureDetector, whose single-tap handler compares the tap's x with half the target's measured
 * width and calls the matching listener method.
 */
package com.other.main.imp;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SelectImgTouchListener implements View.OnTouchListener {

    private GestureDetector mGestureDetector;
    private OnViewClickListener mListener;
    private View mTarget;

    public SelectImgTouchListener(Context context, View target, OnViewClickListener listener) {
        mTarget = target;
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int viewWidth = mTarget.getMeasuredWidth();
                // A tap exactly on the midline counts as left, so on a 200-pixel-wide view a tap
                // at x 100 calls onLeftClick.
                if (e.getX() <= viewWidth/2 ) {
                    if (null != mListener) {
                        mListener.onLeftClick(mTarget);
                    }
                } else {
                    if (null != mListener) {
                        mListener.onRightClick(mTarget);
                    }
                }
                return super.onSingleTapUp(e);
            }

        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so later move and up events keep reaching the
        // detector.
        return true;
    }

    public interface OnViewClickListener {
        void onLeftClick(View v);

        void onRightClick(View v);
    }
}
