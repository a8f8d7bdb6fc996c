/*
 * Stand-in for FlycoAnimation (com.flyco.animation.FlipEnter.FlipBottomEnter); not the real library.
 * The view flips in around its x axis while fading in.
 */
package com.flyco.animation.FlipEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class FlipBottomEnter extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "rotationX", -90, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.25f, 0.5f, 0.75f, 1));
    }
}
