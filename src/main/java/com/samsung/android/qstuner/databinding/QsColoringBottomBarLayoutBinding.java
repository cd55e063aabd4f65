/*
 * Binds qs_coloring_bottom_bar_layout, a LinearLayout root with two TextViews, apply and
 * settings_button. Each inflate overload ends in bind, which checks that both exist before it
 * creates the binding.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringBottomBarLayoutBinding {
    public final TextView apply;
    private final LinearLayout rootView;
    public final TextView settingsButton;

    public View getRoot() {
        return getRootView();
    }

    public static QsColoringBottomBarLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static QsColoringBottomBarLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        LayoutInflater inflater = layoutInflater;
        // The parent lends layout params but nothing is attached here. The addView below does the
        // attaching and needs a non-null viewGroup when attachToParent is true.
        View inflate = inflater.inflate(R.layout.qs_coloring_bottom_bar_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private QsColoringBottomBarLayoutBinding(LinearLayout rootView2, TextView apply2, TextView settingsButton2) {
        this.rootView = rootView2;
        this.apply = apply2;
        this.settingsButton = settingsButton2;
    }

    public static QsColoringBottomBarLayoutBinding bind(View rootView2) {
        // apply is checked first. If it is missing, id keeps R.id.apply and the second lookup
        // never runs.
        int id = R.id.apply;
        TextView apply2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (apply2 != null) {
            int id2 = R.id.settings_button;
            TextView settingsButton2 = (TextView) ViewBindings.findChildViewById(rootView2, id2);
            if (settingsButton2 != null) {
                // The root is cast to LinearLayout only at this point, after both lookups succeed.
                return new QsColoringBottomBarLayoutBinding((LinearLayout) rootView2, apply2, settingsButton2);
            }
            // Reached only when apply was found but settings_button was not, so the exception
            // names settings_button.
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
