/*
 * Binds a list row layout made of a LinearLayout root and one required TextView, parenttext. It is
 * created through inflate, or bind on an existing view.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class SlimindicatorParentListviewBinding {
    public final TextView parenttext;
    private final LinearLayout rootView;

    public static SlimindicatorParentListviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static SlimindicatorParentListviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the inflated row as the return value; attaching by hand needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.slimindicator_parent_listview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private SlimindicatorParentListviewBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.parenttext = textView;
    }

    public static SlimindicatorParentListviewBinding bind(View view) {
        // Only parenttext is required; if it is absent, no binding is built and the exception
        // message carries parenttext's resource name.
        int id = R.id.parenttext;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new SlimindicatorParentListviewBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
