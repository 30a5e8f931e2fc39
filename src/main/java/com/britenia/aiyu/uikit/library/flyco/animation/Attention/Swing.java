/*
 * Rocks a view about its pivot with a damped rotation over 1000 ms.
 */
package com.britenia.aiyu.uikit.library.flyco.animation.Attention;

import android.animation.ObjectAnimator;
import android.view.View;

import com.britenia.aiyu.uikit.library.flyco.animation.BaseAnimatorSet;

public class Swing extends BaseAnimatorSet {
    {
        duration = 1000;
    }

    @Override
    public void setAnimation(View target) {
        // The rotation keyframes 0, 10, -10, 6, -6, 3, -3 and 0 degrees are spread evenly, so each
        // swing is smaller and the view ends upright. Alpha stays at 1 throughout.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha",1f,1f,1f,1f,1f,1f,1f,1f),
                ObjectAnimator.ofFloat(target, "rotation",0,10,-10,6,-6,3,-3,0)
        );

    }
}
