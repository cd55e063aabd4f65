/*
 * Binds the border-line fragment layout: a LinearLayout root holding a Lottie animation view and a
 * row-parent LinearLayout. inflate inflates R.layout.fragment_border_line, optionally adds it to
 * the parent, and calls bind. bind looks up the animation view and then the row parent, and throws
 * naming the first one missing.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBorderLineBinding {

    public final LottieAnimationView editPanelControlAnim;

    /**
     * A child found by id, separate from the root LinearLayout.
     */
    public final LinearLayout quickSettingsBorderRowParent;

    private final LinearLayout rootView;

    public static FragmentBorderLineBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means no parent layout params and no attachment.
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * The inflater never attaches the view. attachToParent adds it afterwards, which requires a
     * non-null viewGroup.
     */
    public static FragmentBorderLineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is used here only so the inflater can build layout params for the root.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_border_line, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    private FragmentBorderLineBinding(LinearLayout linearLayout,
            LottieAnimationView lottieAnimationView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.editPanelControlAnim = lottieAnimationView;
        this.quickSettingsBorderRowParent = linearLayout2;
    }

    public static FragmentBorderLineBinding bind(View rootView) {
        // The animation view is checked first. If both children are missing, the message names
        // edit_panel_control_anim, because i is never moved on to the row-parent id.
        int i = R.id.edit_panel_control_anim;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
        if (lottieAnimationView != null) {
            i = R.id.quick_settings_border_row_parent;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (linearLayout != null) {
                // The root is cast to LinearLayout here, so another root type fails with
                // ClassCastException.
                return new FragmentBorderLineBinding((LinearLayout) rootView, lottieAnimationView, linearLayout);
            }
        }
        // getResourceName turns the id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
