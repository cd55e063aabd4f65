/*
 * Animates a view group to a new visibility with a bounds change plus fade in and fade out,
 * starting a delayed transition just before the visibility is set.
 */
package com.samsung.android.qstuner.utils;

import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.ViewGroup;

public class QStarTransitionSetUtil {
    public static void beginFadeInOutTransition(ViewGroup target, boolean show) {
        // true maps to 0 (View.VISIBLE) and false to 8 (View.GONE).
        beginFadeInOutTransition(target, show ? 0 : 8);
    }

    public static void beginFadeInOutTransition(ViewGroup target, int targetVisibility) {
        if (target == null) {
            return;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        // fade in and fade out
        transitionSet.addTransition(new Fade(1));
        transitionSet.addTransition(new Fade(2));

        // beginDelayedTransition has to come before setVisibility so the change is captured and
        // animated.
        TransitionManager.beginDelayedTransition(target, transitionSet);
        target.setVisibility(targetVisibility);
    }
}
