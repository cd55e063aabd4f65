/*
 * Binds the permission layout, whose LinearLayout root must contain a toolbar with id action_bar.
 * inflate inflates R.layout.activity_permission, optionally adds it to the parent, then calls
 * bind. bind throws a NullPointerException naming the id if the toolbar is missing.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPermissionBinding {

    public final Toolbar actionBar;

    /**
     * bind stores the root here and in qstunerActivityRoot, so both fields hold the same view.
     */
    private final LinearLayout rootView;

    public final LinearLayout qstunerActivityRoot;

    public static ActivityPermissionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public static ActivityPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // With attach false the parent only supplies layout params; adding to it is done
        // separately below.
        View viewInflate = layoutInflater.inflate(R.layout.activity_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    private ActivityPermissionBinding(LinearLayout linearLayout, Toolbar toolbar,
            LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.actionBar = toolbar;
        this.qstunerActivityRoot = linearLayout2;
    }

    public static ActivityPermissionBinding bind(View rootView) {
        int i = R.id.action_bar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
        if (toolbar != null) {
            // The root is cast, not looked up, so a non-LinearLayout root fails with
            // ClassCastException.
            LinearLayout linearLayout = (LinearLayout) rootView;
            return new ActivityPermissionBinding(linearLayout, toolbar, linearLayout);
        }
        // i still holds R.id.action_bar here, the only id this bind checks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
