/*
 * An image view whose height is always made equal to its measured width.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

/**
 * 高度等于宽度的图片
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both axes, so measuring follows the width constraint. The
        // measured width is then set as the height too.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
