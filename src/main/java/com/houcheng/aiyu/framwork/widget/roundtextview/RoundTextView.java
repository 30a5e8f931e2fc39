/*
 * Holds a RoundViewDelegate for this TextView. Calls made through getDelegate() turn the view's
 * current background into a rounded shape with fill and stroke.
 */
package com.houcheng.aiyu.framwork.widget.roundtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose rounded solid background is set through getDelegate().
 */
public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
