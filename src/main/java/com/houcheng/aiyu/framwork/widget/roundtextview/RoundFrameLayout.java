/*
 * Gives a FrameLayout a RoundViewDelegate bound to it for its whole life. Callers change fill,
 * corners and stroke through getDelegate(), and the delegate takes over whatever background the
 * layout set.
 */
package com.houcheng.aiyu.framwork.widget.roundtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose rounded solid background is set through getDelegate().
 */
public class RoundFrameLayout extends FrameLayout {
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
