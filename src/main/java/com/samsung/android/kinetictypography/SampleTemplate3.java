/*
 * Reveals three hidden views in order: view1 drops from above, view2 swings down about its
 * horizontal axis, and view3 is shown and then wiggled.
 */
package com.samsung.android.kinetictypography;

import android.view.View;

public class SampleTemplate3 extends TemplateA {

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
                AnimationPreset.In.moveToDown(view1, listener);
            }
        });

        addAnimation(new Runnable() {
            @Override
            public void run() {
                AnimationPreset.In.rotateX(view2, listener);
            }
        });

        addAnimation(new Runnable() {
            @Override
            public void run() {
                // wiggle does not change visibility, so the hidden view3 is made visible here
                // first; wiggle also only acts on a MySkewTextView.
                view3.setVisibility(View.VISIBLE);
                AnimationPreset.Emphasize.wiggle(view3, listener);
            }
        });
    }

}
