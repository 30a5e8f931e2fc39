/*
 * A ViewPager with no added behaviour; the two constructors let it be created in code or inflated
 * from layout XML.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 榜单页的 ViewPager，行为同 ViewPager
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
