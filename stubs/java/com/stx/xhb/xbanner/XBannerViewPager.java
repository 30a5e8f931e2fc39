// Stand-in for XBanner (not served): the ViewPager that XBanner pages with.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class XBannerViewPager extends ViewPager {
    public XBannerViewPager(Context context) {
        super(context);
    }

    public XBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
