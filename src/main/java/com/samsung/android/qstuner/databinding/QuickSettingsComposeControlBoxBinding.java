/*
 * Wraps the quick_settings_compose_control_box layout so callers get its root and two children as
 * typed fields instead of looking them up by id. Both inflate overloads end in bind. bind casts
 * the root to QuickSettingsComposeControlBox and finds the row parent and the title stick by id.
 * It then hands the title stick view to QstarTitleStickBarBinding.bind, which builds a nested
 * binding. An instance is built only when every lookup succeeds; otherwise bind throws before the
 * constructor runs.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.notification.QuickSettingsComposeControlBox;

import androidx.viewbinding.ViewBindings;

public final class QuickSettingsComposeControlBoxBinding {
    @NonNull
    private final QuickSettingsComposeControlBox rootView;

    @NonNull
    public final QuickSettingsComposeControlBox quickSettingsComposeControlBoxContainer;

    @NonNull
    public final LinearLayout quickSettingsComposeRowParent;

    @NonNull
    public final QstarTitleStickBarBinding quickSettingsComposeTitleStick;

    private QuickSettingsComposeControlBoxBinding(@NonNull QuickSettingsComposeControlBox rootView, @NonNull QuickSettingsComposeControlBox quickSettingsComposeControlBoxContainer, @NonNull LinearLayout quickSettingsComposeRowParent, @NonNull QstarTitleStickBarBinding quickSettingsComposeTitleStick) {
        this.rootView = rootView;
        this.quickSettingsComposeControlBoxContainer = quickSettingsComposeControlBoxContainer;
        this.quickSettingsComposeRowParent = quickSettingsComposeRowParent;
        this.quickSettingsComposeTitleStick = quickSettingsComposeTitleStick;
    }

    @NonNull
    public QuickSettingsComposeControlBox getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickSettingsComposeControlBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuickSettingsComposeControlBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching, if asked for, happens in the next step through addView.
        View root = inflater.inflate(R.layout.quick_settings_compose_control_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickSettingsComposeControlBoxBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        missingId: {
            // A root that is not a QuickSettingsComposeControlBox throws ClassCastException here,
            // before any child is looked up.
            QuickSettingsComposeControlBox quickSettingsComposeControlBoxContainer = (QuickSettingsComposeControlBox) rootView;

            id = R.id.quick_settings_compose_row_parent;
            LinearLayout quickSettingsComposeRowParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (quickSettingsComposeRowParent == null) {
                break missingId;
            }

            id = R.id.quick_settings_compose_title_stick;
            // Kept as a plain View because only the nested binding made from it is stored.
            View quickSettingsComposeTitleStick = ViewBindings.findChildViewById(rootView, id);
            if (quickSettingsComposeTitleStick == null) {
                break missingId;
            }
            QstarTitleStickBarBinding binding_quickSettingsComposeTitleStick = QstarTitleStickBarBinding.bind(quickSettingsComposeTitleStick);

            return new QuickSettingsComposeControlBoxBinding((QuickSettingsComposeControlBox) rootView, quickSettingsComposeControlBoxContainer, quickSettingsComposeRowParent, binding_quickSettingsComposeTitleStick);
        }
        // id still holds the last id tried, so the message names the first child found missing.
        // With both children absent it reports quick_settings_compose_row_parent, since that one
        // is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
