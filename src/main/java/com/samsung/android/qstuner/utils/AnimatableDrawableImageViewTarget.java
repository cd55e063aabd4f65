/*
 * Glide target that lets the base class put the loaded drawable into the ImageView, then starts it
 * if it is Animatable. An animated resource therefore plays as soon as it is ready.
 */
package com.samsung.android.qstuner.utils;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class AnimatableDrawableImageViewTarget extends DrawableImageViewTarget {
  public AnimatableDrawableImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
    super.onResourceReady(resource, transition);
    if (resource instanceof Animatable) {
      ((Animatable) resource).start();
    }
  }
}
