/*
 * Binds the slim-indicator screen: a LinearLayout root holding a custom fuse-box view, an
 * expandable settings list, a scroll view with its inner container, and a text view. inflate
 * inflates R.layout.activity_slimindicator, optionally attaches it, then passes it to bind. bind
 * looks up the five children by id in a fixed order and throws on the first missing one. A
 * returned binding therefore has every field non-null, and getRoot and getRoot_2 return the same
 * root.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.ohio.slimindicator.SIFuseBoxView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySlimindicatorBinding {

    public final SIFuseBoxView siFuseBox;

    public final ExpandableListView siOtherSettingsContainer;

    /**
     * A child found by id, distinct from the root, although both are LinearLayouts.
     */
    public final LinearLayout siScrollContainer;

    public final ScrollView siScrollView;

    public final TextView siTv;

    private final LinearLayout rootView;

    public static ActivitySlimindicatorBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed, so no parent layout params are applied and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * When attachToParent is true the view is added to viewGroup after inflation, so viewGroup must
     * then be non-null.
     */
    public static ActivitySlimindicatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params; attachment
        // is left to the check below.
        View viewInflate = layoutInflater.inflate(R.layout.activity_slimindicator, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    private ActivitySlimindicatorBinding(LinearLayout linearLayout,
            SIFuseBoxView sIFuseBoxView, ExpandableListView expandableListView,
            LinearLayout linearLayout2, ScrollView scrollView, TextView textView) {
        this.rootView = linearLayout;
        this.siFuseBox = sIFuseBoxView;
        this.siOtherSettingsContainer = expandableListView;
        this.siScrollContainer = linearLayout2;
        this.siScrollView = scrollView;
        this.siTv = textView;
    }

    public static ActivitySlimindicatorBinding bind(View rootView) {
        // i is reassigned before each lookup, so when one returns null it still names the failed
        // id. Example: if si_scroll_view is missing, the first three lookups succeed, i becomes
        // R.id.si_scroll_view, and that name ends up in the message.
        int i = R.id.si_fuse_box;
        SIFuseBoxView sIFuseBoxView = (SIFuseBoxView) ViewBindings.findChildViewById(rootView, i);
        if (sIFuseBoxView != null) {
            i = R.id.si_other_settings_container;
            ExpandableListView expandableListView = (ExpandableListView) ViewBindings.findChildViewById(rootView, i);
            if (expandableListView != null) {
                i = R.id.si_scroll_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout != null) {
                    i = R.id.si_scroll_view;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, i);
                    if (scrollView != null) {
                        i = R.id.si_tv;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView != null) {
                            // The root is cast to LinearLayout here, so another root type fails
                            // with ClassCastException.
                            return new ActivitySlimindicatorBinding(
                                    (LinearLayout) rootView, sIFuseBoxView,
                                    expandableListView, linearLayout, scrollView, textView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
