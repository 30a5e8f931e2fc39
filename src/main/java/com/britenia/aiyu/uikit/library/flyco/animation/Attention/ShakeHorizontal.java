/*
 * Shakes a view sideways by animating translationX over a 1000 ms duration.
 */
package com.britenia.aiyu.uikit.library.flyco.animation.Attention;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.CycleInterpolator;

import com.britenia.aiyu.uikit.library.flyco.animation.BaseAnimatorSet;

public class ShakeHorizontal extends BaseAnimatorSet {
    {
        duration = 1000;
    }

    @Override
    public void setAnimation(View target) {


        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX",-10f,10f);
        // CycleInterpolator(5) returns sin(2π·5·t), which runs from -1 to 1. Applied to the -10 to
        // 10 range, this gives offsets between -30 and 10 px, centred on -10.
        animator.setInterpolator(new CycleInterpolator(5));
        animatorSet.playTogether(
                animator
        );
    }
}
