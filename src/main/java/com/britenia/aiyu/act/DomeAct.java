/*
 * Plays a circular reveal on a LinearLayout when the activity is first created on Lollipop or
 * later and its intent carries both reveal coordinates. The animation waits for the first global
 * layout, because the radius comes from the laid-out height and width. createRevealAnimator builds
 * either an opening reveal or, when forward is true, a closing one whose listener hides the layout
 * and finishes the activity; only the opening one is used here.
 */
package com.britenia.aiyu.act;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.activity.UI;

public class DomeAct extends UI {


    public static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    public static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";

    @BindView(R.id.reveal_content)
    LinearLayout rootLayout;

    int revealX;
    int revealY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_second);
        ButterKnife.bind(this);
        final Intent intent = getIntent();
        // Skipped when the activity is recreated (savedInstanceState non-null), so the reveal does
        // not replay, and skipped when either coordinate is missing.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)) {
            revealX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0);
            revealY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0);

            ViewTreeObserver viewTreeObserver = rootLayout.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // The listener removes itself on its first call, so the reveal starts once and not
                // on every later layout pass.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            Animator animator =
                                    createRevealAnimator(false, revealX, revealY);
                            animator.start();
                        }
                    }
                });
            }
        }
    }


    /**
     * Attached only to closing reveals; when one ends, the layout is hidden and the activity
     * finishes.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            rootLayout.setVisibility(View.INVISIBLE);
            finish();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };


    private Animator createRevealAnimator(boolean forward, int revealX, int revealY) {

        // The diagonal is large enough to cover the layout from any start point; for example, a
        // height of 1920 and a width of 1080 give about 2203.
        float finalRadius = (float) Math.hypot(rootLayout.getHeight(), rootLayout.getWidth());

        float startRadius = 0;
        float endRadius = finalRadius;

        // forward swaps the radii, so the circle shrinks from the diagonal to 0.
        if (forward) {
            startRadius = finalRadius;
            endRadius = 0;
        }

        Animator animator = ViewAnimationUtils.createCircularReveal(rootLayout,
                revealX,
                revealY,
                startRadius,
                endRadius);

        // Runs for 800 ms, easing in and out.
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        if (forward) {
            animator.addListener(animatorListener);
        }


        return animator;
    }


}
