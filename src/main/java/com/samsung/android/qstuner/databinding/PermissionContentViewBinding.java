/*
 * Binds the permission_content_view layout, a NestedScrollView root that holds a LinearLayout
 * container for permission items. inflate creates the tree and hands it to bind, which checks that
 * the container exists before wrapping it.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class PermissionContentViewBinding {
    public final LinearLayout permissionItemContainer;
    private final NestedScrollView rootView;

    public View getRoot() {
        return getRootView();
    }

    public static PermissionContentViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PermissionContentViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        LayoutInflater inflater = layoutInflater;
        // attachToParent is not forwarded, so the inflater uses the parent only for layout params.
        // The addView below does any attaching, which means passing true with a null viewGroup
        // fails there.
        View inflate = inflater.inflate(R.layout.permission_content_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public NestedScrollView getRootView() {
        return this.rootView;
    }

    private PermissionContentViewBinding(NestedScrollView rootView2, LinearLayout permissionItemContainer2) {
        this.rootView = rootView2;
        this.permissionItemContainer = permissionItemContainer2;
    }

    public static PermissionContentViewBinding bind(View rootView2) {
        int id = R.id.permission_item_container;
        // Looks up the container by ID. If it is absent, the exception message carries the
        // resource name of permission_item_container instead of a bare number.
        LinearLayout permissionItemContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
        if (permissionItemContainer2 != null) {
            // Casting the root to NestedScrollView throws ClassCastException if the layout root is
            // another view type.
            return new PermissionContentViewBinding((NestedScrollView) rootView2, permissionItemContainer2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
