/*
 * Binds qs_coloring_action_button_layout, a RelativeLayout root that holds one Switch. Both
 * inflate overloads route through bind, which fails at once when the switch is missing, so callers
 * can use actionButtonSwitch without null checks.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringActionButtonLayoutBinding {
    public final Switch actionButtonSwitch;
    private final RelativeLayout rootView;

    public View getRoot() {
        return getRootView();
    }

    public static QsColoringActionButtonLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root has no container layout params
        // until it is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    public static QsColoringActionButtonLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        LayoutInflater inflater = layoutInflater;
        View inflate = inflater.inflate(R.layout.qs_coloring_action_button_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    private QsColoringActionButtonLayoutBinding(RelativeLayout rootView2, Switch actionButtonSwitch2) {
        this.rootView = rootView2;
        this.actionButtonSwitch = actionButtonSwitch2;
    }

    public static QsColoringActionButtonLayoutBinding bind(View rootView2) {
        int id = R.id.action_button_switch;
        // The Switch is found by ID and then cast. A view with that ID of another type throws
        // ClassCastException, while no view at all leads to the NullPointerException below, which
        // names action_button_switch.
        Switch actionButtonSwitch2 = (Switch) ViewBindings.findChildViewById(rootView2, id);
        if (actionButtonSwitch2 != null) {
            return new QsColoringActionButtonLayoutBinding((RelativeLayout) rootView2, actionButtonSwitch2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
