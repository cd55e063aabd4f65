/*
 * Wraps one inflated dashboard box layout with typed references to its seek bar, change-icon
 * button, four percent and position text views and two row containers, so callers do not repeat
 * lookups. The inflate overloads create the layout and pass its root to bind. bind looks up each
 * required child by ID in a fixed order and builds the binding only when all eight are found. A
 * missing child makes bind throw a NullPointerException naming the resource of the first ID that
 * failed, and the root must be a QuickSettingsDashboardBox because bind casts it.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.notification.QuickSettingsDashboardBox;

public final class QstarQuickSettingsDashboardBoxBinding implements ViewBinding {
    @NonNull
    private final QuickSettingsDashboardBox rootView;
    @NonNull
    public final SeslSeekBar fullExpandAmountSeekbar;
    @NonNull
    public final ImageButton imageViewChangeIcon;
    @NonNull
    public final TextView leftAreaPercent;
    @NonNull
    public final TextView leftAreaPosition;
    @NonNull
    public final LinearLayout qstarFullExpandMainContainer;
    @NonNull
    public final LinearLayout qstarQuickSettingsDashboardRowContainer;
    @NonNull
    public final TextView rightAreaPercent;
    @NonNull
    public final TextView rightAreaPosition;

    private QstarQuickSettingsDashboardBoxBinding(@NonNull QuickSettingsDashboardBox rootView,
                                                  @NonNull SeslSeekBar fullExpandAmountSeekbar,
                                                  @NonNull ImageButton imageViewChangeIcon,
                                                  @NonNull TextView leftAreaPercent,
                                                  @NonNull TextView leftAreaPosition,
                                                  @NonNull LinearLayout qstarFullExpandMainContainer,
                                                  @NonNull LinearLayout qstarQuickSettingsDashboardRowContainer,
                                                  @NonNull TextView rightAreaPercent,
                                                  @NonNull TextView rightAreaPosition) {
        this.rootView = rootView;
        this.fullExpandAmountSeekbar = fullExpandAmountSeekbar;
        this.imageViewChangeIcon = imageViewChangeIcon;
        this.leftAreaPercent = leftAreaPercent;
        this.leftAreaPosition = leftAreaPosition;
        this.qstarFullExpandMainContainer = qstarFullExpandMainContainer;
        this.qstarQuickSettingsDashboardRowContainer = qstarQuickSettingsDashboardRowContainer;
        this.rightAreaPercent = rightAreaPercent;
        this.rightAreaPosition = rightAreaPosition;
    }

    @Override
    @NonNull
    public QuickSettingsDashboardBox getRoot() {
        return rootView;
    }

    @NonNull
    public static QstarQuickSettingsDashboardBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QstarQuickSettingsDashboardBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and then added by hand. This
        // makes inflate return the layout's own root rather than the parent, which is what bind
        // needs. When attachToParent is true, parent must be non-null because addView is called on
        // it directly.
        View root = inflater.inflate(R.layout.qstar_quick_settings_dashboard_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QstarQuickSettingsDashboardBoxBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup being tried, so after a break it still names the child that
        // was not found, for the error message.
        int id;
        // Each failed lookup breaks out of this labeled block, and only a run in which all eight
        // lookups succeed reaches the return inside it.
        missingId:
        {
            id = R.id.full_expand_amount_seekbar;
            // findChildViewById searches the descendants of rootView for the ID and gives null
            // when none matches, which is what each check below tests for.
            SeslSeekBar fullExpandAmountSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (fullExpandAmountSeekbar == null) {
                break missingId;
            }
            id = R.id.image_view_change_icon;
            ImageButton imageViewChangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewChangeIcon == null) {
                break missingId;
            }
            id = R.id.left_area_percent;
            TextView leftAreaPercent = ViewBindings.findChildViewById(rootView, id);
            if (leftAreaPercent == null) {
                break missingId;
            }
            id = R.id.left_area_position;
            TextView leftAreaPosition = ViewBindings.findChildViewById(rootView, id);
            if (leftAreaPosition == null) {
                break missingId;
            }
            id = R.id.qstar_full_expand_main_container;
            LinearLayout qstarFullExpandMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (qstarFullExpandMainContainer == null) {
                break missingId;
            }
            id = R.id.qstar_quick_settings_dashboard_row_container;
            LinearLayout qstarQuickSettingsDashboardRowContainer = ViewBindings.findChildViewById(rootView, id);
            if (qstarQuickSettingsDashboardRowContainer == null) {
                break missingId;
            }
            id = R.id.right_area_percent;
            TextView rightAreaPercent = ViewBindings.findChildViewById(rootView, id);
            if (rightAreaPercent == null) {
                break missingId;
            }
            id = R.id.right_area_position;
            TextView rightAreaPosition = ViewBindings.findChildViewById(rootView, id);
            if (rightAreaPosition == null) {
                break missingId;
            }

            // Even when every child exists, this cast fails with a ClassCastException if the bound
            // root is not a QuickSettingsDashboardBox.
            return new QstarQuickSettingsDashboardBoxBinding((QuickSettingsDashboardBox) rootView,
                    fullExpandAmountSeekbar, imageViewChangeIcon, leftAreaPercent, leftAreaPosition,
                    qstarFullExpandMainContainer, qstarQuickSettingsDashboardRowContainer,
                    rightAreaPercent, rightAreaPosition);
        }
        // getResourceName turns the numeric ID into its full name of the form package:id/entry.
        // For example, a missing right_area_position gives a message ending in
        // id/right_area_position.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
