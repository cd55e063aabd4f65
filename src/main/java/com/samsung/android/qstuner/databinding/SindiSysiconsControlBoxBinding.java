/*
 * Binds the system icon control box layout, whose root is a SindiSysIconsControlBox holding a row
 * parent and a title stick bar. inflate creates the tree and hands it to bind, which casts the
 * root first and then resolves the two children in order, throwing a NullPointerException that
 * names the first missing one. The title stick is exposed through a nested
 * QstarTitleStickBarBinding rather than a raw view.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.indicator.simpleindicator.SindiSysIconsControlBox;

import androidx.viewbinding.ViewBindings;

public final class SindiSysiconsControlBoxBinding {
    public final SindiSysIconsControlBox sysiconsControlBoxContainer;
    public final LinearLayout sysiconsControlBoxRowParent;
    public final QstarTitleStickBarBinding sysiconsControlBoxTitleStick;
    private final SindiSysIconsControlBox rootView;

    public static SindiSysiconsControlBoxBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static SindiSysiconsControlBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the inflated box is returned instead of the parent, and it is
        // added only when attachToParent is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.sindi_sysicons_control_box, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public SindiSysIconsControlBox getRootView() {
        return this.rootView;
    }

    private SindiSysiconsControlBoxBinding(SindiSysIconsControlBox sindiSysIconsControlBox, SindiSysIconsControlBox sindiSysIconsControlBox2, LinearLayout linearLayout, QstarTitleStickBarBinding qstarTitleStickBarBinding) {
        this.rootView = sindiSysIconsControlBox;
        this.sysiconsControlBoxContainer = sindiSysIconsControlBox2;
        this.sysiconsControlBoxRowParent = linearLayout;
        this.sysiconsControlBoxTitleStick = qstarTitleStickBarBinding;
    }

    public static SindiSysiconsControlBoxBinding bind(View view) {
        // Casting before any lookup means a root of another type fails with ClassCastException
        // rather than with the missing-view NullPointerException.
        SindiSysIconsControlBox sindiSysIconsControlBox = (SindiSysIconsControlBox) view;
        int id = R.id.sysicons_control_box_row_parent;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.sysicons_control_box_title_stick;
            View titleStick = ViewBindings.findChildViewById(view, id);
            if (titleStick != null) {
                // The root goes in twice, so sysiconsControlBoxContainer and getRootView return
                // the same box; the stick view is handed to QstarTitleStickBarBinding.bind, which
                // builds the nested binding for it.
                return new SindiSysiconsControlBoxBinding(sindiSysIconsControlBox, sindiSysIconsControlBox, linearLayout, QstarTitleStickBarBinding.bind(titleStick));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
