/*
 * Wraps a content view in a bubble layout and shows it in a PopupWindow placed against the anchor
 * view. The setters only store values and show reads them each time, so anchorView must be set
 * before show is called. The show animation plays on the bubble after the window appears; dismiss
 * plays the dismiss animation first and closes the window when it ends.
 */
package com.britenia.aiyu.uikit.library.flyco.dialog.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.britenia.aiyu.uikit.library.flyco.animation.BaseAnimatorSet;

/**
 * Pops a content view in a white rounded bubble next to an anchor view: below it for
 * Gravity.BOTTOM (the default), above it for Gravity.TOP. Touching outside closes it. A show or
 * dismiss animation of null means none.
 */
public class BubblePopup {
    private final PopupWindow window;
    private final FrameLayout bubble;
    private View anchorView;
    private int gravity = Gravity.BOTTOM;
    private BaseAnimatorSet showAnim, dismissAnim;

    public BubblePopup(Context context, View content) {
        bubble = new FrameLayout(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(5 * context.getResources().getDisplayMetrics().density);
        bubble.setBackground(bg);
        bubble.addView(content);
        // The final true makes the window focusable, so it takes focus while open.
        window = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public BubblePopup anchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public BubblePopup gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BubblePopup showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    public BubblePopup dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return this;
    }

    public void show() {
        if (gravity == Gravity.TOP) {
            // The bubble has not been laid out yet, so it is measured unconstrained to learn its
            // height.
            bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Shifts up by anchor height plus bubble height so the bubble's bottom meets the
            // anchor's top: an anchor of 100 px and a bubble of 200 px give -300.
            window.showAsDropDown(anchorView, 0, -anchorView.getHeight() - bubble.getMeasuredHeight());
        } else {
            window.showAsDropDown(anchorView);
        }
        if (showAnim != null) showAnim.playOn(bubble, null);
    }

    public void dismiss() {
        // When the window is not showing, it is closed at once without animating.
        if (dismissAnim != null && window.isShowing()) dismissAnim.playOn(bubble, window::dismiss);
        else window.dismiss();
    }
}
