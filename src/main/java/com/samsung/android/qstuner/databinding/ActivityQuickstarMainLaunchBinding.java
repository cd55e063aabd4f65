/*
 * Wraps the root of R.layout.activity_quickstar_main_launch, a LinearLayout with no child views
 * that need references. inflate inflates it, optionally adds it to the parent, and passes it to
 * bind. bind does no id lookups: it only rejects a null view and casts the rest.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;

public final class ActivityQuickstarMainLaunchBinding {

    private final LinearLayout rootView;

    public static ActivityQuickstarMainLaunchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public static ActivityQuickstarMainLaunchBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // With attach false the parent only supplies layout params; adding it happens below when
        // attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.activity_quickstar_main_launch, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    private ActivityQuickstarMainLaunchBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static ActivityQuickstarMainLaunchBinding bind(View view) {
        if (view != null) {
            // A non-null view that is not a LinearLayout fails here with ClassCastException.
            return new ActivityQuickstarMainLaunchBinding((LinearLayout) view);
        }
        // This is the null-view case; the message is the literal parameter label, not a resource
        // name.
        throw new NullPointerException("rootView");
    }
}
