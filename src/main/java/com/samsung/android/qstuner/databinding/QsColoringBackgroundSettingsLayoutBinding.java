/*
 * Binds qs_coloring_background_settings_layout, exposing its LinearLayout root, an opacity label,
 * a progress text and the opacity seek bar. inflate produces the tree, and bind resolves the three
 * children in a fixed order. bind throws before construction if any child is absent, so every
 * public field is non-null once a binding exists.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringBackgroundSettingsLayoutBinding {
    public final TextView opacity;
    public final TextView opacityProgress;
    public final SeekBar opacitySeekbar;
    private final LinearLayout rootView;

    public View getRoot() {
        return getRootView();
    }

    public static QsColoringBackgroundSettingsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static QsColoringBackgroundSettingsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        LayoutInflater inflater = layoutInflater;
        // The parent supplies layout params only. Attaching is left to the addView call, which
        // requires viewGroup to be non-null when attachToParent is true.
        View inflate = inflater.inflate(R.layout.qs_coloring_background_settings_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private QsColoringBackgroundSettingsLayoutBinding(LinearLayout rootView2, TextView opacity2, TextView opacityProgress2, SeekBar opacitySeekbar2) {
        this.rootView = rootView2;
        this.opacity = opacity2;
        this.opacityProgress = opacityProgress2;
        this.opacitySeekbar = opacitySeekbar2;
    }

    public static QsColoringBackgroundSettingsLayoutBinding bind(View rootView2) {
        // The lookup order is opacity, opacity_progress, opacity_seekbar, and id tracks the first
        // one not found. For example, with opacity present but opacity_progress absent, the else
        // branch sets id to id2 and the message names opacity_progress.
        int id = R.id.opacity;
        TextView opacity2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (opacity2 != null) {
            int id2 = R.id.opacity_progress;
            TextView opacityProgress2 = (TextView) ViewBindings.findChildViewById(rootView2, id2);
            if (opacityProgress2 != null) {
                int id3 = R.id.opacity_seekbar;
                SeekBar opacitySeekbar2 = (SeekBar) ViewBindings.findChildViewById(rootView2, id3);
                if (opacitySeekbar2 != null) {
                    // The root is cast to LinearLayout last, after all the children are found.
                    return new QsColoringBackgroundSettingsLayoutBinding((LinearLayout) rootView2, opacity2, opacityProgress2, opacitySeekbar2);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
