/*
 * Wraps a listener and forwards an end event to it only once the given number of animations have
 * ended, counting view animations and property animators together.
 */
package com.samsung.android.kinetictypography;

import android.animation.Animator;
import android.view.animation.Animation;

class CountDownListener extends DefaultListener {
    private final DefaultListener listener;
    int count;

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        synchronized (this) {
            --count;
            // Forwards only when count reaches exactly zero; further ends push it negative and are
            // not forwarded.
            if (count == 0)
                listener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        synchronized (this) {
            --count;
            if (count == 0)
                listener.onAnimationEnd(animator);
        }
    }

    public CountDownListener(DefaultListener listener, int count) {
        this.listener = listener;
        this.count = count;
    }
}
