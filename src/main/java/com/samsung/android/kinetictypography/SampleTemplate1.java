/*
 * Hides its three views, then reveals them one step at a time. view1 slides in from the left,
 * view2 from the right, and view3 swings down about its horizontal axis. All steps share one
 * DefaultTemplateListener built on this template.
 */
package com.samsung.android.kinetictypography;

import android.view.View;

public class SampleTemplate1 extends TemplateA {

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
                AnimationPreset.In.moveToRight(view1, listener);
            }
        });

        addAnimation(new Runnable() {
            @Override
            public void run() {
                AnimationPreset.In.moveToLeft(view2, listener);
            }
        });

        addAnimation(new Runnable() {
            @Override
            public void run() {
                AnimationPreset.In.rotateX(view3, listener);
            }
        });
    }

}
