package com.britenia.aiyu.uikit.ui.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sizes in dp and sp become whole pixels rounded to the nearest, at the screen's density (2.75 here). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "440dpi")
public class DensityUtilsTest {

    @Test
    public void sizesRoundToNearestPixel() {
        assertEquals(28, DensityUtils.dip2px(10));
        assertEquals(10, DensityUtils.px2dip(28));
        assertEquals(28, DensityUtils.sp2px(10));
        assertEquals(28, com.britenia.aiyu.utils.DensityUtils.dip2px(10));
    }
}
