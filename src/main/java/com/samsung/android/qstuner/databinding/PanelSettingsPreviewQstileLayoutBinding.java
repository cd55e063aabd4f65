/*
 * Binds the panel_settings_preview_qstile_layout view tree, whose root LinearLayout is the only
 * view it exposes. Both inflate overloads end in bind, and bind can also wrap a view that was
 * inflated elsewhere.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;

public final class PanelSettingsPreviewQstileLayoutBinding {
    private final LinearLayout rootView;
    public final LinearLayout qsPreviewTileLayout;

    public View getRoot() {
        return getRootView();
    }

    public static PanelSettingsPreviewQstileLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PanelSettingsPreviewQstileLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        LayoutInflater inflater = layoutInflater;
        // The parent only lends layout params here, because attach is passed as false. The addView
        // below does the attaching, so viewGroup must be non-null when attachToParent is true.
        View inflate = inflater.inflate(R.layout.panel_settings_preview_qstile_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private PanelSettingsPreviewQstileLayoutBinding(LinearLayout rootView2, LinearLayout qsPreviewTileLayout2) {
        this.rootView = rootView2;
        this.qsPreviewTileLayout = qsPreviewTileLayout2;
    }

    public static PanelSettingsPreviewQstileLayoutBinding bind(View rootView2) {
        if (rootView2 != null) {
            // No child lookup is needed. The root is cast once and stored as both rootView and
            // qsPreviewTileLayout, so a root that is not a LinearLayout throws ClassCastException.
            return new PanelSettingsPreviewQstileLayoutBinding((LinearLayout) rootView2, (LinearLayout) rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
