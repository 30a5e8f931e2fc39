// Stand-in for AutoScrollTextView (not served): shows the texts of a list one after another,
// each sliding up into place and staying for the still time.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which also reports taps on the current line through an item click listener,
 * this stub offers no click callback at all.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private List<String> texts = new ArrayList<>();
    private float textSize = 14;
    private int padding, textColor = 0xff000000;
    private long stillTime = 3000;
    private int index = -1;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.isEmpty()) return;
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(ArrayList<String> list) {
        texts = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        index = -1;
    }

    /** Text size in sp, padding in px and colour of the lines. */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        if (getChildCount() == 0) setFactory(this);
        for (int i = 0; i < getChildCount(); i++) style((TextView) getChildAt(i));
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long animDuration) {
        setInAnimation(slide(1, 0, animDuration));
        setOutAnimation(slide(0, -1, animDuration));
    }

    private static Animation slide(float fromY, float toY, long duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(duration);
        return a;
    }

    public void startAutoScroll() {
        removeCallbacks(next);
        if (getChildCount() == 0) setFactory(this);
        next.run();
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        style(t);
        return t;
    }

    private void style(TextView t) {
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
