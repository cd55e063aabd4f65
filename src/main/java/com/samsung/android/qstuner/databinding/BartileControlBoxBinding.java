/*
 * Binds R.layout.bartile_control_box, whose root is a custom BarTileControlBox containing a
 * required LinearLayout row parent. inflate inflates the layout, optionally adds it to the parent,
 * and passes it to bind. bind casts the root and looks up only the row parent by id.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.notification.BarTileControlBox;

import androidx.viewbinding.ViewBindings;

public final class BartileControlBoxBinding {

    /**
     * Not a child; bind stores the root here as well, so it is the same object as rootView.
     */
    public final BarTileControlBox bartileControlBoxContainer;

    public final LinearLayout bartileControlBoxRowParent;

    private final BarTileControlBox rootView;

    public static BartileControlBoxBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent no layout params come from a parent and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public static BartileControlBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is used only to build layout params; attachment is done separately below.
        View viewInflate = layoutInflater.inflate(R.layout.bartile_control_box, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public BarTileControlBox getRoot_2() {
        return this.rootView;
    }

    private BartileControlBoxBinding(BarTileControlBox barTileControlBox,
            BarTileControlBox barTileControlBox2, LinearLayout linearLayout) {
        this.rootView = barTileControlBox;
        this.bartileControlBoxContainer = barTileControlBox2;
        this.bartileControlBoxRowParent = linearLayout;
    }

    public static BartileControlBoxBinding bind(View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before the row-parent check.
        BarTileControlBox barTileControlBox = (BarTileControlBox) rootView;
        int i = R.id.bartile_control_box_row_parent;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            // The root is passed twice, filling both rootView and bartileControlBoxContainer.
            return new BartileControlBoxBinding(barTileControlBox, barTileControlBox, linearLayout);
        }
        // i still holds R.id.bartile_control_box_row_parent, the only id looked up here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
