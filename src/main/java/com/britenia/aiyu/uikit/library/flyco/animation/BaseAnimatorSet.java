package com.britenia.aiyu.uikit.library.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * An animation a subclass builds into animatorSet in setAnimation; duration defaults to 500 ms
 * and a subclass may change it in an initializer.
 */
public abstract class BaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View target);

    /**
     * Plays the animation on target from a fresh set; onEnd, if not null, runs when it ends.
     */
    public void playOn(View target, final Runnable onEnd) {
        animatorSet = new AnimatorSet();
        setAnimation(target);
        animatorSet.setDuration(duration);
        if (onEnd != null) animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.run();
            }
        });
        animatorSet.start();
    }
}
