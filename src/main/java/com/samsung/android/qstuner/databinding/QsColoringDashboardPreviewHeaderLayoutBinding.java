/*
 * Binds qs_coloring_dashboard_preview_header_layout, exposing its RelativeLayout root, a clock and
 * date TextView, and the settings and more icons. bind looks up the children in a fixed order and
 * throws with the name of the first one absent. The root is stored twice, as rootView and
 * dashboardHeaderRoot, which are the same object.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringDashboardPreviewHeaderLayoutBinding {
    public final TextView dashboardHeaderClockDate;
    public final ImageView dashboardHeaderMoreIcon;
    public final RelativeLayout dashboardHeaderRoot;
    public final ImageView dashboardHeaderSettingsIcon;
    private final RelativeLayout rootView;

    public View getRoot() {
        return getRootView();
    }

    public static QsColoringDashboardPreviewHeaderLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static QsColoringDashboardPreviewHeaderLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        LayoutInflater inflater = layoutInflater;
        // Inflates without attaching, so the parent only supplies layout params. The addView below
        // attaches when asked and requires a non-null viewGroup.
        View inflate = inflater.inflate(R.layout.qs_coloring_dashboard_preview_header_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    private QsColoringDashboardPreviewHeaderLayoutBinding(RelativeLayout rootView2, TextView dashboardHeaderClockDate2, ImageView dashboardHeaderMoreIcon2, RelativeLayout dashboardHeaderRoot2, ImageView dashboardHeaderSettingsIcon2) {
        this.rootView = rootView2;
        this.dashboardHeaderClockDate = dashboardHeaderClockDate2;
        this.dashboardHeaderMoreIcon = dashboardHeaderMoreIcon2;
        this.dashboardHeaderRoot = dashboardHeaderRoot2;
        this.dashboardHeaderSettingsIcon = dashboardHeaderSettingsIcon2;
    }

    public static QsColoringDashboardPreviewHeaderLayoutBinding bind(View rootView2) {
        // Lookups run in the order clock_date, more_icon, settings_icon, and id follows the first
        // missing one. For example, if only the settings icon is absent, id becomes id3 and the
        // message names dashboard_header_settings_icon.
        int id = R.id.dashboard_header_clock_date;
        TextView dashboardHeaderClockDate2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (dashboardHeaderClockDate2 != null) {
            int id2 = R.id.dashboard_header_more_icon;
            ImageView dashboardHeaderMoreIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, id2);
            if (dashboardHeaderMoreIcon2 != null) {
                // The root cast sits between the second and third lookups. A root that is not a
                // RelativeLayout throws ClassCastException only after the first two children are
                // found, and before the settings icon is checked.
                RelativeLayout dashboardHeaderRoot2 = (RelativeLayout) rootView2;
                int id3 = R.id.dashboard_header_settings_icon;
                ImageView dashboardHeaderSettingsIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, id3);
                if (dashboardHeaderSettingsIcon2 != null) {
                    // The arguments follow the constructor's order, not the lookup order: the root
                    // goes first and again as the fourth argument.
                    return new QsColoringDashboardPreviewHeaderLayoutBinding(dashboardHeaderRoot2, dashboardHeaderClockDate2, dashboardHeaderMoreIcon2, dashboardHeaderRoot2, dashboardHeaderSettingsIcon2);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
