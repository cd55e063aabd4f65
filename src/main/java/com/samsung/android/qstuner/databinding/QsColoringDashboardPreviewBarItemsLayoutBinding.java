/*
 * Binds qs_coloring_dashboard_preview_bar_items_layout, exposing a LinearLayout root and six
 * children: three icon ImageViews, a slider, its background and a thumb ImageView. inflate
 * produces the tree, and bind resolves the children one by one in a fixed order. bind stops at the
 * first absent view and throws with that view's resource name, so a constructed binding holds all
 * six. dashboardSlider and dashboardSliderBackground are typed as plain View, so callers get only
 * View methods on them.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringDashboardPreviewBarItemsLayoutBinding {
    public final ImageView dashboardBrightnessbarDetailIcon;
    public final ImageView dashboardBrightnessbarIcon;
    public final ImageView dashboardHandlerbarIcon;
    /**
     * Held as plain View, so bind accepts a view of any type that has this ID, without a cast.
     */
    public final View dashboardSlider;
    public final View dashboardSliderBackground;
    public final ImageView dashboardSliderThumb;
    private final LinearLayout rootView;

    public View getRoot() {
        return getRootView();
    }

    public static QsColoringDashboardPreviewBarItemsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static QsColoringDashboardPreviewBarItemsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        LayoutInflater inflater = layoutInflater;
        // The parent is used only for layout params. Attaching is done by the addView below, which
        // requires a non-null viewGroup when attachToParent is true.
        View inflate = inflater.inflate(R.layout.qs_coloring_dashboard_preview_bar_items_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private QsColoringDashboardPreviewBarItemsLayoutBinding(LinearLayout rootView2, ImageView dashboardBrightnessbarDetailIcon2, ImageView dashboardBrightnessbarIcon2, ImageView dashboardHandlerbarIcon2, View dashboardSlider2, View dashboardSliderBackground2, ImageView dashboardSliderThumb2) {
        this.rootView = rootView2;
        this.dashboardBrightnessbarDetailIcon = dashboardBrightnessbarDetailIcon2;
        this.dashboardBrightnessbarIcon = dashboardBrightnessbarIcon2;
        this.dashboardHandlerbarIcon = dashboardHandlerbarIcon2;
        this.dashboardSlider = dashboardSlider2;
        this.dashboardSliderBackground = dashboardSliderBackground2;
        this.dashboardSliderThumb = dashboardSliderThumb2;
    }

    public static QsColoringDashboardPreviewBarItemsLayoutBinding bind(View rootView2) {
        // Each nested check covers one ID in declaration order, and on the first null the matching
        // else branch copies that ID into id. For example, if the three icons are present but
        // dashboard_slider is missing, id becomes id4 and the exception names dashboard_slider.
        int id = R.id.dashboard_brightnessbar_detail_icon;
        ImageView dashboardBrightnessbarDetailIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (dashboardBrightnessbarDetailIcon2 != null) {
            int id2 = R.id.dashboard_brightnessbar_icon;
            ImageView dashboardBrightnessbarIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, id2);
            if (dashboardBrightnessbarIcon2 != null) {
                int id3 = R.id.dashboard_handlerbar_icon;
                ImageView dashboardHandlerbarIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, id3);
                if (dashboardHandlerbarIcon2 != null) {
                    int id4 = R.id.dashboard_slider;
                    // No cast is needed here because the field type is View. The ImageView lookups
                    // above and below throw ClassCastException if their ID belongs to another view
                    // type.
                    View dashboardSlider2 = ViewBindings.findChildViewById(rootView2, id4);
                    if (dashboardSlider2 != null) {
                        int id5 = R.id.dashboard_slider_background;
                        View dashboardSliderBackground2 = ViewBindings.findChildViewById(rootView2, id5);
                        if (dashboardSliderBackground2 != null) {
                            int id6 = R.id.dashboard_slider_thumb;
                            ImageView dashboardSliderThumb2 = (ImageView) ViewBindings.findChildViewById(rootView2, id6);
                            if (dashboardSliderThumb2 != null) {
                                // The root is cast to LinearLayout only after all six children are
                                // found.
                                return new QsColoringDashboardPreviewBarItemsLayoutBinding((LinearLayout) rootView2, dashboardBrightnessbarDetailIcon2, dashboardBrightnessbarIcon2, dashboardHandlerbarIcon2, dashboardSlider2, dashboardSliderBackground2, dashboardSliderThumb2);
                            }
                            id = id6;
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName turns the tracked numeric ID back into its full resource name, so the
        // message says which view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
