/*
 * Its steps reveal the three hidden views in turn. view1 spins from 30 degrees and view2 from -30
 * degrees while each grows from nothing. view3 then shrinks down from ten times its size while
 * fading in. Each step reports through the one shared listener.
 */
package com.samsung.android.kinetictypography;

import android.view.View;

public class SampleTemplate2 extends TemplateA {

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
                AnimationPreset.In.rotateAndScale(view1, 30, 0, listener);
            }
        });

        addAnimation(new Runnable() {
            @Override
            public void run() {
                AnimationPreset.In.rotateAndScale(view2, -30, 0, listener);
            }
        });

        addAnimation(new Runnable() {
            @Override
            public void run() {
                AnimationPreset.In.scaleIn(view3, listener);
            }
        });
    }

}
