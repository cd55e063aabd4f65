/*
 * Binds the sindi_clock_date_format_control_box layout, whose root is a
 * SindiClockDateFormatSettingsDashboardBox holding one QStarRadioGroup. bind is reached from both
 * inflate overloads and from SindiClockDateFormatActivityBinding.bind, which passes it the
 * included box view. It needs the radio group present and the root of the dashboard box type.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.utah.view.clock.QStarRadioGroup;
import com.samsung.android.qstuner.utah.view.clock.SindiClockDateFormatSettingsDashboardBox;

import androidx.viewbinding.ViewBindings;

public final class SindiClockDateFormatControlBoxBinding {
    @NonNull
    private final SindiClockDateFormatSettingsDashboardBox rootView;

    @NonNull
    public final QStarRadioGroup sindiClockDateFormatDashboardRadioGroup;

    private SindiClockDateFormatControlBoxBinding(@NonNull SindiClockDateFormatSettingsDashboardBox rootView, @NonNull QStarRadioGroup sindiClockDateFormatDashboardRadioGroup) {
        this.rootView = rootView;
        this.sindiClockDateFormatDashboardRadioGroup = sindiClockDateFormatDashboardRadioGroup;
    }

    @NonNull
    public SindiClockDateFormatSettingsDashboardBox getRoot() {
        return rootView;
    }

    @NonNull
    public static SindiClockDateFormatControlBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SindiClockDateFormatControlBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sindi_clock_date_format_control_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SindiClockDateFormatControlBoxBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.sindi_clock_date_format_dashboard_radio_group;
            // If a view with this id is found but is not a QStarRadioGroup, the cast throws
            // ClassCastException rather than the missing-view error.
            QStarRadioGroup sindiClockDateFormatDashboardRadioGroup = (QStarRadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (sindiClockDateFormatDashboardRadioGroup == null) {
                break missingId;
            }

            // The root is cast only after the radio group is found, so a missing radio group is
            // reported before a wrong root type.
            return new SindiClockDateFormatControlBoxBinding((SindiClockDateFormatSettingsDashboardBox) rootView, sindiClockDateFormatDashboardRadioGroup);
        }
        // id always holds the radio group id here, since that is the only break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
