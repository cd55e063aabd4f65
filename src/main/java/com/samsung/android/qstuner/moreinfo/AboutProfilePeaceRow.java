/*
 * A profile row layout that fills its child views by id with a name title, a greeting line and a
 * picture. The picture is either a plain drawable or loaded through Glide into an animatable
 * target. A tap counter on the picture swaps the greeting for another text once enough taps
 * arrive. Each setter does nothing when its child view is missing, so the children must be in
 * place before the setters run.
 */
package com.samsung.android.qstuner.moreinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.utils.AnimatableDrawableImageViewTarget;

public class AboutProfilePeaceRow extends LinearLayout {
    private static final int COUNT_SHOW_EGG = 10;
    /**
     * Tap count for the picture, which every constructor starts at 1. With COUNT_SHOW_EGG at 10,
     * taps one to nine raise it to 10, and the tenth tap is the first to show the text.
     */
    private int mCntEgg;

    public AboutProfilePeaceRow(Context context) {
        super(context);
        mCntEgg = 1;
    }

    public AboutProfilePeaceRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCntEgg = 1;
    }

    public AboutProfilePeaceRow(Context context, AttributeSet attrs, int struct) {
        super(context, attrs, struct);
        mCntEgg = 1;
    }

    public void setEgg(String eggText) {
        View imageView = findViewById(R.id.qstar_profile_image);
        if (imageView != null) {
            // after enough taps on the picture, show the egg text
            imageView.setOnClickListener((View v) -> {
                // Once the limit is reached the counter stops growing, and every later tap sets
                // the same text again.
                if (mCntEgg >= COUNT_SHOW_EGG) {
                    TextView textView = findViewById(R.id.qstar_profile_sub_text);
                    if (textView != null) {
                        textView.setText(eggText);
                    }
                } else {
                    ++mCntEgg;
                }
            });
        }
    }

    public void setGreetingText(String greetingText) {
        TextView textView = findViewById(R.id.qstar_profile_sub_text);
        if (textView != null) {
            textView.setText(greetingText);
        }
    }

    public void setImagePicture(int pictureResId, boolean animatable) {
        ImageView imageView = findViewById(R.id.qstar_profile_image);
        // A resource id of 0 means no picture, so the image is left unchanged.
        if (imageView != null && pictureResId != 0) {
            if (animatable) {
                //image load animatable drawable
                AnimatableDrawableImageViewTarget target = new AnimatableDrawableImageViewTarget(imageView);
                Glide.with(getContext()).load(pictureResId).into(target);
            } else {
                Drawable drawable = getContext().getDrawable(pictureResId);
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        }
    }

    public void setNameTitle(String titleText) {
        TextView textView = findViewById(R.id.qstar_profile_name_title);
        if (textView != null) {
            textView.setText(titleText);
        }
    }
}
