/*
 * Binds a slim indicator switch row whose root is an SISwitchRow holding a main title, a subtitle,
 * an SISwitchView and a title container. inflate builds the tree and passes it to bind, which must
 * find all four children before it casts the root and builds the binding. A missing child stops
 * the lookup at once and throws a NullPointerException naming that child's ID.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.ohio.slimindicator.SISwitchRow;
import com.samsung.android.qstuner.ohio.slimindicator.SISwitchView;

import androidx.viewbinding.ViewBindings;

public final class SlimindicatorSwitchRowBinding {
    public final TextView rowMainTitle;
    public final TextView rowSubTitle;
    public final SISwitchView rowSwitch;
    public final LinearLayout rowTitleContainer;
    private final SISwitchRow rootView;

    public static SlimindicatorSwitchRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static SlimindicatorSwitchRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself rather than the parent, so bind
        // gets the view it expects; attachToParent true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.slimindicator_switch_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public SISwitchRow getRootView() {
        return this.rootView;
    }

    private SlimindicatorSwitchRowBinding(SISwitchRow sISwitchRow, TextView textView, TextView textView2, SISwitchView sISwitchView, LinearLayout linearLayout) {
        this.rootView = sISwitchRow;
        this.rowMainTitle = textView;
        this.rowSubTitle = textView2;
        this.rowSwitch = sISwitchView;
        this.rowTitleContainer = linearLayout;
    }

    public static SlimindicatorSwitchRowBinding bind(View view) {
        // Children are checked as title, subtitle, switch, then title container; the first null
        // ends the chain while id still holds its ID, so a layout lacking row_switch reports that
        // name even if row_title_container is also missing.
        int id = R.id.row_main_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.row_sub_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.row_switch;
                SISwitchView sISwitchView = (SISwitchView) ViewBindings.findChildViewById(view, id);
                if (sISwitchView != null) {
                    id = R.id.row_title_container;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        // The root is cast last, after all four children are found, so a root of
                        // the wrong type surfaces as a ClassCastException only on an otherwise
                        // complete layout.
                        return new SlimindicatorSwitchRowBinding((SISwitchRow) view, textView, textView2, sISwitchView, linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
