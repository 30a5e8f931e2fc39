/*
 * Spins a view in through three full turns while scaling it from 10% to full size and fading it
 * in, using the base class's duration.
 */
package com.britenia.aiyu.uikit.library.flyco.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class NewsPaperEnter extends BaseAnimatorSet {

    @Override
    public void setAnimation(View target) {
        // Rotation's four keyframes fall at thirds and scale's three at halves. So at one third
        // the view has already reached 720° but is only about 0.37 scale.
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "scaleX",0.1f, 0.5f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 0.5f, 1f),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "rotation", 1080,720,360,0));
    }
}
