/*
 * Lays out avatar views in rows. Each child after the first in a row overlaps the previous one by
 * pileWidth pixels, and a new row starts, with a vertivalSpace gap, when the next child would pass
 * the padded width. onMeasure sums row widths and heights in the same overlapping way to size the
 * view, and onLayout places the children left to right. setImageUrls rebuilds the children as 32
 * dp images loaded with Glide. Every child's layout params must be MarginLayoutParams, which the
 * LinearLayout params used in setImageUrls are.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

/**
 * 斜堆布局
 */

public class HeadStackingLayout extends ViewGroup {

    /**
     * Both values are raw pixels, used as given with no dp conversion.
     */
    private int vertivalSpace = 4;
    private int pileWidth = 10;

    public HeadStackingLayout(Context context) {
        this(context, null);
    }

    public HeadStackingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadStackingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 记录ViewGroup中Child的总个数
        int childCount = getChildCount();
        // 当前行的高度
        int lineHeight = 0;
        // 当前行的宽度，最终宽度取各行宽度的最大值
        int lineWidth = 0;
        // 用于计算整体的宽度
        int width = 0;
        // 用于计算整体的高度
        int height = 0;
        // Counts the children placed in the current row; only the first child in a row (count 0)
        // skips the overlap.
        int heightCount = 0;
        for (int i = 0; i < childCount; i++) {
            // 获取childView
            View childAt = getChildAt(i);
            if (childAt.getVisibility() == View.GONE) {
                // A gone last child still has to close the open row, because the closing step
                // below is never reached for it.
                if (i == childCount - 1) {
                    height += lineHeight;
                    width = Math.max(width, lineWidth);
                }
                continue;
            }

            // 测量子View的宽高
            measureChildWithMargins(childAt, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            int childWidth = childAt.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = childAt.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

            // Example with 32 px children, pileWidth 10 and 100 px free: the row width runs 32,
            // 54, 76, 98, and a fifth child would reach 120, so it starts a new row.
            if (lineWidth + childWidth - (heightCount > 0 ? pileWidth : 0) > widthSize - getPaddingLeft() - getPaddingRight()) {
                //换行
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight + vertivalSpace;
                lineHeight = childHeight;
                heightCount = 0;
            } else {
                //继续添加
                lineWidth = childWidth + lineWidth - (heightCount > 0 ? pileWidth : 0);
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
            heightCount++;
        }
        // An exact spec wins; otherwise the content size plus padding is reported as it is, even
        // under an AT_MOST limit.
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize : width + getPaddingLeft() + getPaddingRight(),
                (heightMode == MeasureSpec.EXACTLY) ? heightSize : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int leftPadding = getPaddingLeft();
        int topPadding = getPaddingTop();
        int offsetX = leftPadding;
        int heightCount = 0;
        // 行高
        int lineHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() == View.GONE) {
                continue;
            }

            MarginLayoutParams layoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            int childWidth = layoutParams.leftMargin + childAt.getMeasuredWidth() + layoutParams.rightMargin;

            // A child that does not fit starts a new row back at the left padding, one line height
            // plus vertivalSpace lower.
            if (offsetX + childWidth + getPaddingRight() > width) {
                //换行
                offsetX = leftPadding;
                topPadding = topPadding + lineHeight + vertivalSpace;
                lineHeight = 0;
                heightCount = 0;
            }

            childAt.layout(layoutParams.leftMargin + offsetX,
                    layoutParams.topMargin + topPadding,
                    layoutParams.leftMargin + offsetX + childAt.getMeasuredWidth(),
                    layoutParams.topMargin + topPadding + childAt.getMeasuredHeight());

            offsetX += childWidth;
            int childHeight = layoutParams.topMargin + childAt.getMeasuredHeight() + layoutParams.bottomMargin;
            // Pulls the next child's left edge back by pileWidth so it overlaps this one. The
            // pull-back is skipped only when the in-row count equals childCount - 1, which in a
            // single row is the last child.
            offsetX = heightCount != childCount - 1 ? offsetX - pileWidth : offsetX;
            lineHeight = Math.max(lineHeight, childHeight);
            heightCount++;
        }
    }

    public void setImageUrls(List<String> imageUrls) {
        // Old avatars are removed first, so an empty list leaves the view empty; the list itself
        // must not be null.
        removeAllViews();
        if (imageUrls.size() <= 0)
            return;
        for (int i = 0; i < imageUrls.size(); i++) {
            HeadImageView hiv = new HeadImageView(getContext());
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(32.0F), ScreenUtil.dip2px(32.0F));
            hiv.setLayoutParams(layoutParams1);
            hiv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(imageUrls.get(i)).apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo)).into(hiv);
            addView(hiv);
            // The empty listener makes each avatar clickable, so taps on it are consumed here.
            hiv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public void setVertivalSpace(int vertivalSpace) {
        this.vertivalSpace = vertivalSpace;
    }

    public void setPileWidth(int pileWidth) {
        this.pileWidth = pileWidth;
    }
}
