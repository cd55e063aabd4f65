/*
 * Binds the sindi_clock_date_format_activity screen: a LinearLayout root with a toolbar, a date
 * fuse box switch row and its container, a controllable area, a description text and an included
 * date format control box. inflate inflates the layout and calls bind. bind looks each child up by
 * id in a fixed order and stops at the first missing one with a NullPointerException naming it.
 * The included box is handed to SindiClockDateFormatControlBoxBinding.bind, so this binding also
 * fails unless that box's root is a SindiClockDateFormatSettingsDashboardBox holding its radio
 * group.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.peace.view.common.QStarFuseBoxControllableArea;

import androidx.viewbinding.ViewBindings;

public final class SindiClockDateFormatActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar actionBar;

    @NonNull
    public final FuseBoxSwitchRow dateFusebox;

    @NonNull
    public final LinearLayout dateFuseboxContainer;

    @NonNull
    public final LinearLayout qstunerActivityRoot;

    @NonNull
    public final QStarFuseBoxControllableArea sindiClockDateControllableArea;

    @NonNull
    public final TextView sindiClockDateFormatDescription;

    @NonNull
    public final SindiClockDateFormatControlBoxBinding sindiDateControlBox;

    private SindiClockDateFormatActivityBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar actionBar, @NonNull FuseBoxSwitchRow dateFusebox,
            @NonNull LinearLayout dateFuseboxContainer, @NonNull LinearLayout qstunerActivityRoot,
            @NonNull QStarFuseBoxControllableArea sindiClockDateControllableArea,
            @NonNull TextView sindiClockDateFormatDescription,
            @NonNull SindiClockDateFormatControlBoxBinding sindiDateControlBox) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.dateFusebox = dateFusebox;
        this.dateFuseboxContainer = dateFuseboxContainer;
        this.qstunerActivityRoot = qstunerActivityRoot;
        this.sindiClockDateControllableArea = sindiClockDateControllableArea;
        this.sindiClockDateFormatDescription = sindiClockDateFormatDescription;
        this.sindiDateControlBox = sindiDateControlBox;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SindiClockDateFormatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SindiClockDateFormatActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is added to it afterwards, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.sindi_clock_date_format_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SindiClockDateFormatActivityBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.action_bar;
            // Lookups run in this order: action bar, fuse box, its container, controllable area,
            // description, then control box. The first miss decides the error id.
            Toolbar actionBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.date_fusebox;
            FuseBoxSwitchRow dateFusebox = (FuseBoxSwitchRow) ViewBindings.findChildViewById(rootView, id);
            if (dateFusebox == null) {
                break missingId;
            }

            id = R.id.date_fusebox_container;
            LinearLayout dateFuseboxContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateFuseboxContainer == null) {
                break missingId;
            }

            // The root cast sits between lookups. A root that is not a LinearLayout fails here
            // with ClassCastException only if the three earlier children were found.
            LinearLayout qstunerActivityRoot = (LinearLayout) rootView;

            id = R.id.sindi_clock_date_controllable_area;
            QStarFuseBoxControllableArea sindiClockDateControllableArea = (QStarFuseBoxControllableArea) ViewBindings.findChildViewById(rootView, id);
            if (sindiClockDateControllableArea == null) {
                break missingId;
            }

            id = R.id.sindi_clock_date_format_description;
            TextView sindiClockDateFormatDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sindiClockDateFormatDescription == null) {
                break missingId;
            }

            id = R.id.sindi_date_control_box;
            View sindiDateControlBox = ViewBindings.findChildViewById(rootView, id);
            if (sindiDateControlBox == null) {
                break missingId;
            }
            // This nested bind can still throw after every check here has passed: when the radio
            // group is missing inside the box, or when the box's root is of the wrong type.
            SindiClockDateFormatControlBoxBinding binding_sindiDateControlBox = SindiClockDateFormatControlBoxBinding.bind(sindiDateControlBox);

            return new SindiClockDateFormatActivityBinding((LinearLayout) rootView, actionBar,
                    dateFusebox, dateFuseboxContainer, qstunerActivityRoot,
                    sindiClockDateControllableArea, sindiClockDateFormatDescription,
                    binding_sindiDateControlBox);
        }
        // With several children missing, only the first in lookup order is reported. For example,
        // no date_fusebox and no description gives date_fusebox.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
