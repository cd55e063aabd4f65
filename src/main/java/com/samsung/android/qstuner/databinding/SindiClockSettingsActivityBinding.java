/*
 * Binds the sindi_clock_settings_activity screen: a LinearLayout root with a toolbar, four
 * SindiClockSettingsRow entries for hide, left, middle and right, two included title sticks, a
 * warning container, two guide texts and a ViewStub. inflate inflates the layout and calls bind.
 * bind looks each child up by id in field order and throws on the first one missing, naming its
 * id. The two title sticks are wrapped in QstarTitleStickBarBinding. The ViewStub is stored
 * un-inflated, so the content behind it exists only once a caller inflates the stub.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.indicator.SindiClockSettingsRow;

import androidx.viewbinding.ViewBindings;

public final class SindiClockSettingsActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar actionBar;

    /**
     * The four rows share one type, so bind tells them apart only by id. Swapping those ids in the
     * layout would swap these fields without any cast failing.
     */
    @NonNull
    public final SindiClockSettingsRow clockPositionHideRadioButton;

    @NonNull
    public final SindiClockSettingsRow clockPositionLeftRadioButton;

    @NonNull
    public final SindiClockSettingsRow clockPositionMiddleRadioButton;

    @NonNull
    public final QstarTitleStickBarBinding clockPositionMiddleWarningStick;

    @NonNull
    public final SindiClockSettingsRow clockPositionRightRadioButton;

    @NonNull
    public final LinearLayout clockPositionWarningContainer;

    @NonNull
    public final LinearLayout qstunerActivityRoot;

    @NonNull
    public final QstarTitleStickBarBinding selectListTitleStick;

    @NonNull
    public final TextView sindiClockSettingsActivityNotSupportPositionGuide;

    @NonNull
    public final TextView sindiClockSettingsActivityWarningGuide;

    @NonNull
    public final ViewStub sindiClockSettingsAmpmBoxViewstub;

    private SindiClockSettingsActivityBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar actionBar,
            @NonNull SindiClockSettingsRow clockPositionHideRadioButton,
            @NonNull SindiClockSettingsRow clockPositionLeftRadioButton,
            @NonNull SindiClockSettingsRow clockPositionMiddleRadioButton,
            @NonNull QstarTitleStickBarBinding clockPositionMiddleWarningStick,
            @NonNull SindiClockSettingsRow clockPositionRightRadioButton,
            @NonNull LinearLayout clockPositionWarningContainer,
            @NonNull LinearLayout qstunerActivityRoot,
            @NonNull QstarTitleStickBarBinding selectListTitleStick,
            @NonNull TextView sindiClockSettingsActivityNotSupportPositionGuide,
            @NonNull TextView sindiClockSettingsActivityWarningGuide,
            @NonNull ViewStub sindiClockSettingsAmpmBoxViewstub) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.clockPositionHideRadioButton = clockPositionHideRadioButton;
        this.clockPositionLeftRadioButton = clockPositionLeftRadioButton;
        this.clockPositionMiddleRadioButton = clockPositionMiddleRadioButton;
        this.clockPositionMiddleWarningStick = clockPositionMiddleWarningStick;
        this.clockPositionRightRadioButton = clockPositionRightRadioButton;
        this.clockPositionWarningContainer = clockPositionWarningContainer;
        this.qstunerActivityRoot = qstunerActivityRoot;
        this.selectListTitleStick = selectListTitleStick;
        this.sindiClockSettingsActivityNotSupportPositionGuide = sindiClockSettingsActivityNotSupportPositionGuide;
        this.sindiClockSettingsActivityWarningGuide = sindiClockSettingsActivityWarningGuide;
        this.sindiClockSettingsAmpmBoxViewstub = sindiClockSettingsAmpmBoxViewstub;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SindiClockSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SindiClockSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is added to it afterwards, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.sindi_clock_settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SindiClockSettingsActivityBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.action_bar;
            // Eleven lookups follow in field order. With several children missing only the first
            // is named; for example, no hide row and no right row gives
            // clock_position_hide_radio_button.
            Toolbar actionBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.clock_position_hide_radio_button;
            SindiClockSettingsRow clockPositionHideRadioButton = (SindiClockSettingsRow) ViewBindings.findChildViewById(rootView, id);
            if (clockPositionHideRadioButton == null) {
                break missingId;
            }

            id = R.id.clock_position_left_radio_button;
            SindiClockSettingsRow clockPositionLeftRadioButton = (SindiClockSettingsRow) ViewBindings.findChildViewById(rootView, id);
            if (clockPositionLeftRadioButton == null) {
                break missingId;
            }

            id = R.id.clock_position_middle_radio_button;
            SindiClockSettingsRow clockPositionMiddleRadioButton = (SindiClockSettingsRow) ViewBindings.findChildViewById(rootView, id);
            if (clockPositionMiddleRadioButton == null) {
                break missingId;
            }

            id = R.id.clock_position_middle_warning_stick;
            View clockPositionMiddleWarningStick = ViewBindings.findChildViewById(rootView, id);
            if (clockPositionMiddleWarningStick == null) {
                break missingId;
            }
            // This nested bind runs as soon as its view is found, between the middle row check and
            // the right row check, not after all lookups.
            QstarTitleStickBarBinding binding_clockPositionMiddleWarningStick = QstarTitleStickBarBinding.bind(clockPositionMiddleWarningStick);

            id = R.id.clock_position_right_radio_button;
            SindiClockSettingsRow clockPositionRightRadioButton = (SindiClockSettingsRow) ViewBindings.findChildViewById(rootView, id);
            if (clockPositionRightRadioButton == null) {
                break missingId;
            }

            id = R.id.clock_position_warning_container;
            LinearLayout clockPositionWarningContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clockPositionWarningContainer == null) {
                break missingId;
            }

            // The root cast comes after seven lookups. A root that is not a LinearLayout fails
            // here with ClassCastException only if all seven of those children were found.
            LinearLayout qstunerActivityRoot = (LinearLayout) rootView;

            id = R.id.select_list_title_stick;
            View selectListTitleStick = ViewBindings.findChildViewById(rootView, id);
            if (selectListTitleStick == null) {
                break missingId;
            }
            QstarTitleStickBarBinding binding_selectListTitleStick = QstarTitleStickBarBinding.bind(selectListTitleStick);

            id = R.id.sindi_clock_settings_activity_not_support_position_guide;
            TextView sindiClockSettingsActivityNotSupportPositionGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sindiClockSettingsActivityNotSupportPositionGuide == null) {
                break missingId;
            }

            id = R.id.sindi_clock_settings_activity_warning_guide;
            TextView sindiClockSettingsActivityWarningGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sindiClockSettingsActivityWarningGuide == null) {
                break missingId;
            }

            id = R.id.sindi_clock_settings_ampm_box_viewstub;
            // The stub is found by its own id. If it had already been inflated, it would no longer
            // be in the tree and this lookup would return null.
            ViewStub sindiClockSettingsAmpmBoxViewstub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (sindiClockSettingsAmpmBoxViewstub == null) {
                break missingId;
            }

            // Both title stick fields receive their nested bindings, not the views looked up for
            // them.
            return new SindiClockSettingsActivityBinding((LinearLayout) rootView, actionBar,
                    clockPositionHideRadioButton, clockPositionLeftRadioButton,
                    clockPositionMiddleRadioButton, binding_clockPositionMiddleWarningStick,
                    clockPositionRightRadioButton, clockPositionWarningContainer, qstunerActivityRoot,
                    binding_selectListTitleStick, sindiClockSettingsActivityNotSupportPositionGuide,
                    sindiClockSettingsActivityWarningGuide, sindiClockSettingsAmpmBoxViewstub);
        }
        // id still holds the last id assigned, which is the one whose lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
