/*
 * Attaches one RoundViewDelegate to a RelativeLayout when it is constructed. All
 * rounded-background changes pass through getDelegate(), which edits or replaces the background
 * that was inflated from the layout.
 */
package com.houcheng.aiyu.framwork.widget.roundtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose rounded solid background is set through getDelegate().
 */
public class RoundRelativeLayout extends RelativeLayout {
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
