/*
 * Binds the main layout, a LinearLayout holding four required buttons. inflate inflates
 * R.layout.activity_qstuner, optionally attaches it, and hands it to bind. bind checks the buttons
 * one after another and throws on the first missing one, so a returned binding has all four
 * buttons non-null. getRoot and getRoot_2 return the same stored root.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityQstunerBinding {

    public final Button btnStartNotimultiwindow;

    public final Button btnStartProfile;

    public final Button btnStartQscoloring;

    public final Button btnStartSlimindicator;

    private final LinearLayout rootView;

    public static ActivityQstunerBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means no layout params come from a parent and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * The inflater never attaches the view itself. If attachToParent is true the view is added
     * here, and a null viewGroup throws NullPointerException.
     */
    public static ActivityQstunerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout params for the root.
        View viewInflate = layoutInflater.inflate(R.layout.activity_qstuner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    private ActivityQstunerBinding(LinearLayout linearLayout, Button button,
            Button button2, Button button3, Button button4) {
        this.rootView = linearLayout;
        this.btnStartNotimultiwindow = button;
        this.btnStartProfile = button2;
        this.btnStartQscoloring = button3;
        this.btnStartSlimindicator = button4;
    }

    public static ActivityQstunerBinding bind(View rootView) {
        // The lookups run in the order notimultiwindow, profile, qscoloring, slimindicator; i is
        // updated before each lookup. If both profile and slimindicator were missing, the message
        // would name btn_start_profile, because the nested checks stop at the first null.
        int i = R.id.btn_start_notimultiwindow;
        Button button = (Button) ViewBindings.findChildViewById(rootView, i);
        if (button != null) {
            i = R.id.btn_start_profile;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, i);
            if (button2 != null) {
                i = R.id.btn_start_qscoloring;
                Button button3 = (Button) ViewBindings.findChildViewById(rootView, i);
                if (button3 != null) {
                    i = R.id.btn_start_slimindicator;
                    Button button4 = (Button) ViewBindings.findChildViewById(rootView, i);
                    if (button4 != null) {
                        // The root is cast to LinearLayout here; another root type fails with
                        // ClassCastException.
                        return new ActivityQstunerBinding((LinearLayout) rootView, button, button2, button3, button4);
                    }
                }
            }
        }
        // getResourceName turns the failing id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
