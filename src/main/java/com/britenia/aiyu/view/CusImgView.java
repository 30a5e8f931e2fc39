/*
 * An ImageView whose measured size ignores its drawable and comes only from the parent's measure
 * specs.
 */
package com.britenia.aiyu.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CusImgView extends AppCompatImageView {

    public CusImgView(Context context) {
        super(context);
    }

    public CusImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 0, getDefaultSize gives the spec size for EXACTLY and AT_MOST, and 0
        // when UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                 getDefaultSize(0, heightMeasureSpec));
    }
}
