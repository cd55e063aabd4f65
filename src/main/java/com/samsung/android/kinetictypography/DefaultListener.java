/*
 * Implements both the view-animation and the Animator listener interfaces, so one instance can be
 * registered with either kind of animation. A subclass such as DefaultTemplateListener overrides
 * only the callbacks it needs, here the two end callbacks.
 */
package com.samsung.android.kinetictypography;

import android.animation.Animator;
import android.view.animation.Animation;

/**
 * Listener for both view animations and animators, with empty methods to override as needed.
 */
public class DefaultListener implements Animation.AnimationListener, Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
