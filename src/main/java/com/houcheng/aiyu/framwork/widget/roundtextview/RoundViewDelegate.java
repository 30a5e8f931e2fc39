package com.houcheng.aiyu.framwork.widget.roundtextview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Rounded solid background of a Round* view. The first change takes over the view's background:
 * a shape drawable from the layout keeps its corners and stroke, a plain colour keeps its colour,
 * anything else is replaced by a shape with square corners.
 */
public class RoundViewDelegate {
    private final View view;
    private GradientDrawable background;
    private int strokeWidth = -1;
    private int strokeColor;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    private GradientDrawable background() {
        Drawable current = view.getBackground();
        if (current != background || background == null) {
            if (current instanceof GradientDrawable) {
                background = (GradientDrawable) current.mutate();
            } else {
                background = new GradientDrawable();
                if (current instanceof ColorDrawable) background.setColor(((ColorDrawable) current).getColor());
            }
            view.setBackground(background);
        }
        return background;
    }

    public void setBackgroundColor(int color) {
        background().setColor(color);
    }

    public void setCornerRadius(float radius) {
        background().setCornerRadius(radius);
    }

    /**
     * Until setStrokeWidth is called a stroke colour draws a 1dp line.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
        if (strokeWidth < 0) strokeWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        background().setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        background().setStroke(strokeWidth, strokeColor);
    }
}
