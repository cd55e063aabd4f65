/*
 * Binds the bar-tile fragment layout: a LinearLayout root with a BarTileControlBox, that box's row
 * parent, and a Lottie animation view. inflate inflates R.layout.fragment_bar_tile, optionally
 * attaches it, and passes it to bind. bind looks up the three children in order and throws on the
 * first one missing, so a returned binding has all fields non-null.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.notification.BarTileControlBox;

import androidx.viewbinding.ViewBindings;

public final class FragmentBarTileBinding {

    /**
     * Found as a child by id, unlike BartileControlBoxBinding, where the control box is the root
     * itself.
     */
    public final BarTileControlBox bartileControlBox;

    public final LinearLayout bartileControlBoxRowParent;

    public final LottieAnimationView editPanelBorderAnim;

    private final LinearLayout rootView;

    public static FragmentBarTileBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed, so no layout params come from a parent and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * The view is attached to viewGroup only when attachToParent is true, and then viewGroup must
     * be non-null.
     */
    public static FragmentBarTileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is given to the inflater only for layout params.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_bar_tile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    private FragmentBarTileBinding(LinearLayout linearLayout,
            BarTileControlBox barTileControlBox, LinearLayout linearLayout2,
            LottieAnimationView lottieAnimationView) {
        this.rootView = linearLayout;
        this.bartileControlBox = barTileControlBox;
        this.bartileControlBoxRowParent = linearLayout2;
        this.editPanelBorderAnim = lottieAnimationView;
    }

    public static FragmentBarTileBinding bind(View rootView) {
        // i is set before each lookup so a failure reports the right id. Example: if only
        // edit_panel_border_anim is absent, the first two lookups succeed and the message names
        // edit_panel_border_anim.
        int i = R.id.bartile_control_box;
        BarTileControlBox barTileControlBox = (BarTileControlBox) ViewBindings.findChildViewById(rootView, i);
        if (barTileControlBox != null) {
            i = R.id.bartile_control_box_row_parent;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (linearLayout != null) {
                i = R.id.edit_panel_border_anim;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
                if (lottieAnimationView != null) {
                    // The root is cast to LinearLayout here; any other root type fails with
                    // ClassCastException.
                    return new FragmentBarTileBinding(
                            (LinearLayout) rootView, barTileControlBox, linearLayout,
                            lottieAnimationView);
                }
            }
        }
        // getResourceName converts the failing id in i into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
