package com.samsung.android.kinetictypography;

import android.animation.Animator;
import android.view.animation.Animation;

/**
 * Moves its template to the next step whenever an animation it listens to ends.
 */
public class DefaultTemplateListener extends DefaultListener {
    private final Template template;

    public DefaultTemplateListener(Template template) {
        this.template = template;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        template.playNext();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        template.playNext();
    }
}
