/*
 * A VideoView that takes the full size its parent's measure specs offer, instead of the size
 * VideoView derives from the video.
 */
package com.britenia.aiyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 重绘宽高的VideoView
 *
 */
public class CusVideoView extends VideoView {
    private int width;
    private int height;

    public CusVideoView(Context context) {
        super(context);
    }

    public CusVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMeasure(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 设置视频view大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, then its result is replaced with the raw spec sizes, so a 1080 by 600
        // slot measures 1080 by 600 whatever the video's shape.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }
}
