/*
 * Fades and grows its three hidden views in one by one, holds for a second, then fades all three
 * out at once.
 */
package com.samsung.android.kinetictypography;

import android.view.View;

public class SampleTemplate4 extends TemplateA {

    DefaultTemplateListener listener = new DefaultTemplateListener(this);

    @Override
    public void init() {
        super.init();
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        addAnimation(new Runnable() {
            @Override
            public void run() {
                AnimationPreset.In.fadeAndScale(view1, listener);
            }
        });

        addAnimation(new Runnable() {
            @Override
            public void run() {
                AnimationPreset.In.fadeAndScale(view2, listener);
            }
        });

        addAnimation(new Runnable() {
            @Override
            public void run() {
                AnimationPreset.In.fadeAndScale(view3, listener);
            }
        });

        addAnimation(new Runnable() {
            @Override
            public void run() {
                // A pause step: mute calls the listener after 1000 ms without animating anything.
                AnimationPreset.Emphasize.mute(1000, listener);
            }
        });

        addAnimation(new Runnable() {
            @Override
            public void run() {
                // The three exits run together. Counting down from 3 means the shared listener is
                // told once, when the last one ends, rather than three times.
                CountDownListener listener2 = new CountDownListener(listener, 3);
                AnimationPreset.Out.fadeAndScale(view1, listener2);
                AnimationPreset.Out.fadeAndScale(view2, listener2);
                AnimationPreset.Out.fadeAndScale(view3, listener2);
            }
        });

    }

}
