/*
 * Holds typed references to the system icon warning guide box: a LinearLayout root with a guide
 * TextView and a stick TextView. bind needs both text views and names the first missing one in a
 * NullPointerException. The sindiSysiconsWarningGuideBox field is the root itself.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class SindiSysiconsWarningGuideBoxBinding {
    public final TextView sindiSysiconsWarningGuide;
    public final LinearLayout sindiSysiconsWarningGuideBox;
    public final TextView sindiSysiconsWarningStick;
    private final LinearLayout rootView;

    public static SindiSysiconsWarningGuideBoxBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static SindiSysiconsWarningGuideBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // inflate returns the inflated root because attachToRoot is false; the optional addView
        // afterwards needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.sindi_sysicons_warning_guide_box, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private SindiSysiconsWarningGuideBoxBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, TextView textView2) {
        this.rootView = linearLayout;
        this.sindiSysiconsWarningGuide = textView;
        this.sindiSysiconsWarningGuideBox = linearLayout2;
        this.sindiSysiconsWarningStick = textView2;
    }

    public static SindiSysiconsWarningGuideBoxBinding bind(View view) {
        // The guide text is looked up first and the stick second; id is updated before each
        // lookup, so a missing stick yields the stick's resource name in the exception.
        int id = R.id.sindi_sysicons_warning_guide;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.sindi_sysicons_warning_stick;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The root is passed twice, filling both rootView and
                // sindiSysiconsWarningGuideBox.
                return new SindiSysiconsWarningGuideBoxBinding(linearLayout, textView, linearLayout, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
