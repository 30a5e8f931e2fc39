/*
 * Serves as the base for picture-grid layouts. Subclasses supply how a single picture is shown,
 * how each picture in a multi-picture grid is loaded, and what a tap does. They receive the tapped
 * position, its url and the whole list. mIsShowAll is set from outside through setIsShowAll and
 * read by subclasses. setOneImageLayoutParams is the shared helper that sizes the single-picture
 * view.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.other.app.widget.RatioImageView;

import java.util.List;

/**
 * 九宫格图片布局的基类：子类决定单图、多图的显示方式与点击后的动作
 */
public abstract class NineGridLayout extends LinearLayout {

    /**
     * Kept for subclasses, which build and load their image views with it.
     */
    protected Context mContext;
    /**
     * 是否展示全部图片
     */
    protected boolean mIsShowAll = false;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
    }

    /**
     * 单张图片按算好的宽高显示
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A view not yet attached has no params, so LinearLayout params are created. Otherwise the
        // existing params are reused, which keeps any other fields such as margins.
        if (params == null) {
            params = new LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }

    /**
     * @return true 表示已按原图比例显示完毕，false 表示异步加载后再定宽高
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    protected abstract void displayImage(RatioImageView imageView, String url);

    protected abstract void onClickImage(int position, String url, List<String> urlList);
}
