/*
 * Scales a pager tab title with the indicator's selection callbacks. The selected tab is drawn at
 * full size and deselected tabs at mMinScale. During a swipe, onEnter and onLeave interpolate
 * linearly between the two by the reported percent.
 */
package com.britenia.aiyu.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标签标题：选中时原大小，未选中缩到 minScale，翻页时随滑动比例过渡
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    private void scale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        scale(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scale(mMinScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With mMinScale 0.75, an enterPercent of 0.5 gives 0.875, and 1 gives full size 1.0.
        scale(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors onEnter: a leavePercent of 0 keeps 1.0, 0.5 gives 0.875 and 1 reaches
        // mMinScale.
        scale(1.0f + (mMinScale - 1.0f) * leavePercent);
    }
}
