// Stand-in for the vendor framework's com.samsung.android.app.SemColorPickerDialog (no served
// package): an AlertDialog holding a SemColorPicker, whose positive button sets the picked colour.
package com.samsung.android.app;

import android.app.AlertDialog;
import android.content.Context;

import com.samsung.android.widget.SemColorPicker;

public class SemColorPickerDialog extends AlertDialog {

    public interface OnColorSetListener {
        void onColorSet(int color);
    }

    private final SemColorPicker mColorPicker;

    public SemColorPickerDialog(Context context, OnColorSetListener listener, int currentColor) {
        super(context);
        mColorPicker = new SemColorPicker(context, currentColor);
        setView(mColorPicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (dialog, which) -> listener.onColorSet(mColorPicker.getColor()));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }

    public SemColorPicker getColorPicker() {
        return mColorPicker;
    }
}
