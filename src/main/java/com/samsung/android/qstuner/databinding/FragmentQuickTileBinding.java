/*
 * Binds the quick-tile fragment layout: a LinearLayout root with a Lottie animation view, a custom
 * QuickTileControlBox, its row parent and a scroll view. inflate inflates
 * R.layout.fragment_quick_tile, optionally attaches it to the parent, and passes it to bind. bind
 * looks up the four children in a fixed order and throws on the first missing one. A returned
 * binding therefore has every field non-null, and getRoot and getRoot_2 both return the stored
 * root.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.notification.QuickTileControlBox;

import androidx.viewbinding.ViewBindings;

public final class FragmentQuickTileBinding {

    public final LottieAnimationView editPanelButtonAnim;

    /**
     * Holds the inflated or bound root; getRoot exposes it as View and getRoot_2 as LinearLayout.
     */
    private final LinearLayout rootView;

    public final QuickTileControlBox quicktileControlBox;

    /**
     * A child found by id, distinct from the root.
     */
    public final LinearLayout quicktileControlBoxRowParent;

    public final ScrollView quicktileScrollView;

    public static FragmentQuickTileBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed, so nothing is attached and no parent layout params are applied.
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * Attachment happens only when attachToParent is true. A null viewGroup combined with
     * attachToParent true throws NullPointerException.
     */
    public static FragmentQuickTileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is passed only for building layout params; attachment is left to the check
        // below.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_quick_tile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    private FragmentQuickTileBinding(LinearLayout linearLayout,
            LottieAnimationView lottieAnimationView,
            QuickTileControlBox quickTileControlBox, LinearLayout linearLayout2,
            ScrollView scrollView) {
        this.rootView = linearLayout;
        this.editPanelButtonAnim = lottieAnimationView;
        this.quicktileControlBox = quickTileControlBox;
        this.quicktileControlBoxRowParent = linearLayout2;
        this.quicktileScrollView = scrollView;
    }

    public static FragmentQuickTileBinding bind(View rootView) {
        // The lookup order is edit_panel_button_anim, quicktile_control_box,
        // quicktile_control_box_row_parent, quicktile_scroll_view, and i is updated before each
        // one. If the scroll view alone is missing, three lookups succeed and the message names
        // quicktile_scroll_view.
        int i = R.id.edit_panel_button_anim;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
        if (lottieAnimationView != null) {
            i = R.id.quicktile_control_box;
            QuickTileControlBox quickTileControlBox = (QuickTileControlBox) ViewBindings.findChildViewById(rootView, i);
            if (quickTileControlBox != null) {
                i = R.id.quicktile_control_box_row_parent;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout != null) {
                    i = R.id.quicktile_scroll_view;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, i);
                    if (scrollView != null) {
                        // The root is cast to LinearLayout here; another root type fails with
                        // ClassCastException instead of the NullPointerException below.
                        return new FragmentQuickTileBinding((LinearLayout) rootView, lottieAnimationView,
                                quickTileControlBox, linearLayout, scrollView);
                    }
                }
            }
        }
        // getResourceName converts the id left in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
