/*
 * Scales ViewPager pages by one tenth per page of distance from the centre, so the current page is
 * full size and its neighbours shrink.
 */
package com.britenia.aiyu.view;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoominPagerTransFormer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {      //position小于-1时，表示超出了左屏，即是除了当前页面的其他页面
            // The two left branches share one formula: position -0.5 gives 0.95, and -1 gives 0.9.
            view.setScaleX((float) (1 + position * 0.1));//这里是调整的view的缩放大小
            view.setScaleY((float) (1 + position * 0.1));
        } else if (position <= 0) {   //position小于等于0，且不小于-1时，是当前页左滑时或一屏时的状态
            view.setScaleX((float) (1 + position * 0.1));
            view.setScaleY((float) (1 + position * 0.1));
        } else if (position <= 1) {      //position为大于0，且小于等于1时，是后面页面时的状态
            // The right side mirrors the left: position 0.5 gives 0.95, so overall scale = 1 −
            // 0.1·|position|.
            view.setScaleX((float) (1 - position * 0.1));//这里是调整的view的缩放大小
            view.setScaleY((float) (1 - position * 0.1));
        } else if (position > 1) {         //position大于1，表示超出了右屏，是不可见，即是除了当前页面的其他页面
            view.setScaleX((float) (1 - position * 0.1));//这里是调整的view的缩放大小
            view.setScaleY((float) (1 - position * 0.1));
        }
    }
}
