/*
 * Grid view that reports the full height of all its rows instead of a scrolling window, so every
 * item shows when its parent scrolls the content.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {


    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        // Shifting right by two keeps the size within the 30 bits MeasureSpec leaves beside its
        // two mode bits; AT_MOST with this large bound lets the grid measure every row.
        int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,expandSpec);
    }
}
