/*
 * Sequences entrance animations for the developer image, name and description views found under a
 * root view. play rebuilds the step list through init and runs the first step. Each playNext call
 * advances one step and returns true once the list is exhausted. The listener is built with this
 * template, which ties it to the animation callbacks.
 */
package com.samsung.android.qstuner.moreinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.kinetictypography.AnimationPreset;
import com.samsung.android.kinetictypography.DefaultTemplateListener;
import com.samsung.android.kinetictypography.Template;
import com.samsung.android.qstuner.R;

import java.util.ArrayList;

public class AnimationTemplate implements Template {
    DefaultTemplateListener listener = new DefaultTemplateListener(this);

    ArrayList<Runnable> playList = new ArrayList<>();
    /**
     * Index of the running step in playList; play resets it to 0.
     */
    int playIdx = 0;

    private View mRootView;

    private ImageView mImageView;
    private TextView mNameView;
    private TextView mDescriptionView;

    @Override
    public void play() {
        init();

        playIdx = 0;
        playList.get(playIdx).run();
    }

    @Override
    public boolean playNext() {
        playIdx++;
      
        if (playIdx >= playList.size()) {
            // Argument >= playList.size() 마지막 시퀀스 수행을 완료한 것을 의미 (Argument 0, 1, 2, ... playList.size()-2,playList.size()-1 까지 총 playList.size()개)
            return true;
        }

        playList.get(playIdx).run();
     
        // init builds a single step, so the first playNext call moves the index to 1 and already
        // returns true.
        return false;
    }

    void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    /**
     * setRootView must be called first, because the views are looked up under mRootView. The
     * views are hidden so they only appear through the animations.
     */
    void init() {
        // Clearing first keeps repeated play calls from piling up duplicate steps.
        playList.clear();

        mImageView = mRootView.findViewById(R.id.developer_image);
        mNameView = mRootView.findViewById(R.id.developer_name);
        mDescriptionView = mRootView.findViewById(R.id.developer_description);

        mImageView.setVisibility(View.INVISIBLE);
        mNameView.setVisibility(View.INVISIBLE);
        mDescriptionView.setVisibility(View.INVISIBLE);

        playList.add(() -> {
            AnimationPreset.In.moveToDown(mImageView, listener);
            AnimationPreset.In.fadeAndScale(mNameView, listener);
            AnimationPreset.In.scaleIn(mDescriptionView, listener);
        });
    }
}
