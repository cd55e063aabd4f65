/*
 * Wraps the inflated AM/PM clock settings box so callers get typed references to its views instead
 * of looking them up again. Both inflate overloads end in bind, which casts the root, finds the
 * row parent and then the title stick among its children, and wraps the stick in its own nested
 * binding. The root box is also stored as clockShowAmpmContainer, so those two fields point at one
 * object.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.indicator.simpleindicator.SindiClockAmpmBox;

import androidx.viewbinding.ViewBindings;

public final class SindiClockSettingsAmpmBoxBinding {
    public final SindiClockAmpmBox clockShowAmpmContainer;
    public final LinearLayout clockShowAmpmParent;
    public final QstarTitleStickBarBinding clockShowAmpmTitleStick;
    private final SindiClockAmpmBox rootView;

    public static SindiClockSettingsAmpmBoxBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static SindiClockSettingsAmpmBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new box rather than the
        // parent, so bind receives the right view; the parent still supplies layout params, and
        // attachToParent true needs a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.sindi_clock_settings_ampm_box, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public SindiClockAmpmBox getRootView() {
        return this.rootView;
    }

    private SindiClockSettingsAmpmBoxBinding(SindiClockAmpmBox sindiClockAmpmBox, SindiClockAmpmBox sindiClockAmpmBox2, LinearLayout linearLayout, QstarTitleStickBarBinding qstarTitleStickBarBinding) {
        this.rootView = sindiClockAmpmBox;
        this.clockShowAmpmContainer = sindiClockAmpmBox2;
        this.clockShowAmpmParent = linearLayout;
        this.clockShowAmpmTitleStick = qstarTitleStickBarBinding;
    }

    public static SindiClockSettingsAmpmBoxBinding bind(View view) {
        SindiClockAmpmBox sindiClockAmpmBox = (SindiClockAmpmBox) view;
        // id always holds the ID being looked up, so the exception names the first missing view;
        // with the row parent found but no stick, the message carries the resource name of
        // clock_show_ampm_title_stick.
        int id = R.id.clock_show_ampm_parent;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.clock_show_ampm_title_stick;
            View titleStick = ViewBindings.findChildViewById(view, id);
            if (titleStick != null) {
                return new SindiClockSettingsAmpmBoxBinding(sindiClockAmpmBox, sindiClockAmpmBox, linearLayout, QstarTitleStickBarBinding.bind(titleStick));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
