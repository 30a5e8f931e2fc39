/*
 * Pops a view in over 700 ms, growing it from 30% scale while fading alpha from 0.2 to 1.
 */
package com.britenia.aiyu.uikit.library.flyco.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class Jelly extends BaseAnimatorSet {
	{
		duration = 700;
	}
	

	@Override
	public void setAnimation(View target) {
        // The dip from 0.9 to 0.8 before settling at 1 gives the wobble.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "scaleX",0.3f,0.5f,0.9f,0.8f,0.9f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY",0.3f,0.5f,0.9f,0.8f,0.9f, 1f),
                ObjectAnimator.ofFloat(target, "alpha",0.2f,1)
        );
	}
}
