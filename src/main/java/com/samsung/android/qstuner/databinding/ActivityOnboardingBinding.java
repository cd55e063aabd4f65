/*
 * Holds typed references to the views of the onboarding layout: a coordinator root, an app bar
 * with a collapsing toolbar, two title texts, a continue-button container and a toolbar. A binding
 * comes either from inflate, which inflates R.layout.activity_onboarding and passes the result to
 * bind, or from calling bind on an existing view. bind looks up each required child by id and
 * throws if any is absent. The constructor is private and called only from bind, so every field of
 * a returned instance is non-null.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

import android.view.View;

public final class ActivityOnboardingBinding {

    /**
     * The same object is also stored in qstunerActivityRoot, because bind passes the root view for
     * both parameters.
     */
    private final CoordinatorLayout rootView;

    public final TextView collapsedPermissionOnboardingTitle;

    public final CollapsingToolbarLayout collapsingAppBar;

    public final AppBarLayout permissionAppbar;

    public final LinearLayout permissionContinueButton;

    public final TextView permissionOnboardingTitle;

    /**
     * Not a separate child; bind fills it with the root itself, so it is identical to rootView.
     */
    public final CoordinatorLayout qstunerActivityRoot;

    public final Toolbar toolbar;

    public static ActivityOnboardingBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means no parent layout params are applied and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Delegates to getRoot_2, which returns the same root typed as CoordinatorLayout.
     */
    public View getRoot() {
        return getRoot_2();
    }

    /**
     * The inflater is always told not to attach. When attachToParent is true the root is added to
     * viewGroup afterwards, so viewGroup must then be non-null.
     */
    public static ActivityOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                    boolean attachToParent) {
        // Passing viewGroup with attach false still lets the inflater use the parent to build the
        // root's layout params.
        View viewInflate = layoutInflater.inflate(R.layout.activity_onboarding, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public CoordinatorLayout getRoot_2() {
        return this.rootView;
    }

    private ActivityOnboardingBinding(CoordinatorLayout coordinatorLayout, TextView textView,
            CollapsingToolbarLayout collapsingToolbarLayout, AppBarLayout appBarLayout,
            LinearLayout linearLayout, TextView textView2, CoordinatorLayout coordinatorLayout2,
            Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.collapsedPermissionOnboardingTitle = textView;
        this.collapsingAppBar = collapsingToolbarLayout;
        this.permissionAppbar = appBarLayout;
        this.permissionContinueButton = linearLayout;
        this.permissionOnboardingTitle = textView2;
        this.qstunerActivityRoot = coordinatorLayout2;
        this.toolbar = toolbar;
    }

    public static ActivityOnboardingBinding bind(View rootView) {
        // i holds the id being looked up at each step, so when a lookup returns null the throw
        // below names that id. For example, if collapsing_app_bar is missing, i was set to
        // R.id.collapsing_app_bar just before the failed lookup.
        int i = R.id.collapsed_permission_onboarding_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.collapsing_app_bar;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, i);
            if (collapsingToolbarLayout != null) {
                i = R.id.permission_appbar;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
                if (appBarLayout != null) {
                    i = R.id.permission_continue_button;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (linearLayout != null) {
                        i = R.id.permission_onboarding_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView2 != null) {
                            // The root is cast rather than looked up; a root that is not a
                            // CoordinatorLayout fails with ClassCastException, not the
                            // NullPointerException below.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                            i = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
                            if (toolbar != null) {
                                return new ActivityOnboardingBinding(coordinatorLayout, textView, collapsingToolbarLayout, appBarLayout, linearLayout,
                                        textView2, coordinatorLayout, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric id in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
