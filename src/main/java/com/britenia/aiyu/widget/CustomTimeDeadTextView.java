/*
 * Turns a text view into a resend countdown. Each start call runs a CountDownTimer that disables
 * the view and shows the remaining seconds once a second, then re-enables it, restores the label
 * and fires the callback once. Running timers are kept in a list so that detaching the view
 * cancels them and no tick reaches a detached view.
 */
package com.britenia.aiyu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class CustomTimeDeadTextView extends TextView {
    private Context mContext;
    private Callback callback;
    /**
     * Holds every timer that has not finished; a timer removes itself in onFinish, and detaching
     * cancels and drops the rest.
     */
    private final List<CountDownTimer> timers = new ArrayList<>();

    public CustomTimeDeadTextView(Context context) {
        this(context, null);
    }

    public CustomTimeDeadTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTimeDeadTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }


    /**
     * Each call adds another timer without stopping earlier ones, so overlapping calls tick side
     * by side.
     */
    public void startTimeDead(int second) {
        TimeDeadLine timer = new TimeDeadLine(second * 1000, 1000);
        timers.add(timer);
        timer.start();
    }

    public void startTimeDead() {
        TimeDeadLine timer = new TimeDeadLine(60 * 1000, 1000);
        timers.add(timer);
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        timers.clear();
        super.onDetachedFromWindow();
    }

    private class TimeDeadLine extends CountDownTimer {

        public TimeDeadLine(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setClickable(false);
            setEnabled(false);
            // Integer division truncates, so 59400 ms left shows 59秒.
            setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            timers.remove(this);
            setClickable(true);
            setEnabled(true);
            setText("发送验证码");
            // The callback is cleared after it runs, so it fires for one countdown only and must
            // be set again for the next one.
            if (callback != null) {
                callback.done();
                callback = null;
            }
        }
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        default void done() {
        }
    }
}
