/*
 * Binds the panel_settings_seekbar_row layout, exposing its PanelSeekBarAmountRow root plus the
 * title, amount text and seek bar inside it. inflate builds the tree and passes it to bind. bind
 * resolves each required child by ID before it constructs the binding, so a binding never holds a
 * missing view.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.panel.PanelSeekBarAmountRow;

import androidx.viewbinding.ViewBindings;

public final class PanelSettingsSeekbarRowBinding {
    public final TextView amountInstrumentText;
    public final SeekBar amountSeekbar;
    public final TextView mainTitle;
    private final PanelSeekBarAmountRow rootView;

    /**
     * Returns the same object as getRootView, typed as plain View.
     */
    public View getRoot() {
        return getRootView();
    }

    public static PanelSettingsSeekbarRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PanelSettingsSeekbarRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        LayoutInflater inflater = layoutInflater;
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params. The addView below attaches it only when asked, and then viewGroup must be
        // non-null.
        View inflate = inflater.inflate(R.layout.panel_settings_seekbar_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public PanelSeekBarAmountRow getRootView() {
        return this.rootView;
    }

    private PanelSettingsSeekbarRowBinding(PanelSeekBarAmountRow rootView2, TextView amountInstrumentText2, SeekBar amountSeekbar2, TextView mainTitle2) {
        this.rootView = rootView2;
        this.amountInstrumentText = amountInstrumentText2;
        this.amountSeekbar = amountSeekbar2;
        this.mainTitle = mainTitle2;
    }

    public static PanelSettingsSeekbarRowBinding bind(View rootView2) {
        // Children are checked in the order amount_instrument_text, amount_seekbar, main_title,
        // and id is reassigned to the first one that is absent. For example, if only the seek bar
        // is missing, id ends as amount_seekbar and the exception names that resource.
        int id = R.id.amount_instrument_text;
        TextView amountInstrumentText2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (amountInstrumentText2 != null) {
            int id2 = R.id.amount_seekbar;
            SeekBar amountSeekbar2 = (SeekBar) ViewBindings.findChildViewById(rootView2, id2);
            if (amountSeekbar2 != null) {
                int id3 = R.id.main_title;
                TextView mainTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, id3);
                if (mainTitle2 != null) {
                    // The root is cast only after all three children are found, so a missing child
                    // is reported before a wrong root type would raise ClassCastException.
                    return new PanelSettingsSeekbarRowBinding((PanelSeekBarAmountRow) rootView2, amountInstrumentText2, amountSeekbar2, mainTitle2);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
