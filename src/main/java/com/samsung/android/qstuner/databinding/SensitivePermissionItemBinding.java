/*
 * Binds the sensitive_permission_item layout: a LinearLayout root holding a title TextView and a
 * description TextView. Both inflate overloads end in bind. bind finds the two text views by id,
 * description first and then title, and builds the binding only when both exist. The first one
 * missing makes it throw with that id's resource name.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class SensitivePermissionItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sensitivePermissionItemDescription;

    @NonNull
    public final TextView sensitivePermissionItemTitle;

    private SensitivePermissionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView sensitivePermissionItemDescription, @NonNull TextView sensitivePermissionItemTitle) {
        this.rootView = rootView;
        this.sensitivePermissionItemDescription = sensitivePermissionItemDescription;
        this.sensitivePermissionItemTitle = sensitivePermissionItemTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SensitivePermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SensitivePermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; the root is added to it
        // afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.sensitive_permission_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SensitivePermissionItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.sensitive_permission_item_description;
            // Description is checked before title, so when both are missing the error names
            // sensitive_permission_item_description.
            TextView sensitivePermissionItemDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sensitivePermissionItemDescription == null) {
                break missingId;
            }

            id = R.id.sensitive_permission_item_title;
            TextView sensitivePermissionItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sensitivePermissionItemTitle == null) {
                break missingId;
            }

            // This LinearLayout cast is the only type check on the root, and it comes after both
            // lookups. A root of another type that has both children still fails here, with
            // ClassCastException.
            return new SensitivePermissionItemBinding((LinearLayout) rootView, sensitivePermissionItemDescription, sensitivePermissionItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
