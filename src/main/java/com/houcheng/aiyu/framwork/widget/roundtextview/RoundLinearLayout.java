/*
 * Pairs a LinearLayout with its own RoundViewDelegate. Corner, fill and stroke changes go through
 * getDelegate(), which reworks the background the layout already has.
 */
package com.houcheng.aiyu.framwork.widget.roundtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose rounded solid background is set through getDelegate().
 */
public class RoundLinearLayout extends LinearLayout {
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
