/*
 * Binds qs_coloring_dashboard_preview_empty_layout, a LinearLayout root with a single child held
 * as plain View. Both inflate overloads pass through bind, which requires that child to exist.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringDashboardPreviewEmptyLayoutBinding {
    /**
     * Typed as View, so bind accepts any view class that carries the dashboard_empty_selected ID.
     */
    public final View dashboardEmptySelected;
    private final LinearLayout rootView;

    public View getRoot() {
        return getRootView();
    }

    public static QsColoringDashboardPreviewEmptyLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static QsColoringDashboardPreviewEmptyLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        LayoutInflater inflater = layoutInflater;
        // Layout params come from viewGroup, but attaching waits for the addView below, which
        // needs viewGroup to be non-null when attachToParent is true.
        View inflate = inflater.inflate(R.layout.qs_coloring_dashboard_preview_empty_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private QsColoringDashboardPreviewEmptyLayoutBinding(LinearLayout rootView2, View dashboardEmptySelected2) {
        this.rootView = rootView2;
        this.dashboardEmptySelected = dashboardEmptySelected2;
    }

    public static QsColoringDashboardPreviewEmptyLayoutBinding bind(View rootView2) {
        int id = R.id.dashboard_empty_selected;
        // Only a missing child fails here, with a NullPointerException naming
        // dashboard_empty_selected. A wrong root type fails later, at the LinearLayout cast.
        View dashboardEmptySelected2 = ViewBindings.findChildViewById(rootView2, id);
        if (dashboardEmptySelected2 != null) {
            return new QsColoringDashboardPreviewEmptyLayoutBinding((LinearLayout) rootView2, dashboardEmptySelected2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
