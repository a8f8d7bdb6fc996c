/*
 * Stand-in for FlycoAnimation (com.flyco.animation.BaseAnimatorSet); not the real library.
 * An animation of a dialog's content view, built from property animators.
 */
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected long duration = 500;
    protected AnimatorSet animatorSet;
    private Animator.AnimatorListener listener;

    /** Fills animatorSet with the animators for the view. */
    public abstract void setAnimation(View view);

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }

    public BaseAnimatorSet listener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        // Scale, translationX and rotationY are not reset here, unlike the library.
        view.setAlpha(1);
        view.setRotation(0);
        view.setRotationX(0);
        view.setTranslationY(0);
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }
}
