/*
 * Image view that keeps whatever width normal measurement produces and then overrides the measured
 * height with half the screen height. This ignores the parent's height constraints and the image's
 * aspect ratio. The two fields only cache the last values passed to setMeasuredDimension.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.britenia.aiyu.uikit.ui.utils.DensityUtils;

/**
 * 高度固定为屏幕高度的一半
 */
public class CustomImageView extends AppCompatImageView {
    int width;
    int height;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super must run first so getMeasuredWidth holds this pass's width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        // e.g. a 1920 px screen gives 960 px of height, whatever the layout params request.
        height = DensityUtils.getScreenH() / 2;
        setMeasuredDimension(width, height);
    }
}
