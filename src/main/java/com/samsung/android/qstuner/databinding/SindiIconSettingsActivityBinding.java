/*
 * Gives typed access to the icon settings activity layout: a toolbar, a scroll view and a
 * container inside it, all under a LinearLayout root. Either inflate overload ends in bind, which
 * checks the toolbar, the container and the scroll view in that order and throws on the first one
 * absent. qstunerActivityRoot is the root view itself, not a separate child.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class SindiIconSettingsActivityBinding {
    public final Toolbar actionBar;
    public final LinearLayout qstunerActivityRoot;
    public final LinearLayout sindiScrollContainer;
    public final ScrollView sindiScrollView;
    private final LinearLayout rootView;

    public static SindiIconSettingsActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static SindiIconSettingsActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated root, which bind then casts;
        // adding it by hand needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.sindi_icon_settings_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * The parameter order differs from the field order, and the root arrives twice because it
     * fills both rootView and qstunerActivityRoot.
     */
    private SindiIconSettingsActivityBinding(LinearLayout linearLayout, Toolbar toolbar, LinearLayout linearLayout2, LinearLayout linearLayout3, ScrollView scrollView) {
        this.rootView = linearLayout;
        this.actionBar = toolbar;
        this.qstunerActivityRoot = linearLayout2;
        this.sindiScrollContainer = linearLayout3;
        this.sindiScrollView = scrollView;
    }

    public static SindiIconSettingsActivityBinding bind(View view) {
        // The lookup order decides which ID the exception names: with the toolbar present but no
        // scroll container, the message carries sindi_scroll_container's resource name. The root
        // is cast only after the toolbar is found.
        int id = R.id.action_bar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.sindi_scroll_container;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.sindi_scroll_view;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                if (scrollView != null) {
                    return new SindiIconSettingsActivityBinding(linearLayout, toolbar, linearLayout, linearLayout2, scrollView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
