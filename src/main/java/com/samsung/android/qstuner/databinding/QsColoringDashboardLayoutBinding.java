/*
 * Binds qs_coloring_dashboard_layout, whose root is a QSColoringDashboard holding two FrameLayout
 * containers, one for normal and one for recommand coloring items. inflate builds the tree, and
 * bind checks both containers before building the binding. The root is exposed twice, as rootView
 * and dashboardRoot, and both point at one object.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.ohio.coloring.QSColoringDashboard;

import androidx.viewbinding.ViewBindings;

public final class QsColoringDashboardLayoutBinding {
    public final QSColoringDashboard dashboardRoot;
    public final FrameLayout normalColoringItems;
    public final FrameLayout recommandColoringItems;
    private final QSColoringDashboard rootView;

    public View getRoot() {
        return getRootView();
    }

    public static QsColoringDashboardLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static QsColoringDashboardLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        LayoutInflater inflater = layoutInflater;
        // Uses the parent for layout params but does not attach. The addView below attaches when
        // requested and needs a non-null viewGroup.
        View inflate = inflater.inflate(R.layout.qs_coloring_dashboard_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * getRoot returns this same object, typed as View.
     */
    public QSColoringDashboard getRootView() {
        return this.rootView;
    }

    private QsColoringDashboardLayoutBinding(QSColoringDashboard rootView2, QSColoringDashboard dashboardRoot2, FrameLayout normalColoringItems2, FrameLayout recommandColoringItems2) {
        this.rootView = rootView2;
        this.dashboardRoot = dashboardRoot2;
        this.normalColoringItems = normalColoringItems2;
        this.recommandColoringItems = recommandColoringItems2;
    }

    public static QsColoringDashboardLayoutBinding bind(View rootView2) {
        // Unlike the child lookups, the root cast comes first. A root that is not a
        // QSColoringDashboard therefore throws ClassCastException before any missing container is
        // reported.
        QSColoringDashboard qSColoringDashboard = (QSColoringDashboard) rootView2;
        int id = R.id.normal_coloring_items;
        FrameLayout normalColoringItems2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
        if (normalColoringItems2 != null) {
            // Reached only when normal_coloring_items exists. If recommand_coloring_items is
            // missing, id becomes id2 and the message names it.
            int id2 = R.id.recommand_coloring_items;
            FrameLayout recommandColoringItems2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id2);
            if (recommandColoringItems2 != null) {
                return new QsColoringDashboardLayoutBinding(qSColoringDashboard, qSColoringDashboard, normalColoringItems2, recommandColoringItems2);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
